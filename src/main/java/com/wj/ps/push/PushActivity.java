/*
 * Shows two tabs, each a PushFragment for a different message endpoint, in a ViewPager linked to a
 * TabLayout, opening on the page given by the "cur" extra. TagFragmentAdapter serves fragments and
 * titles by index, so fragmentList and its title array must stay in the same order and length. The
 * back key and the home button both finish the screen, and the binder created in onCreate is
 * released in onDestroy.
 */
package com.wj.ps.push;

import android.os.Bundle;
import android.view.KeyEvent;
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
import com.wj.ps.push.fragment.PushFragment;

import java.util.ArrayList;
import java.util.List;

public class PushActivity extends BaseActivity {

    @BindView(R.id.order_tabs)
    TabLayout mOrderTabLayouts;
    @BindView(R.id.order_view_pager)
    ViewPager mOrderViewPager;
    /**
     * Index 0 is the announcements page and index 1 the pushed messages page, matching the title
     * array.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    TagFragmentAdapter adapter;
    private Unbinder bind;
    /**
     * Page opened first; it stays 0 when the intent has no extras or no "cur" key.
     */
    int cur;
    /**
     * Result code set when the back key closes the screen; its value is 0.
     */
    private int IS_RESULT_OK = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        bind = ButterKnife.bind(this);
        Bundle byParams = getIntent().getExtras();
        if (byParams != null) {
            cur = byParams.getInt("cur");
        }
        // The order of these adds fixes the tab order.
        fragmentList.add(PushFragment.newInstance("/api/task/messageNotice"));
        fragmentList.add(PushFragment.newInstance("/api/task/messageSysMsg"));

        // The adapter must be set before setupWithViewPager, which builds tabs from its pages, and
        // setCurrentItem runs last so the selected tab follows the chosen page.
        adapter = new TagFragmentAdapter(getSupportFragmentManager());
        //关联适配器
        mOrderViewPager.setAdapter(adapter);

        //预加载的ViewPager数量
        mOrderViewPager.setOffscreenPageLimit(1);

        //宿主适配器
        mOrderTabLayouts.setupWithViewPager(mOrderViewPager);
        //构建适配器
        mOrderTabLayouts.setTabsFromPagerAdapter(adapter);
        //让tablayout初始与viewpager与页面联动
        mOrderViewPager.setCurrentItem(cur);
    }

    class TagFragmentAdapter extends FragmentPagerAdapter {
        public TagFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Titles are looked up by position, so a position beyond 1 throws
         * ArrayIndexOutOfBoundsException.
         */
        String title[] = {"公告", "消息推送"};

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and reset make a repeated onDestroy skip a second unbind, which would
        // throw.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the key press, not its release, is handled; returning true consumes it so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(IS_RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finish, the call still falls through to the superclass handler.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
