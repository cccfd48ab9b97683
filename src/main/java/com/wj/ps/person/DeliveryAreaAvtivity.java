/*
 * Sets the delivery-area layout on creation and has no fields, listeners or data loading of its
 * own.
 */
package com.wj.ps.person;

import android.os.Bundle;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

public class DeliveryAreaAvtivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deleveryarea);
    }
}
