/*
 * Full-width sheet anchored to the bottom that shows a sample photo with a partly highlighted
 * instruction and offers two actions, reported through BackInter.goCa and goPhone. onCreate runs
 * init, which inflates the layout and wires each action to call the callback if one is set and
 * then dismiss. init then loads the image whose resource id was given to the constructor.
 * setDemoImage swaps that image later, but only once the views exist.
 */
package com.wj.ps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.wj.ps.R;

public class RzDialog extends AlertDialog {
	private Context context;
	TextView goCa,goPhone,cancel,dialogTitle;
	ImageView demo;
	BackInter backInterl;
	/**
	 * Resource id shown in demo when init runs; it stays 0 with the one-argument constructor.
	 */
	int imageId;
	public BackInter getBackInterl() {
		return backInterl;
	}

	public void setBackInterl(BackInter backInterl) {
		this.backInterl = backInterl;
	}

	private boolean outCanDimiss = true;
	protected RzDialog(Context context, int themeResId) {
		super(context, themeResId);
		
	}
	public RzDialog(Context context) {
		this(context, R.style.dialog);
		this.context=context;
	}
	public RzDialog(Context context,  int imageId,boolean ok) {
		this(context, R.style.dialog);
		this.context=context;
		this.imageId=imageId;
		
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
			}
	 public void init()
	    {
		 Window dialogWindow = getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialogWindow.setWindowAnimations(R.style.dialog_alpha);
			DisplayMetrics metrics = context.getResources().getDisplayMetrics(); 
			lp.width = metrics.widthPixels; 
			dialogWindow.setAttributes(lp);
		 View contentView = LayoutInflater.from(context).inflate(
	                R.layout.rz_dialog_layout, null);
		 goCa=contentView.findViewById(R.id.goCa);
		 goPhone = contentView.findViewById(R.id.goPhone);
		 cancel = contentView.findViewById(R.id.cancel);
		 dialogTitle = contentView.findViewById(R.id.dialogTitle);
		 demo = contentView.findViewById(R.id.demo);
		 // outCanDimiss is private and only ever true, so back press and outside touch close the
		 // sheet without calling either callback.
		 setCancelable(outCanDimiss);
		 // Bottom gravity plus full width makes the sheet span the screen's lower edge.
		 dialogWindow.setGravity(Gravity.BOTTOM);
		 setContentView(contentView);
	
		 goCa.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The callback is called before dismiss; with no callback set the tap only
					// closes the sheet.
					if(backInterl!=null){
						backInterl.goCa();
					}
					dismiss();
				}
			});
		 goPhone.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(backInterl!=null){
						backInterl.goPhone();
					}
					dismiss();
				}
			});
		 cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		 // Applied on every onCreate; a later setDemoImage call replaces it.
		 demo.setImageResource(imageId);
		 // Html.fromHtml turns the font tag into a colored span, so only the middle clause of the
		 // instruction is highlighted.
		 dialogTitle.setText(Html.fromHtml("请按照实例提交照片，<font color='#E9611D'>确保照片文字信息清晰可辩，四角完整，</font>否则造成审核不通过"));
	 }
	 public  interface BackInter{
		 public void goCa();
		 public void goPhone();
	 }
	 /**
	  * demo is null until onCreate has run, so a call before the first show is dropped; pass the
	  * id to the constructor in that case.
	  */
	 public void setDemoImage(int image){
		 if(demo!=null)demo.setImageResource(image);
	 }
}
