// Stand-in for FlycoDialog's NormalListDialog: a dialog with a title and a list of entries (text with
// optional icon). A tap reports the entry to the listener and closes the dialog. The show and
// dismiss animations are played on the content.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;

public class NormalListDialog extends Dialog {
    private final ArrayList<DialogMenuItem> items;
    private final TextView titleView;
    private final LinearLayout content;
    private BaseAnimatorSet showAnim;
    private BaseAnimatorSet dismissAnim;
    private OnOperItemClickL listener;
    private boolean dismissing;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.items = items;
        final float density = context.getResources().getDisplayMetrics().density;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        int pad = (int) (16 * density);
        titleView.setPadding(pad, pad, pad, pad);
        content.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<DialogMenuItem>(context, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                DialogMenuItem item = getItem(position);
                tv.setText(item.operName);
                tv.setCompoundDrawablesWithIntrinsicBounds(item.resId, 0, 0, 0);
                tv.setCompoundDrawablePadding((int) (8 * density));
                return tv;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onOperItemClick(parent, view, position, id);
                }
                dismiss();
            }
        });
        content.addView(list, new LinearLayout.LayoutParams(-1, -2));
        setContentView(content);
    }

    public NormalListDialog title(String title) {
        titleView.setText(title);
        return this;
    }

    public NormalListDialog showAnim(BaseAnimatorSet anim) {
        this.showAnim = anim;
        return this;
    }

    public NormalListDialog dismissAnim(BaseAnimatorSet anim) {
        this.dismissAnim = anim;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        if (showAnim != null) {
            showAnim.playOn(content);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        dismissAnim.playOn(content);
        content.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissing = false;
                NormalListDialog.super.dismiss();
                content.setTranslationY(0);
            }
        }, 500);
    }
}
