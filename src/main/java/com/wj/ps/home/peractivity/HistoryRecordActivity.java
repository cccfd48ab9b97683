/*
 * Sets up a history screen: it inflates its layout, binds the toolbar, count, time and list views
 * through ButterKnife, and sends taps on the time view to onViewClicked.
 */
package com.wj.ps.home.peractivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

/**
 * 历史记录
 */
public class HistoryRecordActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.mTime)
    TextView mTime;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historyrecord);
        // Binding has to come after setContentView, because the generated binder looks the views
        // up in the window and fails if a required one is not there yet.
        ButterKnife.bind(this);
        setTitle("历史记录");
    }

    /**
     * Taps reach this method through the debounced listener that the generated binder attaches to
     * the time view.
     */
    @OnClick({R.id.mTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTime:
                break;
            default:
                break;
        }
    }
}
