/*
 * Displays a centered, full-width notice with fixed HTML-styled text about how a review result
 * will be reported, and a close icon. onCreate calls init, which sizes the window, inflates the
 * layout, applies cancelability and renders the text. With the one-argument constructor the dialog
 * is not cancelable, so the close icon is the only way to dismiss it.
 */
package com.wj.ps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.wj.ps.R;

public class CommitSuccessDialog extends AlertDialog {
    private Context context;
    TextView contentTextView;
    ImageView close;
    int imageId;
    private boolean outCanDimiss = false;


    protected CommitSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommitSuccessDialog(Context mContext) {
        this(mContext, R.style.dialog);
        this.context = mContext;
    }

    /**
     * canDimiss is applied with setCancelable when init runs.
     */
    public CommitSuccessDialog(Context mContext, int imageId, boolean canDimiss) {
      this(mContext, R.style.dialog);
        this.context = mContext;
        this.imageId = imageId;
        this.outCanDimiss = canDimiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }




    public void init() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();


        mWindow.setWindowAnimations(R.style.dialog_alpha);

        // The window spans the full screen pixel width.
        params.width = context.getResources().getDisplayMetrics().widthPixels;

        mWindow.setAttributes(params);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.commit_success, null);
        contentTextView = view.findViewById(R.id.contentTextView);

        close = view.findViewById(R.id.close);
        this.setCancelable(outCanDimiss);
        mWindow.setGravity(Gravity.CENTER);
        setContentView(view);
        // Html.fromHtml turns the font tags into colored spans and the br tag into a line break,
        // so the two highlighted phrases appear in the accent color.
        contentTextView.setText(Html.fromHtml("我们将会在" +
                "<font color='#E9611D'>3-5个工作日以短信的行</font><br>" +
                "式通知你<font color='#E9611D'>审核结果</font>"));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }



}
