package com.wj.ps.task;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.TaskDetail;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.PriceTask;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One bid task: its route, goods and requirements, the driver's own offer and the going price.
 * While the task takes offers (not history, biddable) the driver can enter a price and submit it;
 * the list behind is told to reload through RESULT_OK.
 */
public class TaskDetailFragment extends BaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.vehicleDemand)
    TextView vehicleDemand;
    @BindView(R.id.dispatchingExperience)
    TextView dispatchingExperience;
    @BindView(R.id.routeName)
    TextView routeName;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.isFancang)
    TextView isFancang;
    @BindView(R.id.distributionSiteQty)
    TextView distributionSiteQty;
    @BindView(R.id.workDate)
    TextView workDate;
    @BindView(R.id.distributeTime)
    TextView distributeTime;
    @BindView(R.id.productTypeName)
    TextView productTypeName;
    @BindView(R.id.productVolume)
    TextView productVolume;
    @BindView(R.id.productWeightCar)
    TextView productWeightCar;
    @BindView(R.id.transportRequirements)
    TextView transportRequirements;
    @BindView(R.id.businessTypeName)
    TextView businessTypeName;
    @BindView(R.id.specialRequirements)
    TextView specialRequirements;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.btn_price_submit)
    Button btnPriceSubmit;
    @BindView(R.id.myPrice)
    TextView myPrice;
    @BindView(R.id.history_price)
    TextView history_price;
    @BindView(R.id.fr_price)
    View fr_price;

    String bidId;
    boolean history;
    int isBidable;
    private Unbinder mUnbinder;
    Call<Results<TaskDetail>> callDetail;
    Call<Results<Token>> callPrice;

    public static TaskDetailFragment newInstance(String bidId, boolean history, int isBidable) {
        TaskDetailFragment fragment = new TaskDetailFragment();
        fragment.bidId = bidId;
        fragment.history = history;
        fragment.isBidable = isBidable;
        Bundle args = new Bundle();
        args.putString("bidId", bidId);
        args.putBoolean("history", history);
        args.putInt("isBidable", isBidable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        if (args != null) {
            bidId = args.getString("bidId");
            history = args.getBoolean("history");
            isBidable = args.getInt("isBidable");
        }
        // Offers are taken only on a current task that is open for bids.
        fr_price.setVisibility(!history && isBidable == 1 ? View.VISIBLE : View.GONE);
        getDetail();
        return view;
    }

    void getDetail() {
        MesModel model = new MesModel();
        model.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        model.bidId = bidId;
        showProgressDialog();
        callDetail = RestClient.getService().queryTaskDetail(RestClient.getData("/api/bid/detail", model));
        callDetail.enqueue(new Callback<Results<TaskDetail>>() {
            @Override
            public void onResponse(Call<Results<TaskDetail>> call, Response<Results<TaskDetail>> response) {
                dismissProgressDialog();
                Results<TaskDetail> ret = response.body();
                IsLogin(ret);
                if (ret != null && ret.isSuccess && ret.result != null && title != null) {
                    show(ret.result);
                } else if (ret != null && !ret.isSuccess) {
                    ToastUtils.showLong(ret.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<TaskDetail>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    void show(TaskDetail detail) {
        title.setText(detail.title);
        vehicleDemand.setText(detail.vehicleDemand);
        dispatchingExperience.setText(detail.dispatchingExperience);
        routeName.setText(detail.routeName);
        address.setText(detail.warehouseAddress);
        area.setText(detail.area);
        isFancang.setText(detail.isFancang);
        distributionSiteQty.setText(String.valueOf(detail.distributionSiteQty));
        workDate.setText(detail.workDate);
        distributeTime.setText(detail.distributeTime);
        productTypeName.setText(detail.productTypeName);
        productVolume.setText(detail.productVolume);
        productWeightCar.setText(detail.productWeight);
        transportRequirements.setText(detail.transportRequirements);
        businessTypeName.setText(detail.businessTypeName);
        specialRequirements.setText(detail.specialRequirements);
        myPrice.setText(TextUtils.isEmpty(detail.myBidPrice) ? "未报价" : detail.myBidPrice + "元");
        history_price.setText(TextUtils.isEmpty(detail.bidPrice) ? "" : detail.bidPrice + "元");
    }

    void onClick() {
        String text = price.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showLong("请输入报价");
            return;
        }
        PriceTask model = new PriceTask();
        model.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        model.bidId = bidId;
        model.price = text;
        showProgressDialog();
        callPrice = RestClient.getService().priceUpdate(RestClient.getData("/api/bid/price", model));
        callPrice.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {
                dismissProgressDialog();
                Results<Token> ret = response.body();
                IsLogin(ret);
                if (ret != null && ret.isSuccess) {
                    ToastUtils.showLong("报价成功");
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                    getDetail();
                } else if (ret != null) {
                    ToastUtils.showLong(ret.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (callDetail != null) callDetail.cancel();
        if (callPrice != null) callPrice.cancel();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
