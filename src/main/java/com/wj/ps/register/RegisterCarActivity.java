/*
 * Shows the car registration screen, binding its views with ButterKnife in onCreate and releasing
 * them in onDestroy. Tapping carSelect opens the car type list.
 */
package com.wj.ps.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

public class RegisterCarActivity extends BaseActivity {

    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_register);
        // The binding must follow setContentView, since it looks views up in the content that is
        // already set.
        bind = ButterKnife.bind(this);
        setTitle(R.string.register_carTitle);
    }

    @OnClick(R.id.carSelect)
    void onClickCarSelect()
    {
        // Plain startActivity, so no result is awaited here.
        startActivity(new Intent(this,RegisterCarListActivity.class));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep unbind to one call, since a second unbind throws.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
