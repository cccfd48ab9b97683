/*
 * Lazily builds and caches a Retrofit ShiShiService for a second server, using Gson and an OkHttp
 * client with its default timeouts and retry. The client's interceptor passes each request on
 * unchanged, adding no headers. getData builds the same action/data RequestData envelope as the
 * other clients, but without logging.
 */
package com.wj.ps.service;

import com.wj.ps.Config;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.wj.ps.bean.request.RequestData;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClientErr {

    private static ShiShiService daoService;

    public static ShiShiService getService() {
        if (daoService == null) {
            Retrofit retrofit;
            String baseUrl = Config.server("http://www.portal.example/");

            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(RestClientErr.genericClient())
                    .build();
            daoService = retrofit.create(ShiShiService.class);
        }
        return daoService;
    }

    public static OkHttpClient genericClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // Rebuilding the request adds nothing, so it is forwarded as it is.
                        Request request = chain
                                .request()
                                .newBuilder()
                                .build();
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    static void isShowSucess(Context context) {

        // Shows an empty dialog with a system alert window type so it can appear outside an
        // activity, which requires the overlay permission.
        Dialog dialog = new Dialog(context);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }

    public static RequestData getData(String action, Object data) {
        RequestData<Object> requestData = new RequestData<>();
        requestData.action = action;
        requestData.data = data;
        return requestData;
    }

}
