/*
 * Shows the activity_freetimereport layout on top of BaseActivity and adds no behaviour of its
 * own.
 */
package com.wj.ps.person;

import android.os.Bundle;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

/**
 * @ClassName FreeTimeReportActivity
 * @Description 空闲时间上报
 **/
public class FreeTimeReportActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freetimereport);
    }
}
