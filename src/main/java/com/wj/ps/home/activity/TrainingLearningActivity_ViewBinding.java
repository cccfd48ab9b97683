/*
 * Finds the LinearLayout with id mllContent under the given root, which is the decor view by
 * default, and assigns it to TrainingLearningActivity.mllContent; unbind clears it.
 */
package com.wj.ps.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class TrainingLearningActivity_ViewBinding implements Unbinder {
    private TrainingLearningActivity target;

    @UiThread
    public TrainingLearningActivity_ViewBinding(TrainingLearningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainingLearningActivity_ViewBinding(TrainingLearningActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the view is absent or of
        // another type, so the layout must contain a LinearLayout with this id.
        target.mllContent = Utils.findRequiredViewAsType(source, R.id.mllContent, "field 'mllContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrainingLearningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mllContent = null;
    }
}
