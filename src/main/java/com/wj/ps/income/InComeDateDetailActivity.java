package com.wj.ps.income;

import android.os.Bundle;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.income.fragment.IncomeFragmentMonth;

/**
 * Income or balance detail for the date in the "year" extra, opened from the month and balance lists. With the "balance" extra true the balance detail items are listed, otherwise the income detail; the list itself is IncomeFragmentMonth.
 */
public class InComeDateDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        setTitle("收入明细");
        if (savedInstanceState == null) {
            IncomeFragmentMonth fragment;
            String date = getIntent().getStringExtra("year");
            boolean balance = getIntent().getBooleanExtra("balance", false);
            fragment = IncomeFragmentMonth.newInstance(date, date, balance);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mIncomeContainer, fragment)
                    .commit();
        }
    }
}
