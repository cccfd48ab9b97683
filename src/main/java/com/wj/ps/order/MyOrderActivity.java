/*
 * Shows a two-tab pager of OrderFragment pages, one created with "all" and one with "4", under
 * tabs titled from TagFragmentAdapter's title array. onCreate binds the views, fills fragmentList,
 * hands it to the adapter and links the TabLayout to the ViewPager. The adapter reads the
 * activity's fragmentList directly, so the list must be filled before setAdapter is called.
 * Selecting a page schedules that page's onChanged half a second later. Back and home set a result
 * and finish, and the queryAll menu item opens FragmentActivity with a query title.
 */
package com.wj.ps.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.FragmentActivity;
import com.wj.ps.order.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.order_tabs)
    TabLayout     mOrderTabLayouts;
    @BindView(R.id.order_view_pager)
    ViewPager     mOrderViewPager;
    private Unbinder mUnbinder;
    TagFragmentAdapter adapter;
    /**
     * Shared with TagFragmentAdapter, which returns these entries by index and reports the list
     * size as the page count; it must never hold more entries than the adapter's title array.
     */
    List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Result code passed to setResult when the screen is left by back or home; it is 0 and is
     * never reassigned.
     */
    private int             IS_RESULT_OK     = 0;

    String orderOperateSate;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_order);
        // Fills the @BindView fields; the returned Unbinder is kept so onDestroy can clear them.
        mUnbinder = ButterKnife.bind(this);
        setTitle("我的派车单");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderOperateSate=extras.getString("orderOperateSate");
        } else {
            finish();
        }

        fragmentList.add(OrderFragment.newInstance("all",null));
        fragmentList.add(OrderFragment.newInstance("4",null));
        adapter = new TagFragmentAdapter(getSupportFragmentManager());
        mOrderViewPager.setAdapter(adapter);
        // With two pages, a limit of one keeps both fragments alive, so switching tabs does not
        // recreate either one.
        mOrderViewPager.setOffscreenPageLimit(1);
        mOrderTabLayouts.setupWithViewPager(mOrderViewPager);
        mOrderTabLayouts.setTabsFromPagerAdapter(adapter);

        mOrderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The refresh runs 500 ms after selection on a Handler tied to the current
                // thread's looper. The instanceof check skips any page that is not an
                // OrderFragment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (fragmentList.get(position) instanceof OrderFragment){
                            ((OrderFragment)fragmentList.get(position)).onChanged();
                        }
                    }
                },500);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    class TagFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Indexed by position in getPageTitle, parallel to fragmentList: position 0 gets the first
         * title and position 1 the second. A third fragment would make getPageTitle throw
         * ArrayIndexOutOfBoundsException.
         */
        String[] title = {"待处理", "已完成"};

        public TagFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the back key's down event. Returning true consumes the key, so the default
        // back handling does not also run after setResult and finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            setResult(IS_RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        this.getMenuInflater().inflate(R.menu.main_group_query,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both handled cases still fall through to the superclass call, which also receives the
        // item.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(IS_RESULT_OK);
                finish();
                break;
            case R.id.queryAll:
                startActivity(new Intent(this, FragmentActivity.class).putExtra("title",
                        getString(R.string.order_query_title)));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
