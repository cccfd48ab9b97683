/*
 * Full-screen popup that lists areas in a grid for single selection and shows the current location
 * from Config.localAddress above them. The constructor builds everything. A tap on a cell clears
 * every check flag in the area list, marks the tapped one, refreshes the adapter, reports its id
 * and name through BackListner.CkeckStatus and closes the popup. Any dismissal reaches onDismiss,
 * which calls hide when a listener is set. Show it either with showAs, which anchors below a view,
 * or by recording an anchor with showAsDropDown and then calling show, which places it at the
 * bottom of that view's window.
 */
package com.wj.ps.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.SelectOrderGridOvalAdapter;
import com.wj.ps.bean.AreaBean;

import java.util.List;

public class SelectAddressPop implements PopupWindow.OnDismissListener {
	private Context context;
	private PopupWindow popupWindow;
	private BackListner backListner;
	private GridView scrollGridView;
	SelectOrderGridOvalAdapter homeovalGridAdapter;
	private View view;
	/**
	 * Check flags are changed in place on these beans, so anyone holding the same list sees the
	 * selection.
	 */
	List<AreaBean> area;
	private TextView text1;
	public SelectAddressPop(Context context,List<AreaBean> area) {

		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(context);

		// 弹窗布局
		View popwindow = inflater.inflate(
				R.layout.select_address_layout, null);
		scrollGridView = popwindow.findViewById(R.id.gridviewoval);
		text1 = popwindow.findViewById(R.id.text1);
		// The label is read once here; updateAddress must be called to pick up later changes to
		// Config.localAddress.
		text1.setText("当前："+Config.localAddress);
		this.area=area;
		scrollGridView.setAdapter(homeovalGridAdapter=new SelectOrderGridOvalAdapter(context, area));
		scrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clearing all flags first keeps exactly one item checked; tapping position 2
				// after position 0 leaves only index 2 true.
				for(AreaBean bean:SelectAddressPop.this.area){
					bean.setCheck(false);
				}
				SelectAddressPop.this.area.get(position).setCheck(true);
				homeovalGridAdapter.notifyDataSetChanged();
				if(backListner!=null){
					// The id is concatenated with an empty string to pass it as text, e.g. 15
					// becomes "15".
					backListner.CkeckStatus(""+SelectAddressPop.this.area.get(position).getAreaId(),SelectAddressPop.this.area.get(position).getAreaName());
				}
		        // Dismissing here also triggers onDismiss, so the listener gets CkeckStatus and
		        // then hide.
		        dissmiss();	
			}
		});

		// 宽高
		popupWindow = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// 软键盘不会挡着popupwindow
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// 动画效果
		popupWindow.setAnimationStyle(R.style.dialog_alpha);

		ColorDrawable dw = new ColorDrawable(
				context.getResources().getColor(R.color.black_40));
		// Alpha 128 of 255 scales the black_40 color's own alpha down by about half.
		dw.setAlpha(128);
		popupWindow.setBackgroundDrawable(dw);

		popupWindow.setOnDismissListener(this);
		// Taps that reach the root view close the popup, so the dimmed area around the grid acts
		// as tap-outside-to-close.
		popwindow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}
	public void updateAddress(){
		if(text1!=null){
			text1.setText("当前："+Config.localAddress);	
		}
	}
	public void showAs(View view) {

		this.view = view;

		popupWindow.showAsDropDown(view);

		// Focus and outside touch are set after showing, so update() is needed to apply them to
		// the window already on screen.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}
	//初始化
	public void init(){
		// Clears every selection without notifying the listener; a null area list skips the
		// refresh as well.
		if(area!=null){
			for(AreaBean bean:area){
				bean.setCheck(false);
			}
			homeovalGridAdapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onDismiss() {
		if (backListner==null)return;
		backListner.hide();
		
	}

	/**
	 * Only records the anchor that show() uses; the popup does not appear.
	 */
	public void showAsDropDown(View view) {

		this.view = view;
	}

	public void dissmiss() {
		popupWindow.dismiss();
	}

	public SelectAddressPop.BackListner getBackListner() {
		return backListner;
	}

	public void setBackListner(SelectAddressPop.BackListner backListner) {
		this.backListner = backListner;
	}

	public interface BackListner {
		void CkeckStatus(String areaId,String areaName);
		void hide();
	}

	public void show() {
		// Needs an anchor from showAs or showAsDropDown; showAtLocation takes that view's window
		// and places the popup at bottom gravity with no offset.
		popupWindow.showAtLocation(this.view, Gravity.BOTTOM, 0, 0);
		
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

}
