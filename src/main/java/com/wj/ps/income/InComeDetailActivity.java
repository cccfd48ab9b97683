package com.wj.ps.income;

import android.os.Bundle;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.income.fragment.IncomeFragmentMonth;

/**
 * The driver's income detail of one month, opened from the personal page with the "month" extra. The list itself is IncomeFragmentMonth (income detail, not balance).
 */
public class InComeDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        setTitle("收入明细");
        if (savedInstanceState == null) {
            IncomeFragmentMonth fragment;
            String month = getIntent().getStringExtra("month");
            fragment = IncomeFragmentMonth.newInstance(month, month, false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mIncomeContainer, fragment)
                    .commit();
        }
    }
}
