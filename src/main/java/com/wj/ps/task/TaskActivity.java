package com.wj.ps.task;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.fragment.TaskFragment;

/**
 * The driver's current bid tasks, as one screen (TaskFragment in its current-task mode).
 */
public class TaskActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setTitle(getString(R.string.task));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), TaskFragment.newInstance(false)).commit();
        }
    }
}
