/*
 * Lets the user pick a city and then a company in it, and hands cityName and companyId back to the
 * caller through setResult. onCreate sets up two lists over the shared list and newList. It then
 * either shows a location-permission explanation or starts locating. The location callback stores
 * the city and coordinates in Config and calls getList, which fetches the cities for Config.city
 * and fills list. Tapping a city goes through setReformEnter, which returns at once for a single
 * company or opens a company dialog, with setDialog as a second level for subordinate companies;
 * typing in the search box filters list into newList.
 */
package com.wj.ps.register;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.wj.ps.Config;
import com.wj.ps.R;
import com.wj.ps.baidu.LocationService;
import com.wj.ps.bean.CompanyCityBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.Common;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.dialog.PermissionDpUtils;
import com.wj.ps.register.adapter.CompanyCityListAdpter;
import com.wj.ps.register.adapter.DialogAdapter;
import com.wj.ps.register.adapter.DialogAdapter2;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.dialog.DialogNewYesInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCityActivity extends BaseActivity {
    /**
     * Pending city-list request, kept so onDestroy can cancel it; onFailure ignores that
     * cancellation.
     */
    Call<Results<CompanyCityBean>> call;
    List<String> listStr = null;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.city)
    TextView city;
    /**
     * Full city list from the last successful response; both the main adapter and the search
     * filter read this same instance, so it is cleared and refilled in place rather than
     * reassigned.
     */
    List<CompanyCityBean.OpenCompanyCityBean> list;
    CompanyCityListAdpter companyCityListAdpter;
    CompanyCityBean companyCityBean;
    /**
     * Request body reused by every getList call; only its city field is set there, from
     * Config.city.
     */
    Common login = new Common();
    LocationService locationService;
    @BindView(R.id.et_search_key)
    EditText et_search_key;
    @BindView(R.id.searchListView)
    ListView searchListView;
    CompanyCityListAdpter searchListAdpter;
    InputMethodManager imm;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    /**
     * Search results, a subset of list rebuilt by the text watcher; the search adapter holds this
     * instance, so it must be mutated, never reassigned.
     */
    List<CompanyCityBean.OpenCompanyCityBean> newList = new ArrayList<>();
    BounceTopEnter mBasIn;
    SlideBottomExit mBasOut;
    /**
     * First-level company dialog from setReformEnter; setDialog dismisses it and its back button
     * shows it again.
     */
    private AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city2);
        ButterKnife.bind(this);
        // Accepts the location SDK privacy terms before local() builds any LocationService.
        LocationClient.setAgreePrivacy(true);
        setTitle("选择城市");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        list = new ArrayList<>();
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        companyCityListAdpter = new CompanyCityListAdpter(this, list);
        listView.setAdapter(companyCityListAdpter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                CompanyCityBean.OpenCompanyCityBean bean = list.get(position);
                setReformEnter(bean);
            }

        });

        searchListAdpter = new CompanyCityListAdpter(this, newList);
        searchListView.setAdapter(searchListAdpter);
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CompanyCityBean.OpenCompanyCityBean bean = newList.get(position);
                setReformEnter(bean);
                imm.hideSoftInputFromWindow(et_search_key.getWindowToken(), 0);
            }
        });

        et_search_key.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ll_search.setVisibility(View.VISIBLE);
                }
            }
        });

        et_search_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilt from scratch on every edit, and an empty key leaves newList empty, so
                // clearing the box blanks the results instead of showing every city; a non-empty
                // key keeps each city whose name contains it, in list order.
                newList.clear();
                String key = s.toString();
                if (!TextUtils.isEmpty(key)) {
                    for (CompanyCityBean.OpenCompanyCityBean bean : list) {
                        if (bean.getCityName().contains(key)) {
                            newList.add(bean);
                        }
                    }
                }
                searchListAdpter.notifyDataSetChanged();
            }
        });

        // Android 6.0以上，先弹出位置权限说明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionDialog();
        } else {
            local();
        }
    }

    @Override
    protected void onDestroy() {
        // Null when local() never ran, for example after the permission explanation was declined.
        if (locationService != null) {
            locationService.stop();
        }
        if (call != null) call.cancel();
        super.onDestroy();
    }

    private void permissionDialog() {
        PermissionDpUtils.getInstance().setLocation(this, new DialogNewYesInterface<Boolean>() {
            @Override
            public void onConfirm(Boolean aBoolean) {
                Log.e("权限说明弹窗", "____" + aBoolean);
                // On refusal the list still loads, using whatever Config.city already holds, and
                // the header shows the failure text in red.
                if (aBoolean) {
                    local();
                } else {
                    city.setText("定位失败，请选择以下城市");
                    city.setTextColor(getResources().getColor(R.color.zyw_price_red));
                    getList();
                }
            }
        }, "星云快送需要使用到您的位置权限，位置权限主要用于城市定位。若拒绝存储权限和定位权限，部分功能可能无法正常使用。是否同意！",
                "请在设置中打开位置权限在进行相关操作");
    }

    void local() {
        // The progress dialog is dismissed only in onReceiveLocation, so it stays up until the
        // first location result arrives.
        showProgressDialog();

        locationService = new LocationService(this);
        locationService.registerListener(new BaseLocationListener(this));
        locationService.start();
    }

    public void setReformEnter(CompanyCityBean.OpenCompanyCityBean bean) {
        // Three outcomes: exactly one company and no subordinate list returns immediately;
        // otherwise any non-empty company list opens a dialog; an empty company list does nothing.
        // Example: one company plus a non-null subordinate list takes the dialog branch.
        if (bean.getCompanyList().size() == 1 && bean.getUnderCompanyList() == null) {
            Intent intent = new Intent();
            intent.putExtra("cityName", bean.getCityName());
            intent.putExtra("companyId", bean.getCompanyList().get(0).getCompanyId() + "");
            setResult(RESULT_OK, intent);
            finish();
        } else if (bean.getCompanyList().size() > 0) {
            final ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
            // With subordinate companies, one extra row carrying extraContent is appended after
            // the companies, so 3 companies give 4 rows and index 3 is the extra row.
            if (bean.getUnderCompanyList() != null && bean.getUnderCompanyList().size() > 0) {
                for (CompanyCityBean.CompanyListBean company : bean.getCompanyList()) {
                    mMenuItems.add(new DialogMenuItem(company.getCompanyName(), 0));
                }
                mMenuItems.add(bean.getCompanyList().size(), new DialogMenuItem(bean.getExtraContent(), 0));
            } else
                for (CompanyCityBean.CompanyListBean company : bean.getCompanyList()) {
                    mMenuItems.add(new DialogMenuItem(company.getCompanyName(), 0));
                }
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_selectcity, null);
            RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);

            mDialog = new AlertDialog.Builder(this)
                    .create();
            // The custom view is set after show(), replacing the dialog's default content.
            mDialog.show();
            mDialog.setContentView(view);

            recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            DialogAdapter adapter = new DialogAdapter(this);
            // The adapter receives a fixed placeholder text when extraContent is empty.
            if (StringUtils.isEmpty(bean.getExtraContent()))
                adapter.setList(mMenuItems, "无");
            else
                adapter.setList(mMenuItems, bean.getExtraContent());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setDialogListener(new DialogAdapter.DialogListener() {
                @Override
                public void onItem(int position) {
                    if (bean.getUnderCompanyList() != null && bean.getUnderCompanyList().size() > 0) {
                        // The last row is the extra row appended above, so it opens the
                        // subordinate-company dialog; any other position indexes straight into
                        // getCompanyList because the companies fill rows 0 to n-1.
                        if ((mMenuItems.size() - 1) == position) {
                            setDialog(bean.getUnderCompanyList(), bean);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("cityName", bean.getCityName());
                            intent.putExtra("companyId", bean.getCompanyList().get(position).getCompanyId() + "");
                            setResult(RESULT_OK, intent);
                            mDialog.dismiss();
                            finish();
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("cityName", bean.getCityName());
                        intent.putExtra("companyId", bean.getCompanyList().get(position).getCompanyId() + "");
                        setResult(RESULT_OK, intent);
                        mDialog.dismiss();
                        finish();
                    }
                }
            });

        }
    }

    /**
     * Second-level dialog listing subordinate companies; it is shown before mDialog is dismissed,
     * and picking a row returns that subordinate company's id together with the parent city's
     * name.
     */
    public void setDialog(List<CompanyCityBean.CompanyListBean> companyList, CompanyCityBean.OpenCompanyCityBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_selectcity, null);
        RecyclerView recyclerView = view.findViewById(R.id.mRecyclerView);
        TextView mBack_dialog = view.findViewById(R.id.mBack_dialog);
        AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                .create();
        mAlertDialog.show();
        mAlertDialog.setContentView(view);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        DialogAdapter2 adapter = new DialogAdapter2(this);
        // The cast requires the caller to pass an ArrayList; any other List implementation throws
        // ClassCastException here.
        adapter.setList((ArrayList<CompanyCityBean.CompanyListBean>) companyList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        mDialog.dismiss();
        adapter.setDialogListener(new DialogAdapter2.DialogListener() {
            @Override
            public void onItem(int position) {
                Intent intent = new Intent();
                intent.putExtra("cityName", bean.getCityName());
                intent.putExtra("companyId", bean.getUnderCompanyList().get(position)
                        .getCompanyId() + "");
                setResult(RESULT_OK, intent);
                mAlertDialog.dismiss();
                finish();
            }
        });
        mBack_dialog.setVisibility(View.VISIBLE);
        // Back shows the first-level dialog again; mDialog was only dismissed, not rebuilt, so its
        // adapter and listener still apply.
        mBack_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.show();
                mAlertDialog.dismiss();
            }
        });
    }

    // 尝试唤起加盟城市加盟公司选择框
    public void enter(final CompanyCityBean.OpenCompanyCityBean bean) {
        // Variant of setReformEnter that ignores subordinate companies: one company returns
        // immediately, two or more open a titled list dialog, and zero does nothing.
        if (bean.getCompanyList().size() == 1) {
            Intent intent = new Intent();
            intent.putExtra("cityName", bean.getCityName());
            intent.putExtra("companyId", bean.getCompanyList().get(0).getCompanyId() + "");
            setResult(RESULT_OK, intent);
            finish();
        } else if (bean.getCompanyList().size() > 1) {
            final ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
            for (CompanyCityBean.CompanyListBean company : bean.getCompanyList()) {
                mMenuItems.add(new DialogMenuItem(company.getCompanyName(), 0));
            }
            final NormalListDialog dialog = new NormalListDialog(this, mMenuItems);
            dialog.title("请选择加盟公司")
                    .showAnim(mBasIn)
                    .dismissAnim(mBasOut)
                    .show();
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", bean.getCityName());
                    intent.putExtra("companyId", bean.getCompanyList().get(position).getCompanyId() + "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    void getList() {
        // Sends the city stored by onReceiveLocation, or the earlier Config.city value when
        // locating failed or was refused.
        login.city = Config.city;
        call = RestClient.getService().getCityForCom(RestClient.getData("/openApi/v3/company", login));
        call.enqueue(new Callback<Results<CompanyCityBean>>() {
            @Override
            public void onResponse(Call<Results<CompanyCityBean>> call, Response<Results<CompanyCityBean>> response) {
                // A null body, as Retrofit gives for a non-2xx response, and a successful result
                // with no cities both leave the list and header unchanged without any message.
                if (response.body() != null) {

                    Results<CompanyCityBean> results = response.body();

                    if (results.isSuccess) {
                        companyCityBean = results.result;
                        if (companyCityBean == null || companyCityBean.getCompanyList() == null || companyCityBean.getCompanyList().size() == 0) {
                        } else {
                            list.clear();
                            list.addAll(companyCityBean.getCompanyList());
                            companyCityListAdpter.notifyDataSetChanged();
                            // The header changes only when cities came back; isOpen chooses
                            // between showing Config.city and the failure text.
                            setCity(companyCityBean.isOpen());
                        }
                    } else {
                        ToastUtils.showLong(results.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<CompanyCityBean>> call, Throwable t) {
                // Cancellation from onDestroy also arrives here; returning keeps the network-error
                // toast from showing after the activity is gone.
                if (call.isCanceled()) return;
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 定位结果监听类
     */
    class BaseLocationListener extends BDAbstractLocationListener {
        private Context mContext;

        public BaseLocationListener(Context context) {
            mContext = context;

        }

        /**
         * 定位请求回调函数
         *
         * @param location 定位结果
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stopping on the first result makes this a one-shot lookup; getList then runs whether
            // or not an address was resolved.
            dismissProgressDialog();
            locationService.stop();
            String address = location.getAddrStr();

            // A non-null address string is the success test; the city and coordinates are kept as
            // strings in Config, and the country name is stripped from the address.
            if (address != null) {
                Config.city = "" + location.getCity();
                Config.latitude = "" + location.getLatitude();
                Config.longitude = "" + location.getLongitude();
                Config.localAddress = address.replace("中国", "");
            } else {
                city.setText("定位失败，请选择以下城市");
                city.setTextColor(getResources().getColor(R.color.zyw_price_red));
            }
            getList();
        }

    }

    /**
     * With an empty Config.city the header keeps its current text.
     */
    private void setCity(boolean isOpen) {
        if (!TextUtils.isEmpty(Config.city)) {
            city.setText(isOpen ? Config.city : "定位失败，请选择以下城市");
            city.setTextColor(getResources().getColor(isOpen ? R.color.black_40 : R.color.zyw_price_red));
        }
    }

    @OnClick({R.id.city, R.id.title_right_tv, R.id.ll_search, R.id.myCity})
    public void onClick(View view) {
        // Both hide the search overlay and clear focus, so the focus listener can show the overlay
        // again on the next tap into the box.
        switch (view.getId()) {
            case R.id.ll_search:
            case R.id.title_right_tv:    //隐藏
                et_search_key.clearFocus();
                ll_search.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(et_search_key.getWindowToken(), 0);
                break;
            case R.id.myCity:
            case R.id.city:    //我的位置
                // A tap acts only when the server marked the city open and sent its open-city
                // entry; otherwise it does nothing.
                if (companyCityBean != null && companyCityBean.isOpen() && companyCityBean.getOpenCompanyCity() != null) {
                    setReformEnter(companyCityBean.getOpenCompanyCity());
                }
                break;
        }
    }
}
