/*
 * Hosts a single OrderFragment chosen by the orderOperateSate extra and sets a title that depends
 * on that value being "1", "2", "3", "search" or anything else. In the "search" case, the
 * Serializable extra "Data" is also read as a SearchOrder and passed to the fragment. When a
 * started activity returns RESULT_OK, the fragment's onChanged is called.
 */
package com.wj.ps.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.wj.ps.R;
import com.wj.ps.bean.SearchOrder;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.order.fragment.OrderFragment;

public class OrderActivity extends BaseActivity {
    private Unbinder bind;
    OrderFragment orderFragment;
    String orderOperateSate;
    /**
     * Public and static; written as the result when the user leaves by back or home.
     */
    public static int IS_RESULT_OK = 0;
    /**
     * Stays null in every case except "search".
     */
    SearchOrder data  = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order_status);
        bind = ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderOperateSate=extras.getString("orderOperateSate");
            String title = "";
            if (orderOperateSate.equals("1")) {
                title = "确认列表";
            } else if (orderOperateSate.equals("2")) {
                title = "提货列表";
            } else if (orderOperateSate.equals("3")) {
                title = "签收列表";
            } else if (orderOperateSate.equals("search")) {
                if (extras!=null){
                    data= (SearchOrder) extras.getSerializable("Data");
                }
                title = "查询订单";
            }else{
                title = "订单管理";
            }

            setTitle(title);

        } else {
            finish();
        }
        // The fragment is added only on a fresh start. After recreation the FragmentManager
        // restores it, and orderFragment is looked up from the container.
        if (bundle == null) {
            orderFragment = OrderFragment.newInstance(orderOperateSate,data);
            // The whole intent extras bundle is set as the fragment's arguments after newInstance
            // has built it.
            orderFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.content, orderFragment)
                    .commit();
        } else {
            orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("resultCode order= "+resultCode);
        // Both conditions must hold: the result must be RESULT_OK, and orderFragment must
        // implement BaseFragment.OnHotelChangedListener. A null orderFragment fails the instanceof
        // test, so nothing is called.
        if (resultCode==Activity.RESULT_OK&& orderFragment instanceof BaseFragment.OnHotelChangedListener){

            orderFragment.onChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is taken. Returning true keeps the default back
        // handling from running after finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            setResult(IS_RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(IS_RESULT_OK);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
