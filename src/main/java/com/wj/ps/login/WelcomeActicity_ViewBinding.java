/*
 * Binds a WelcomeActicity's mButton field to the Button with id mButton, and clears it again on
 * unbind.
 */
package com.wj.ps.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class WelcomeActicity_ViewBinding implements Unbinder {
    private WelcomeActicity target;

    public WelcomeActicity_ViewBinding(WelcomeActicity target) {
        // The window's decor view is the root searched for the button.
        this(target, target.getWindow().getDecorView());
    }

    public WelcomeActicity_ViewBinding(WelcomeActicity target, View source) {
        this.target = target;

        target.mButton = Utils.findRequiredViewAsType(source, R.id.mButton, "field 'mButton'", Button.class);
    }

    @Override
    public void unbind() {
        WelcomeActicity target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButton = null;
    }
}
