/*
 * Wires the share screen's views and handlers. The constructor looks up the price text, money text
 * and QR image. It routes a long press on the image to OnLongClick and a click on the invite
 * button to onClick. Unbind later clears both the fields and the listeners.
 */
package com.wj.ps.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;
    private View codeView;
    private View inviteView;

    public ShareActivity_ViewBinding(ShareActivity target) {
        // With only the activity given, the window's decor view is the root searched for views.
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.code, "field 'code' and method 'OnLongClick'");
        target.code = Utils.castView(view, R.id.code, "field 'code'", ImageView.class);
        // Views that carry listeners are kept so unbind can detach them.
        codeView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.OnLongClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClick'");
        inviteView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // opens the invite page once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvMoney = null;
        target.code = null;

        codeView.setOnLongClickListener(null);
        codeView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
    }
}
