/*
 * Shows a centered two-button dialog at two thirds of the screen width, with fixed HTML content by
 * default. Values given to the full constructor replace the default title, button texts, content
 * and button colors; init applies them and runs from onCreate. Taps on either button are forwarded
 * to a HintClick set through setHintClick. The button listeners do not dismiss the dialog
 * themselves.
 */
package com.wj.ps.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.wj.ps.R;

public class SignDialog extends AlertDialog {
    private Context context;
    private boolean outCanDimiss = true;
    private TextView lefttextView;
    private TextView righttextView;
    private TextView contentTextView;
    private TextView titleTextView;
    private String left,right,content,title;
    /**
     * Color resource ids; 0 keeps the color from the layout.
     */
    private int rightColor,leftColor;
    private HintClick hintClick;
    protected SignDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    public SignDialog(Context context) {
        this(context, R.style.dialog);
        this.context=context;
    }
    /**
     * Any null or empty string, and any zero color, leaves the layout default for that part.
     */
    public SignDialog(Context context,String left,String right,String content,int leftColor,int rightColor,String title) {
        this(context, R.style.dialog);
        this.context=context;
        this.left=left;
        this.right=right;
        this.content=content;
        this.leftColor=leftColor;
        this.rightColor=rightColor;
        this.title=title;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init();
    }
    public void init(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.dialog_alpha);

        // Integer math truncates, e.g. 1080 * 2 / 3 = 720 pixels, and 1000 * 2 / 3 = 666.
        params.width = context.getResources().getDisplayMetrics().widthPixels*2/3;;

        window.setAttributes(params);
        View view =LayoutInflater.from(context).inflate(R.layout.sign_dialog_layout, null);
        lefttextView =view.findViewById(R.id.lefttextView);
        righttextView =view.findViewById(R.id.righttextView);
        contentTextView =view.findViewById(R.id.contentTextView);
        titleTextView =view.findViewById(R.id.titleTextView);

        // Default content, with its first line in red; a non-empty content argument overwrites it
        // a few steps below.
        contentTextView.setText(Html.fromHtml("<font color='#f62401'> 您已超出签收范围,是否继续签收</font><br>温馨提示：允许围栏外签收三次，超出将计入考核哦！"));

        setCancelable(outCanDimiss);
        window.setGravity(Gravity.CENTER);
        setContentView(view);
        // The title view is only made visible when a title was given.
        if(!TextUtils.isEmpty(title)){
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        if(!TextUtils.isEmpty(left)){
            lefttextView.setText(left);
        }
        if(!TextUtils.isEmpty(right)) {
            righttextView.setText(right);
        }
        if(!TextUtils.isEmpty(content)){
            contentTextView.setText(content);
        }
        if(leftColor!=0){
            lefttextView.setTextColor(context.getResources().getColor(leftColor));
        }
        if(rightColor!=0){
            righttextView.setTextColor(context.getResources().getColor(rightColor));
        }
        // Listeners read hintClick at tap time, so setHintClick works before or after the dialog
        // is shown; with no listener a tap does nothing.
        lefttextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(hintClick!=null) {
                    hintClick.diglogLeftClick();
                }
            }
        });
        righttextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(hintClick!=null) {
                    hintClick.dilogRightClick();
                }
            }
        });
    }

    public HintClick getHintClick() {
        return hintClick;
    }

    public void setHintClick(HintClick hintClick) {
        this.hintClick = hintClick;
    }

    /**
     * dilogRightClick fires for the right text view and diglogLeftClick for the left one.
     */
    public interface HintClick{
         void  dilogRightClick();
         void diglogLeftClick();
    }
}
