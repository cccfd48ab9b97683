/*
 * Hosts two ZywOrderFragment pages in a ViewPager with matching tabs for pending and completed
 * orders. onCreate binds the views, reads an optional "orderOperateSate" extra and fills
 * fragmentList. It then hands the list to TagFragmentAdapter, whose getItem and getCount read that
 * same list and whose titles line up with its positions. The toolbar's home item closes the
 * screen.
 */
package com.wj.ps.zyw;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.order.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

public class ZywMyOrderActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_tabs)
    TabLayout mOrderTabLayouts;
    @BindView(R.id.order_view_pager)
    ViewPager mOrderViewPager;
    /**
     * Order sets page order: index 0 is built with false and index 1 with true, paired by position
     * with the titles 待支付 and 已完成.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    TagFragmentAdapter adapter;
    String orderOperateSate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zyw_my_order);
        ButterKnife.bind(this);
        setTitle("我的订单");
        if (getIntent().getExtras() != null) {
            orderOperateSate = getIntent().getExtras().getString("orderOperateSate");
        }
        fragmentList.add(ZywOrderFragment.newInstance(false));
        fragmentList.add(ZywOrderFragment.newInstance(true));
        adapter = new TagFragmentAdapter(getSupportFragmentManager());
        mOrderViewPager.setAdapter(adapter);
        // With a limit of 1 and only two pages, both fragments stay alive while either one is
        // shown.
        mOrderViewPager.setOffscreenPageLimit(1);
        // The tabs are built from the adapter's page titles.
        mOrderTabLayouts.setupWithViewPager(mOrderViewPager);
        mOrderTabLayouts.setTabsFromPagerAdapter(adapter);
        mOrderViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean isOrderFragment = fragmentList.get(position) instanceof OrderFragment;
                    }
                }, 500);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.zyw_store_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Home finishes the activity, and the call still goes on to the superclass handler.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    class TagFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Titles are indexed by the same position as fragmentList, so both must keep the same
         * length; a third fragment without a title would make getPageTitle throw
         * ArrayIndexOutOfBoundsException.
         */
        String[] title = new String[]{"待支付", "已完成"};

        public TagFragmentAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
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
}
