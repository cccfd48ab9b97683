/*
 * Shows a full-width, centered dialog that collects an inviter's name and phone number and hands
 * them to an InviteEnter callback supplied by the caller. onCreate runs init, which sets up the
 * window and inflates the layout, so the view fields stay null until the dialog is first shown.
 * Submit checks the name first and then the phone, and stops with a failure toast at the first
 * empty one. Only when both are filled and a callback is set does it call enter and dismiss. Back
 * press and outside touch are disabled, so only close or a successful submit ends it.
 */
package com.wj.ps.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.common.view.CommonUI;

public class ReInviteDialog extends Dialog {
	private Context context;
	ImageView close;
	EditText phoneEdit, nameEdit;
	Button btn_submit;
	InviteEnter inviteEnter;
	/**
	 * Filled by the submit handler; phone is read only after name has passed its empty check.
	 */
	String name, phone;
	public InviteEnter getInviteEnter() {
		return inviteEnter;
	}

	public void setInviteEnter(InviteEnter inviteEnter) {
		this.inviteEnter = inviteEnter;
	}

	int imageId;
	private boolean outCanDimiss = true;
	protected ReInviteDialog(Context context, int themeResId) {
		super(context, themeResId);
		
	}
	public ReInviteDialog(Context context) {
		// Chains to the protected constructor with the shared dialog style; context must be stored
		// here because init reads it for display metrics and inflation.
		this(context, R.style.dialog);
		this.context=context;
	}
	public ReInviteDialog(Context context,  int imageId,boolean ok) {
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
			// Stretches the window to the full screen width in pixels, e.g. 1080 on a 1080-wide
			// display.
			lp.width = metrics.widthPixels; 
			dialogWindow.setAttributes(lp);
		 View contentView = LayoutInflater.from(context).inflate(
	                R.layout.re_invite_dilog, null);
		 btn_submit = contentView.findViewById(R.id.btn_submit);
		 phoneEdit = contentView.findViewById(R.id.phoneEdit);
		 nameEdit = contentView.findViewById(R.id.nameEdit);
		 close = contentView.findViewById(R.id.close);
		 // Not cancelable, so the back key and outside touches leave the form open; the close view
		 // is the only way out without submitting.
		 setCancelable(false);
		 dialogWindow.setGravity(Gravity.CENTER);
		 setContentView(contentView);
		 close.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dismiss();
				}
			});
		 btn_submit.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					name=nameEdit.getText().toString();
					// Name is checked before phone is even read, so with both fields empty the
					// user sees only the name toast.
					if(StringUtils.isEmpty(name)){
						CommonUI.showFailToast(context, "请输入邀请人姓名");
						return;
					}
					phone=phoneEdit.getText().toString();
					if(StringUtils.isEmpty(phone)){
						CommonUI.showFailToast(context, "请输入邀请人手机号");
						return;
					}
					// Without an InviteEnter a valid submit does nothing and the dialog stays
					// open; with one, enter runs before dismiss.
					if(inviteEnter!=null){
						inviteEnter.enter(name, phone);
						dismiss();
					}
				}
			});
	 }
	 /**
	  * nameEdit is assigned only in init, so calling this before the dialog has been shown does
	  * nothing.
	  */
	 public void showKeyboard(){
		  if(nameEdit!=null){
			  Window dialogWindow = getWindow();
			  dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			  InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
			  imm.showSoftInput(nameEdit, 0);	
			  imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			  
		  }
	 }
	 /**
	  * enter receives a name and phone that both passed StringUtils.isEmpty, in that order.
	  */
	 public  interface InviteEnter{
		 public void enter(String name,String phone);
	 }
}
