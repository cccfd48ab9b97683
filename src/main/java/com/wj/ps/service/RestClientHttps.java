/*
 * Lazily builds and caches a Retrofit RestService for the main API, set up like RestClient but
 * with OkHttp's default timeouts and retry, and without the imeiCode header. Each request gets
 * timestamp, token, version and agent headers added by an interceptor, which reads them from
 * Config at send time. isShowSucess and getData repeat RestClient's confirmation dialog and
 * RequestData envelope.
 */
package com.wj.ps.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.apkfuns.logutils.LogUtils;
import com.wj.ps.Config;
import com.wj.ps.bean.request.RequestData;

import java.io.IOException;
import java.text.SimpleDateFormat;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientHttps {

    private static RestService daoService;

    public static RestService getService() {
        // Each client class keeps its own static instance, so this one is built separately from
        // RestClient's even for the same base URL.
        if (daoService == null) {
            Retrofit retrofit;
            String baseUrl = Config.server("https://service.example/");
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(RestClientHttps.genericClient())
                    .build();
            daoService = retrofit.create(RestService.class);
        }
        return daoService;
    }

    public static OkHttpClient genericClient() {

        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        // The format pads milliseconds to three digits, so the time part
                        // 09:30:00.005 becomes 093000005.
                        String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(System.currentTimeMillis());

                        Request request = chain
                                .request()
                                .newBuilder()
                                .addHeader("timestamp", timestamp)//时间戳,格式：yyyyMMddHHmmssSSS；
                                .addHeader("token", Config.token)
                                .addHeader("appVersionCode", Config.version)//app版本号
                                .addHeader("cAgent", "android")//终端类型
                                .build();

                        return chain.proceed(request);
                    }
                })
                .build();
    }

    /**
     * Only the negative button dismisses explicitly; the positive button has no action of its own.
     */
    static void isShowSucess(Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("是否确认订单");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The empty log call runs for every envelope built.
     */
    public static RequestData getData(String action, Object data) {
        RequestData<Object> requestData = new RequestData<>();
        requestData.action = action;
        requestData.data = data;
        LogUtils.e("");
        return requestData;
    }
}
