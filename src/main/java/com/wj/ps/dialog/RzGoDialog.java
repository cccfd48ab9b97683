/*
 * Centered, full-width dialog with three active views. goCa only closes it, and cancel calls rigjt
 * on the optional BackInter before closing. call starts a phone action through AppUtil with a
 * fixed number and leaves the dialog open. The views exist only after onCreate has run init, and
 * because outCanDimiss stays true, back press and outside touch close the dialog without any
 * callback.
 */
package com.wj.ps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.WelvaNix.Library.Utils.AppUtil;
import com.wj.ps.R;

public class RzGoDialog extends AlertDialog {
	private Context context;
	TextView goCa,cancel;
	ImageView call;
	public BackInter getBackInterl() {
		return backInterl;
	}

	public void setBackInterl(BackInter backInterl) {
		this.backInterl = backInterl;
	}

	private boolean outCanDimiss = true;
	/**
	 * Optional; when null, cancel just closes the dialog.
	 */
	BackInter backInterl;
	protected RzGoDialog(Context context, int themeResId) {
		super(context, themeResId);
		
	}
	/**
	 * Stores context for init, which needs it for display metrics, inflation and the phone action.
	 */
	public RzGoDialog(Context context) {
		this(context, R.style.dialog);
		this.context=context;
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
	                R.layout.rz_go_layout, null);
		 goCa = contentView.findViewById(R.id.goCa);
		 cancel = contentView.findViewById(R.id.cancel);
		 call = contentView.findViewById(R.id.call);
		 setCancelable(outCanDimiss);
		 dialogWindow.setGravity(Gravity.CENTER);
		 setContentView(contentView);
		 goCa.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		
		 cancel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The callback runs before dismiss, matching the order used by the other
					// dialogs here.
					if(backInterl!=null){
						backInterl.rigjt();
					}
					dismiss();
				}
			});
		 call.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Unlike the other two handlers this one does not dismiss.
					AppUtil.startPh("4000000000",context);
				}
			});
	 }
	 /**
	  * Implemented by callers of this dialog; the cancel view calls rigjt.
	  */
	 public  interface BackInter{
		 public void left();
		 public void rigjt();
	 }
}
