package com.wj.ps.freetime;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.R;
import com.wj.ps.bean.FreeTimes;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.FreeTime;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.listener.OnActionListener;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.freetime.adapter.FreeTimeAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The free time slots the driver has reported, one row per day. Tapping a day opens
 * FreeTimeUpdateActivity to change it ("Data" = the day, "isUpdate" = true); the add button opens
 * it to report a new day. The list is loaded again whenever the screen comes back.
 */
public class FreeTimeActivity extends BaseActivity {

    /**
     * Action of the free-time list request. The save, update and delete requests of
     * FreeTimeUpdateActivity use the same "/api/task/...CarFreeTime" family.
     */
    private static final String ACTION_QUERY = "/api/task/queryCarFreeTime";

    private FreeTimeAdapter adapter;
    private TextView mEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_time);
        setTitle("空闲时间");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        mEmpty = findViewById(R.id.mEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FreeTimeAdapter(this, new OnActionListener<FreeTimes.CarFreeTimeDay>() {
            @Override
            public void onAction(Action actionCode, FreeTimes.CarFreeTimeDay info) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", info);
                bundle.putBoolean("isUpdate", true);
                startActivity(new Intent(FreeTimeActivity.this, FreeTimeUpdateActivity.class).putExtras(bundle));
            }
        });
        adapter.setNoMoreData(true);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.mAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isUpdate", false);
                startActivity(new Intent(FreeTimeActivity.this, FreeTimeUpdateActivity.class).putExtras(bundle));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        queryFreeTime();
    }

    private void queryFreeTime() {
        showProgressDialog();
        FreeTime freeTime = new FreeTime();
        freeTime.loginName = PreferencesUtils.getString(this, "loginName");
        RestClient.getService().queryFreeTime(RestClient.getData(ACTION_QUERY, freeTime))
                .enqueue(new Callback<Results<List<FreeTimes>>>() {
                    @Override
                    public void onResponse(Call<Results<List<FreeTimes>>> call, Response<Results<List<FreeTimes>>> response) {
                        dismissProgressDialog();
                        Results<List<FreeTimes>> body = response.body();
                        if (body == null) {
                            return;
                        }
                        IsLogin(body);
                        if (!body.isSuccess) {
                            CommonUI.showFailToast(FreeTimeActivity.this, body.errorMsg);
                            return;
                        }
                        // The days of every car are listed together, in the order received.
                        List<FreeTimes.CarFreeTimeDay> days = new ArrayList<>();
                        if (body.result != null) {
                            for (FreeTimes car : body.result) {
                                if (car.carFreeTimeDay != null) {
                                    days.addAll(car.carFreeTimeDay);
                                }
                            }
                        }
                        adapter.setData(days);
                        mEmpty.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<Results<List<FreeTimes>>> call, Throwable t) {
                        dismissProgressDialog();
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                });
    }
}
