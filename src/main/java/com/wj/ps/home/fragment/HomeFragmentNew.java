package com.wj.ps.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.wj.ps.R;
import com.wj.ps.bean.ImmediateDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.BaseModel;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.customview.ImmediateImage;
import com.wj.ps.customview.MyButton;
import com.wj.ps.income.RefuelingActivity;
import com.wj.ps.person.MyOrderNewActivity;
import com.wj.ps.person.PersonActivity;
import com.wj.ps.push.PushActivity;
import com.wj.ps.qrcode.BwQRCodeAppActivity;
import com.wj.ps.service.RestClient;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The dispatch centre, first page of the home screen. Views are bound by
 * HomeFragmentNew_ViewBinding and every bound click goes to onClick(View).
 * <p>
 * The page greets the driver, shows how many temporary (immediate) orders are waiting and links to
 * the personal page, fuel stations, the scanner, the message centre and the driver's orders. Pull
 * to refresh reloads the waiting orders. In grab-sheet mode (opened from a new-order push, or set
 * by HomeActivity after request 99) the waiting orders are loaded at once and their entry is
 * highlighted.
 */
public class HomeFragmentNew extends BaseFragment {

    private static final String ARG_PARAM = "param";
    private static final String ACTION_IMMEDIATE = "/api/order/task/center/temp";

    @BindView(R.id.person)
    ImageView person;
    @BindView(R.id.czb)
    ImageView czb;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line)
    LinearLayout line;
    @BindView(R.id.mc)
    LinearLayout mClayout;
    @BindView(R.id.messageLinear)
    LinearLayout messageLinear;
    @BindView(R.id.ll_question)
    LinearLayout ll_question;
    @BindView(R.id.mesScan)
    ImageView mesScan;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.greetingTextView)
    TextView greetingTextView;
    @BindView(R.id.message_title)
    TextView message_title;
    @BindView(R.id.temTv)
    TextView temTv;
    @BindView(R.id.weatherCode)
    ImageView weatherCode;
    @BindView(R.id.mFixed)
    TextView mFixed;
    @BindView(R.id.mImmediateTitle)
    TextView mImmediateTitle;
    @BindView(R.id.mImmediate)
    RelativeLayout mImmediate;
    @BindView(R.id.mFixedLayout)
    LinearLayout mFixedLayout;
    @BindView(R.id.mImmediateNumber)
    TextView mImmediateNumber;
    @BindView(R.id.mImmediateImageView)
    ImmediateImage mImmediateImageView;
    @BindView(R.id.mMyButton)
    MyButton mMyButton;
    @BindView(R.id.tv_leader_tips)
    TextView tv_leader_tips;
    @BindView(R.id.tv_leader_look)
    TextView tv_leader_look;
    @BindView(R.id.mSearch)
    EditText mSearch;
    @BindView(R.id.mSearchBtn)
    TextView mSearchBtn;
    @BindView(R.id.mSearchNumber)
    TextView mSearchNumber;
    @BindView(R.id.mCancel)
    ImageView mCancel;
    @BindView(R.id.mMessage)
    TextView mMessage;

    private Unbinder mUnbinder;
    private boolean grabSheet;
    private Call<Results<ImmediateDataBean>> immediateCall;

    public static HomeFragmentNew newInstance(String param) {
        HomeFragmentNew fragment = new HomeFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns grab-sheet mode on or off. If the view already exists the waiting orders are reloaded
     * now; otherwise the flag is applied when the view is created.
     */
    public void setGrabSheet(boolean grabSheet) {
        this.grabSheet = grabSheet;
        if (mImmediate != null) {
            showGrabSheet();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        String name = PreferencesUtils.getString(getContext(), "userName");
        tvPerson.setText(TextUtils.isEmpty(name) ? PreferencesUtils.getString(getContext(), "loginName") : name);
        greetingTextView.setText(greeting());
        mImmediateTitle.setText("临时任务");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadImmediate();
            }
        });
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mCancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSearch.setText("");
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The driver's order list carries its own search; the typed text goes with it.
                startActivity(new Intent(getActivity(), MyOrderNewActivity.class)
                        .putExtra("keyword", mSearch.getText().toString().trim()));
            }
        });
        showGrabSheet();
        loadImmediate();
    }

    private void showGrabSheet() {
        mImmediate.setSelected(grabSheet);
        if (grabSheet) {
            scrollView.smoothScrollTo(0, mImmediate.getTop());
            loadImmediate();
        }
    }

    /**
     * Good morning / afternoon / evening by the hour of the day.
     */
    private static String greeting() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            return "早上好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }

    /**
     * Loads the first page of waiting temporary orders and shows their number.
     */
    private void loadImmediate() {
        BaseModel model = new BaseModel();
        model.loginName = PreferencesUtils.getString(getContext(), "loginName");
        immediateCall = RestClient.getService().getImmediateData(RestClient.getData(ACTION_IMMEDIATE, model));
        immediateCall.enqueue(new Callback<Results<ImmediateDataBean>>() {
            @Override
            public void onResponse(Call<Results<ImmediateDataBean>> call, Response<Results<ImmediateDataBean>> response) {
                if (swipeRefreshLayout == null) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                Results<ImmediateDataBean> body = response.body();
                if (body == null) {
                    return;
                }
                IsLogin(body);
                if (body.isSuccess) {
                    List<ImmediateDataBean.ListBean> list = body.result == null ? null : body.result.getList();
                    int count = list == null ? 0 : list.size();
                    mImmediateNumber.setText(String.valueOf(count));
                    mImmediateNumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                } else {
                    CommonUI.showFailToast(getActivity(), body.errorMsg);
                }
            }

            @Override
            public void onFailure(Call<Results<ImmediateDataBean>> call, Throwable t) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person:
                startActivity(new Intent(getActivity(), PersonActivity.class));
                break;
            case R.id.czb:
                startActivity(new Intent(getActivity(), RefuelingActivity.class));
                break;
            case R.id.mesScan:
                startActivity(new Intent(getActivity(), BwQRCodeAppActivity.class));
                break;
            case R.id.messageLinear:
            case R.id.mMessageLayout:
                startActivity(new Intent(getActivity(), PushActivity.class));
                break;
            case R.id.mFixed:
                startActivity(new Intent(getActivity(), MyOrderNewActivity.class));
                break;
            case R.id.mImmediate:
            case R.id.mImmediateImageView:
                setGrabSheet(!grabSheet);
                break;
            case R.id.greetingTextView:
            case R.id.mMyButton:
                swipeRefreshLayout.setRefreshing(true);
                loadImmediate();
                break;
            case R.id.tv_leader_tips:
            case R.id.tv_leader_look:
                tv_leader_tips.setVisibility(View.GONE);
                tv_leader_look.setVisibility(View.GONE);
                break;
            default:
                // start_ph and goE are bound too but have no screen of their own here.
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (immediateCall != null) {
            immediateCall.cancel();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
