/*
 * Uploads the current position together with a locally saved history of positions, on a repeating
 * timer. onCreate starts a Handler loop that first fires after one second. Each run reschedules
 * itself by Config.mTimer. It then acts only when Config.latitude is set and the "uploadLocation"
 * preference holds a JSON array: it parses that array and passes the list to getCallCount.
 * getCallCount sends the login name, coordinates, Config.mAndroidID and the history. On a
 * successful response it empties Config.mUploadList and the stored preference. onDestroy removes
 * the pending run, which ends the loop.
 */
package com.wj.ps.baidu;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wj.ps.Config;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.UploadLocationBean;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushLocationService extends Service {
    Handler handler = null;
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Rescheduling comes first, so the loop keeps running even when the checks below skip
            // the upload or parsing throws.
            handler.postDelayed(this, Config.mTimer);// 间隔 Config.mTimer 后再次执行
            if (!StringUtils.isEmpty(Config.latitude)) {
                // History is kept only as a JSON array string under this key; an empty string
                // means no upload, even when a current position is known.
                String location = SPUtils.getInstance().getString("uploadLocation", "");
                if (!StringUtils.isEmpty(location)) {
                    try {
                        // 把jsonArray转换为list集合
                        ArrayList<UploadLocationBean> historyLocations = (ArrayList<UploadLocationBean>) JSONObject.parseArray(location, UploadLocationBean.class);
                        getCallCount(historyLocations);
                    } catch (Exception e) {
                    }
                }
            }
        }
    };
    Call<Results<Token>> callCount;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Service 被创建时调用
     */
    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        handler.postDelayed(runnable, 1000);// 打开定时器，1秒后执行runnable操作
    }

    /**
     * 上传当前位置及历史位置
     */
    void getCallCount(ArrayList<UploadLocationBean> historyLocations) {
        // Without a login name no request is built, and the stored history stays for a later run.
        if (StringUtils.isEmpty(Config.LoginName)) {
            return;
        }
        String urlData = "/openApi/user/uploadLocation";
        UploadLocationBean bean = new UploadLocationBean();
        bean.loginName = Config.LoginName;
        bean.latitude = Config.latitude;
        bean.longitude = Config.longitude;
        bean.imeiCode = Config.mAndroidID;
        bean.historyLocations = historyLocations;
        callCount = RestClient.getService().orderTaskList(RestClient.getData(urlData, bean));
        callCount.clone().enqueue(new Callback<Results<Token>>() {
            @Override
            public void onResponse(Call<Results<Token>> call, Response<Results<Token>> response) {

                try {
                    // Both the in-memory list and the preference are cleared only when isSuccess
                    // is true; a failure keeps them for the next timer run.
                    if (response.body().isSuccess) {
                        Config.mUploadList.clear();
                        SPUtils.getInstance().put("uploadLocation", "");
                    }
                } catch (Exception e) {
                    Log.e("uploadLocationd", "__" + e.getMessage());

                }

            }

            @Override
            public void onFailure(Call<Results<Token>> call, Throwable t) {
                Log.e("uploadLocationd", "__" + t.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);// 关闭定时器处理
            handler = null;
        }
    }
}
