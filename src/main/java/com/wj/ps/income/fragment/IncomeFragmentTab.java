/*
 * Hosts two pages in a ViewPager with a tab strip. The first is an IncomeFragmentAll built for the
 * current month, the second an IncomeOtherFragment given an API path, and both take their titles
 * from a fixed two-entry array. Month changes from setDate or onChanged reach the first page
 * through curFragment. The page list is a field that outlives the view, so only the first
 * onCreateView creates the pages.
 */
package com.wj.ps.income.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.apkfuns.logutils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.wj.ps.R;
import com.wj.ps.common.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class IncomeFragmentTab extends BaseFragment implements BaseFragment.OnHotelChangedListener {

  @BindView(R.id.order_tabs)
  TabLayout        mOrderTabLayouts;
  @BindView(R.id.order_view_pager)
  ViewPager        mOrderViewPager;
  List<Fragment>   fragmentList = new ArrayList<>();
  Unbinder         mUnbinder;
  TagFragmentAdapter adapter;
  int                cur;
  IncomeFragmentAll  curFragment;
  String             month;
  /**
   * newInstance sets month directly on the instance, and onCreateView hands it on to the first
   * page.
   */
  public static IncomeFragmentTab newInstance(String month) {
    IncomeFragmentTab fragment = new IncomeFragmentTab();
    fragment.month = month;
    return fragment;
  }

  SimpleDateFormat sdfmd = new SimpleDateFormat("yyyy-MM");

  @Override
  public void onChanged() {
    LogUtils.e("date=");
    if (curFragment != null) {
      curFragment.setUpdateMonth(month);
    }
  }

  public void setDate(String date) {
    this.month = date;
    if (curFragment != null) {
      curFragment.setUpdateMonth(month);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.activity_income_other, container, false);
    mUnbinder = ButterKnife.bind(this, rootView);
    // Because fragmentList survives onDestroyView, this guard keeps a rebuilt view from adding
    // duplicate pages, and curFragment keeps pointing at the same first page.
    if (fragmentList.isEmpty()) {
      curFragment = IncomeFragmentAll.newInstance(month);
      fragmentList.add(curFragment);
      fragmentList.add(IncomeOtherFragment.newInstance("/api/task/messageSysMsg"));
    }
    // getChildFragmentManager ties the pages to this fragment, so their lifecycle follows it.
    adapter = new TagFragmentAdapter(getChildFragmentManager());
    mOrderViewPager.setAdapter(adapter);
    mOrderViewPager.setOffscreenPageLimit(1);
    mOrderTabLayouts.setupWithViewPager(mOrderViewPager);
    mOrderTabLayouts.setTabsFromPagerAdapter(adapter);
    // cur keeps its default of 0 here, so the pager opens on the first page.
    mOrderViewPager.setCurrentItem(cur);
    return rootView;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mUnbinder != null) {
      mUnbinder.unbind();
      mUnbinder = null;
    }
  }

  class TagFragmentAdapter extends FragmentPagerAdapter {
    String[] title = {"全部费用", "其它费用"};

    public TagFragmentAdapter(FragmentManager fm) {
      super(fm);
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
      // Titles are picked by position from the array, so a page added to fragmentList also needs a
      // title here, or this lookup goes out of bounds.
      return title[position];
    }
  }

}
