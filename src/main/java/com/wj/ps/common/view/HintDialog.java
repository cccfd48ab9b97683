/*
 * Builds a centred dialog with an optional title, a message and two text buttons, and forwards
 * taps on those buttons to a HintClick callback. The public constructors store the texts and
 * colour resources. onCreate then calls init, which sizes the window, inflates the layout and
 * fills in a default message. It replaces each piece only when a non-empty string or a non-zero
 * colour was given. The callback can be set before or after showing, because the click handlers
 * read hintClick at tap time.
 */
package com.wj.ps.common.view;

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

public class HintDialog extends AlertDialog {

    private String left, right, content,title;
    private int leftColor, rightColor;
    private Context context;
    private TextView lefttextView, righttextView, contentTextView,titleTextView;
    private HintClick hintClick;

    public HintDialog(Context context) {
        this(context, R.style.dialog);
        // The chained protected constructor does not store context, so it is assigned here, and
        // init needs it for sizing and inflation.
        this.context = context;
    }

    protected HintDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    //是否能点击外部区域消失
    private boolean outCanDimiss = true;

    public HintDialog(Context context, String left, String right,String content, int leftColor, int rightColor,
                      String title) {
        this(context, R.style.dialog);
        this.context = context;
        this.left = left;
        this.right = right;
        this.content = content;
        this.leftColor = leftColor;
        this.rightColor = rightColor;
        this.title = title;
    }

    public HintClick getHintClick() {
        return hintClick;
    }

    public void setHintClick(HintClick hintClick) {
        this.hintClick = hintClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    public void init() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.dialog_alpha);
        // The width is two thirds of the screen width, rounded down; a 1080 px display gives 2 *
        // 1080 / 3 = 720 px.
        params.width = 2 * (context.getResources().getDisplayMetrics().widthPixels) / 3;
        window.setAttributes(params);
        View view = LayoutInflater.from(context).inflate(R.layout.hint_dialog_layout, null);
        lefttextView = view.findViewById(R.id.lefttextView);
        righttextView = view.findViewById(R.id.righttextView);
        contentTextView = view.findViewById(R.id.contentTextView);
        titleTextView = view.findViewById(R.id.titleTextView);
        // This default message is rendered from HTML so part of it can take its own colour; a
        // non-empty content replaces it further down.
        contentTextView.setText(Html.fromHtml("您可以选择示例公司工作人员<br>帮助您认证<br>" +
                "客服电话：<font color='#E9611D'>400 000 0000</font>"));
        // outCanDimiss is always true here, so the back key cancels the dialog.
        setCancelable(outCanDimiss);
        window.setGravity(Gravity.CENTER);
        setContentView(view);

        if (!TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        if (!TextUtils.isEmpty(left)) {
            lefttextView.setText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            righttextView.setText(right);
        }

        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
        }

        // Zero means no colour was given; any other value is read as a colour resource id, not a
        // colour int.
        if (leftColor != 0) {
            lefttextView.setTextColor(context.getResources().getColor(leftColor));
        }
        if (rightColor != 0) {
            righttextView.setTextColor(context.getResources().getColor(rightColor));
        }

        lefttextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no callback set, a tap does nothing, and the dialog never dismisses itself
                // on either button.
                if (hintClick != null) {
                    hintClick.diglogLeftClick();
                }
            }
        });
        righttextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintClick != null) {
                    hintClick.dilogRightClick();
                }
            }
        });
    }

    /**
     * 重新改变content 显示文本
     */
    public void setContextText( String content) {
        // The text is replaced only when the dialog was built with a non-empty content and init
        // has already run; otherwise both the field and the view stay unchanged.
        if(!TextUtils.isEmpty(this.content)&&contentTextView!=null){
            this.content = content;
            contentTextView.setText(content);
        }
    }

    public interface HintClick {

        public void diglogLeftClick();

        public void dilogRightClick();
    }
}
