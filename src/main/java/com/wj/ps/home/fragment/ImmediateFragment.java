/*
 * Shows a paged list of one-time orders in an XRecyclerView, requesting each page from the
 * task-center service with the saved login name and the current page number. onCreateView binds
 * views, then initView sets the layout manager, adapter and detail-click handler, installs the
 * refresh and load-more listener, and requests the first page. Every successful response appends
 * its rows to the shared list, which is handed to the adapter again. Refresh resets mPage to 1 and
 * empties the list first; load-more increments mPage. onDestroyView cancels the latest request
 * before unbinding views.
 */
package com.wj.ps.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.bean.ImmediateDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.UserBean;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.TakDetialActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.adapter.ImmediateFragmentAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 配货中心 一次性订单
 */
public class ImmediateFragment extends BaseFragment {
private ImmediateFragmentAdapter adapter;
    @BindView(R.id.mXRecyclerView)
    XRecyclerView mXRecyclerView;
    //界面数据
    private ArrayList<ImmediateDataBean.ListBean> list = new ArrayList<>();
    //当前页
    int mPage=1;
    //请求参数
    UserBean userBean=new UserBean();
    Unbinder mUnbinder;
    /**
     * Holds only the most recently enqueued request; an earlier one still in flight is not
     * tracked.
     */
    Call<Results<ImmediateDataBean>> immediateCall;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_immediate, container,false);
        // Binding must happen before initView, which uses mXRecyclerView.
        mUnbinder = ButterKnife.bind(this, view);
        initView();

        return view;
    }



    private void initView() {
       //展示
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        adapter=new ImmediateFragmentAdapter(getContext());
        mXRecyclerView.setAdapter(adapter);
        // Tapping an item opens TakDetialActivity with that item's cardId and mID set to true.
        adapter.setDetails(new ImmediateFragmentAdapter.Detailslistener() {
            @Override
            public void onDetails(String cardId) {
                Intent intent = new Intent(getContext(), TakDetialActivity.class);
                intent.putExtra("cardId",cardId);
                intent.putExtra("mID",true);
                startActivity(intent);
            }
        });
        //下拉刷新
        setRefresh();

        //拿订单
        setData();
    }


    //刷新
    public  void  setRefresh() {
        mXRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //回到第一页
               mPage=1;
               // Clearing before the request means page 1 replaces the old rows instead of being
               // appended after them.
               if (list!=null&&list.size()>0){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                setData();
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request; setData copies it into
                // userBean.startPage.
                mPage+=1;
                setData();
            }
        });

    }

    void setData() {
        showProgressDialog();
      // The login name is read from preferences on every request, and the same UserBean instance
      // is reused for all of them.
      userBean.loginName= PreferencesUtils.getString(ApplicationUtil.getInstance(),"loginName");
      userBean.startPage=mPage;
      immediateCall=RestClient.getService().getImmediateData(RestClient.getData("/api/order/task/center/temp",userBean));
      immediateCall.enqueue(new Callback<Results<ImmediateDataBean>>() {
          @Override
          public void onResponse(Call<Results<ImmediateDataBean>> call, Response<Results<ImmediateDataBean>> response) {
              Results body = response.body();
              // mXRecyclerView is null after unbind, so this check lets a late response arrive
              // after the view is destroyed; refreshComplete ends the pull-to-refresh or load-more
              // indicator.
              if (mXRecyclerView != null) {
                  mXRecyclerView.refreshComplete();
              }
              dismissProgressDialog();
              if (body!=null){
                  if (body.errorCode== Config.CODE){
                     ImmediateDataBean result = (ImmediateDataBean) body.result;
                      final List<ImmediateDataBean.ListBean> pageList = result.getList();
                      // An empty or missing page leaves the list and adapter unchanged.
                      if (pageList!=null&&pageList.size()>0){
                          list.addAll(pageList);
                          // The adapter gets the same list object each time, then is told the
                          // whole data set changed.
                          adapter.setImmediateList(list);
                          adapter.notifyDataSetChanged();
                      }
                  }else {
                      // An error code other than Config.CODE shows the server's errorMsg; a null
                      // body shows nothing.
                      CommonUI.showFailToast(getActivity(), body.errorMsg);
                  }
              }
          }

          @Override
          public void onFailure(Call<Results<ImmediateDataBean>> call, Throwable t) {
        if (mXRecyclerView != null) {
            mXRecyclerView.refreshComplete();
        }
        dismissProgressDialog();
          }
      });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the latest request is cancelled; the unbind below then sets mXRecyclerView to null,
        // which the callbacks check.
        if (immediateCall != null) {
            immediateCall.cancel();
        }
        if(mUnbinder != null){
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
