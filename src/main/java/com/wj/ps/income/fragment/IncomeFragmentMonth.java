/*
 * Shows one month's income details and lets the user confirm them or raise an objection. On view
 * creation it reads month, startTime and balance from its arguments and sets up the list and
 * adapter. getOrders then requests the balance or income detail endpoint, and its reply fills the
 * adapter and a status layout chosen by checkState. The submit buttons send the check result
 * through getcallSend, which on success reloads the list and posts an updateIncomeStatus event.
 * Both requests are cancelled and the views unbound in onDestroyView.
 */
package com.wj.ps.income.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.ResultIncome;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.request.Common;
import com.wj.ps.bean.request.RequestIncome;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;
import com.wj.ps.income.adapter.IncomeAdapter;
import com.wj.ps.service.RestClient;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IncomeFragmentMonth extends BaseFragment {

    @BindView(R.id.edRemark)
    EditText edRemark;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.btn_submit_)
    Button btnSubmit_;
    @BindView(R.id.sendView)
    View sendView;
    @BindView(R.id.month)
    TextView monthTv;
    @BindView(R.id.fr_status)
    View fr_status;
    @BindView(R.id.kefTv)
    TextView kefTv;
    @BindView(R.id.mSwipeRefreshRecyclerView)
    SwipeRefreshRecyclerView mListView;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.ll_kf)
    View kf;
    @BindView(R.id.ll_btn)
    View ll_btn;
    @BindDimen(R.dimen.income_top_height)
    int income_top_height;
    @BindDimen(R.dimen.income_height)
    int height;
    /**
     * These are kept as fields so onDestroyView can cancel a request that is still in flight.
     */
    Call<Results<ResultIncome>> call;
    Call<Results<Token>> callSend;
    IncomeAdapter mListAdapter;
    /**
     * A single request object is reused by every getOrders call, which overwrites its fields each
     * time.
     */
    RequestIncome orderModel = new RequestIncome();
    String month;
    String startTime;
    /**
     * getOrders picks this endpoint path from balance: true gives the balance detail item path,
     * false the user income detail path.
     */
    String acion;
    boolean balance;
    private Unbinder mUnbinder;

    /**
     * The values go both onto the instance and into the argument bundle, and onCreateView reads
     * them back from the bundle, which is what survives when the system recreates the fragment.
     */
    public static IncomeFragmentMonth newInstance(String month, String startTime, boolean balance) {
        IncomeFragmentMonth fragment = new IncomeFragmentMonth();
        fragment.month = month;
        fragment.startTime = startTime;
        fragment.balance = balance;
        Bundle args = new Bundle();
        args.putString("month", month);
        args.putString("startTime", startTime);
        args.putBoolean("mBoolean", balance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_icome_month, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // When arguments exist they replace the fields set by newInstance; without them the fields
        // keep their values.
        Bundle args = getArguments();
        if (args != null) {
            month = args.getString("month");
            startTime = args.getString("startTime");
            balance = args.getBoolean("mBoolean");
        }
        monthTv.setText(startTime);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and listeners must exist before the first load, because the getOrders
        // callback writes into mListAdapter.
        ordersInitList();
        getOrders(true);
    }


    /**
     * The button row, contact area and send view are all hidden first, and then only the parts the
     * given checkState needs are shown. A value outside 0 to 3 leaves all three hidden.
     */
    void initView(ResultIncome income) {
        int checkState = income.checkState;
        LogUtils.e("checkState--" + checkState);
        ll_btn.setVisibility(View.GONE);
        kf.setVisibility(View.GONE);
        sendView.setVisibility(View.GONE);
        if (checkState == 0) {//待核对
            sendView.setVisibility(View.VISIBLE);
            // In this state the list's layout parameters are replaced, with a top margin of
            // income_top_height and a bottom margin of height, both read as pixel sizes at bind
            // time.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = height;
            params.topMargin = income_top_height;
            mListView.setLayoutParams(params);

        } else if (checkState == 1) {//已核对无异议
            imgStatus.setImageResource(R.drawable.img_right);

        } else if (checkState == 2) {//有异议
            imgStatus.setImageResource(R.drawable.img_problem);
            sendView.setVisibility(View.GONE);

            // Once an objection is on record, the remark field and both submit buttons are made
            // inert and given the not-clickable background.
            edRemark.setFocusable(false);
            btnSubmit.setEnabled(false);
            btnSubmit_.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.bg_button_normal_rect_notclick);
            btnSubmit_.setBackgroundResource(R.drawable.bg_button_normal_rect_notclick);
        } else if (checkState == 3) {//已核对已回复
            kf.setVisibility(View.VISIBLE);
            ll_btn.setVisibility(View.VISIBLE);

        }


    }

    /**
     * When initLoading is true, the list shows its loading state and a progress dialog appears.
     * The reach-bottom callback passes false, so that reload runs without either.
     */
    void getOrders(boolean initLoading) {
        if (initLoading) {
            mListView.setLoading();
            showProgressDialog();
        }
        orderModel.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        orderModel.month = month;
        orderModel.search_type = "0";
        orderModel.startTime = startTime;
        orderModel.month = month;
        if (balance) {
            acion = "/api/balance/detail/item";
        } else {
            acion = "/api/user/income/detail";
        }

        // RestClient.getData packs the action path and request object for incomeCall. Retrofit's
        // enqueue delivers the reply on Android's main thread, which is why the callbacks can
        // touch views.
        call = RestClient.getService().incomeCall(RestClient.getData(acion, orderModel));
        call.enqueue(new Callback<Results<ResultIncome>>() {
            @Override
            public void onResponse(Call<Results<ResultIncome>> call, final Response<Results<ResultIncome>> res) {
                Results<ResultIncome> results = res.body();
                IsLogin(results);
                dismissProgressDialog();

                if (results != null && results.isSuccess) {
                    ResultIncome income = results.result;
                    List<ResultIncome.IncomeDetailEntity> list = income.incomeDetail;
                    // The status layout changes only when the month has detail rows; an empty list
                    // leaves the earlier layout in place.
                    if (list != null && list.size() > 0) {
                        initView(income);
                    }
                    LogUtils.e("object.checkState=" + income.checkState);
                    // States 2 and 3 pass false with an empty reply, and the other states pass
                    // true with both texts. Example: checkState 3 puts replyToObjection into kefTv
                    // and then calls setNoMoreData(false, objection, "").
                    if (income.checkState == 2 || income.checkState == 3) {
                        if (income.checkState == 3) {
                            kefTv.setText(income.replyToObjection);
                        }

                        mListAdapter.setNoMoreData(false, income.objection, "");
                    } else {
                        mListAdapter.setNoMoreData(true, income.objection, income.replyToObjection);
                    }

                    if (mListView != null)
                        mListView.showRecyclerView();
                    if (list != null) {
                        mListAdapter.setData(list);
                    }
                    // A list that is empty but not null hides fr_status and shows the empty
                    // layout. A null list keeps the recycler view that was shown above.
                    if (list != null) {
                        if (list.size() == 0) {
                            fr_status.setVisibility(View.INVISIBLE);
                            mListView.showEmptyLayout(R.string.err_income, R.drawable.img_money_non);
                        } else {
                            mListView.showRecyclerView();
                        }
                    }
                } else {
                    // A missing body and an isSuccess of false both end here, showing the default
                    // network error layout.
                    mListView.showErrorLayout(R.string.error_network_default);
                }
            }

            @Override
            public void onFailure(Call<Results<ResultIncome>> call, Throwable t) {
                dismissProgressDialog();
                // This null check covers a failure that arrives after the views were unbound, such
                // as the one a cancel in onDestroyView produces.
                if (mListView != null)
                    mListView.showErrorLayout(R.string.error_network_default);
            }
        });
    }

    /**
     * confirmed true sends checkState "1" and false sends "2". yj is the remark sent as the
     * objection, and startTime identifies the month.
     */
    void getcallSend(final boolean confirmed, String yj) {
        showProgressDialog();
        Common common = new Common();
        common.loginName = PreferencesUtils.getString(getActivity(), "loginName");
        common.checkState = confirmed ? "1" : "2";
        common.date = startTime;
        common.objection = yj;
        LogUtils.e("startTime=" + startTime);
        callSend = RestClient.getService().updateInfo(RestClient.getData("/api/income/check", common));
        callSend.enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, final Response<Results<Token>> res) {
                Results<Token> results = res.body();
                IsLogin(results);
                dismissProgressDialog();
                edRemark.setText("");
                // On success the button row is hidden, the list reloads to show the new state, the
                // server message is toasted, and other listeners are told through EventBus with
                // the string updateIncomeStatus.
                if (results != null && results.isSuccess) {
                    ll_btn.setVisibility(View.GONE);
                    getOrders(true);
                    Toast.makeText(getActivity(), results.errorMsg, Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post("updateIncomeStatus");
                } else {
                    // When there is no body, the default network error string is shown in place of
                    // errorMsg.
                    CommonUI.showFailToast(getActivity(),
                            results != null ? results.errorMsg : getString(R.string.error_network_default));
                }
            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                LogUtils.e(t.getMessage());
                dismissProgressDialog();
                // A cancelled call, such as one cancelled by onDestroyView, ends quietly once the
                // dialog is dismissed. Any other failure shows a long network error toast.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    void defInit(String defaultRoom) {
        orderModel.search_type = "0";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests are cancelled before unbinding, and a cancelled Retrofit call then reports
        // through onFailure.
        if (call != null) {
            call.cancel();
        }
        if (callSend != null) {
            callSend.cancel();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }


    void ordersInitList() {

        mListAdapter = new IncomeAdapter(getActivity(), new OnActionListener<ResultIncome.IncomeDetailEntity>() {
            @Override
            public void onAction(Action action, ResultIncome.IncomeDetailEntity orderCodeDetailEntity) {
            }
        });
        // Pull to refresh resets search_type and reloads with the loading state and the dialog.
        mListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                defInit("全部");
                getOrders(true);
            }
        });
        mListView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mListView.setOnScrollChangeListener(new SwipeRefreshRecyclerView.OnScrollListener() {
            @Override
            public void OnScrollChange(boolean isReachBottom) {
                if (isReachBottom) {
                    getOrders(false);
                }
            }
        });

        mListView.setOnReloadBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("TAG", "setOnTryListener");
                getOrders(true);
            }
        });

        mListView.setAdapter(mListAdapter);
    }

    /**
     * All three buttons share this handler, and the remark text is read up front for each of them.
     */
    @OnClick({R.id.btn_submit_two, R.id.btn_submit_, R.id.btn_submit})
    public void onClick(View v) {
        String yj = edRemark.getText().toString();
        switch (v.getId()) {
            case R.id.btn_submit_two:
                getcallSend(true, yj);
                break;
            // Only the objection path needs remark text, and an empty field shows a toast and
            // sends nothing. btn_submit_two and btn_submit_ both confirm with whatever text is
            // there.
            case R.id.btn_submit:
                if (StringUtils.isEmpty(yj)) {
                    Toast.makeText(getActivity(), "请添加附议内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                getcallSend(false, yj);
                break;
            case R.id.btn_submit_:
                getcallSend(true, yj);
                break;
        }
    }
}
