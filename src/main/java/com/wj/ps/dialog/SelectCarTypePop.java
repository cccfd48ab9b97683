/*
 * Full-screen popup that lists plain strings, one per row, for picking a single entry by index. A
 * row tap sends the tapped position as a decimal string to BackListner.CkeckStatus and closes the
 * popup. Any dismissal then calls hide if a listener is set. Unlike the address popup it keeps no
 * selection state, and only the index leaves this class, not the string itself.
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
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wj.ps.R;

import java.util.List;

public class SelectCarTypePop implements PopupWindow.OnDismissListener {
	private Context context;
	private PopupWindow popupWindow;
	private BackListner backListner;
	private ListView listView;
	private View view;
	List<String> items;
	public SelectCarTypePop(Context context,List<String> items) {

		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(context);

		// 找到这个LISTVIEW所属的布局
		View popwindow = inflater.inflate(
				R.layout.select_car_type_layout, null);
		listView = popwindow.findViewById(R.id.gridviewoval);
		// Kept on the instance; row taps report only the index into this list.
		this.items=items;
		// Each string is drawn with the platform's simple_list_item_1 row; an empty list shows no
		// rows but the popup still opens.
		listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if(backListner!=null){
					// Position is zero-based, so tapping the third row sends "2".
					backListner.CkeckStatus(""+position);
				}
		        // Dismissing here also fires onDismiss, so hide follows CkeckStatus.
		        dissmiss();	
			}
		});

		// 宽高
		popupWindow = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 动画效果
		popupWindow.setAnimationStyle(R.style.dialog_alpha);

		ColorDrawable dw = new ColorDrawable(
				context.getResources().getColor(R.color.black_40));
		// Alpha 128 of 255 scales the black_40 color's own alpha down by about half.
		dw.setAlpha(128);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setOnDismissListener(this);
		// Taps that reach the root view, outside the list rows, close the popup.
		popwindow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	public void showAs(View view) {

		this.view = view;

		popupWindow.showAsDropDown(view);

		// Focus and outside touch are set after showing, so update() applies them to the visible
		// window.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();

	}

	@Override
	public void onDismiss() {
		if (backListner==null)return;
		backListner.hide();
	}

	/**
	 * Only records the anchor that show uses; nothing is displayed.
	 */
	public void showAsDropDown(View view) {

		this.view = view;
	}

	public void dissmiss() {
		popupWindow.dismiss();
	}

	public SelectCarTypePop.BackListner getBackListner() {
		return backListner;
	}

	public void setBackListner(SelectCarTypePop.BackListner backListner) {
		this.backListner = backListner;
	}

	public interface BackListner {
		void CkeckStatus(String position);
		void hide();
	}
	public void show(View view) {
		// Uses the anchor stored earlier by showAs or showAsDropDown for the window, then places
		// the popup at bottom gravity shifted 100 pixels along x.
		popupWindow.showAtLocation(this.view, Gravity.BOTTOM, 100, 0);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.update();
	}

}
