/*
 * Builds and shows a share dialog at the bottom in one call and reports which of two options was
 * tapped, as the string "1" or "2", through DialogNewYesInterface.onConfirm. Each call creates a
 * new AlertDialog and replaces the stored reference.
 */
package com.wj.ps.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.wj.ps.R;
import com.wj.ps.utils.dialog.DialogNewYesInterface;
import com.wj.ps.utils.dialog.DialogUtils;

public class ShareBitmapDialog {
	private AlertDialog.Builder builder = null;
	private AlertDialog mBottomDialog = null;
	private int width;
	
	public void setDialog(Activity activity,final DialogNewYesInterface<String> mInterface) {
		
		View mDialogLayout = LayoutInflater.from(activity).inflate(
				R.layout.dialog_sharebitmap, null);
		
		// Multiplying by 1.0 keeps the full screen width, e.g. 1080 stays 1080.
		width = (int) (DialogUtils.getScreenWidth(activity)*1.0);
		builder = new AlertDialog.Builder(activity);
		mBottomDialog = builder.create();
		
		
		// The dialog is shown before its window content is replaced, because an AlertDialog
		// installs its own content when first shown and would otherwise cover the custom layout.
		mBottomDialog.show();
		mBottomDialog.getWindow().setContentView(mDialogLayout);
		// Sizing is applied after show so it acts on the live window.
		DialogUtils.setBottomDialog(width, mBottomDialog);
		LinearLayout mLayouth = (LinearLayout) mDialogLayout
				.findViewById(R.id.mLayouth);
		LinearLayout mLayoutp = (LinearLayout) mDialogLayout
				.findViewById(R.id.mLayoutp);
		
		mLayouth.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismisses before calling back, so the callback runs with the dialog already
				// closing.
				mBottomDialog.dismiss();
				mInterface.onConfirm("1");
				
			}
		});
		
		
		mLayoutp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mBottomDialog.dismiss();
				mInterface.onConfirm("2");
				
			}
		});
	}
	

}
