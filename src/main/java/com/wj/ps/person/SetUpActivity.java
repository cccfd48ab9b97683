/*
 * Shows the activity_setup layout and, through ButterKnife, binds the mSetUp row and routes its
 * clicks to onViewClicked.
 */
package com.wj.ps.person;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

/**
 * 设置
 */
public class SetUpActivity   extends BaseActivity {


    @BindView(R.id.mSetUp)
    LinearLayout mSetUp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // Binding must follow setContentView, because the lookups need the inflated views.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.mSetUp)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mSetUp:
                break;
            default:

                break;
        }
    }
}
