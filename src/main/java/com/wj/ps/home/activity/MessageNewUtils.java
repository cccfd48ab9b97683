package com.wj.ps.home.activity;

import android.content.Context;
import android.util.Log;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.bean.MessageNewBean;
import com.wj.ps.bean.NotifyListBean;
import com.wj.ps.bean.NotifyreadBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.request.order.MesModel;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.ResultInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method posts an endpoint path and model through RestClient.getData and reports back via
 * ResultInterface. Retrofit delivers these callbacks on the main thread, so toasts and UI work are
 * allowed there.
 */
public class MessageNewUtils {
    /**
     * 查询未读消息数量
     */
    public void setNotifyCount(Context context, ResultInterface<String> resultInterface) {
        MesModel model = new MesModel();
        // Every request identifies the user by the stored loginName.
        model.loginName = PreferencesUtils.getString(context, "loginName");
        RequestData jm = RestClient.getData("/api/driver/notify/count", model);

        RestClient.getService().setNotifyCount(jm).enqueue(new Callback<Results<String>>() {
                    @Override
                    public void onResponse(Call<Results<String>> call, Response<Results<String>> response) {
                        //拿到返回数据
                        Results<String> body = response.body();

                        if (body != null) {
                            if (body.isSuccess) {
                                resultInterface.onResult(body.result);
                            } else {
                                ToastUtils.showLong(body.errorMsg);
                                resultInterface.onError("");
                            }
                        } else {
                            resultInterface.onError("");
                        }

                    }

                    @Override
                    public void onFailure(Call<Results<String>> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        resultInterface.onError(t.getMessage());
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                }

        );
    }

    /**
     * 消息中心tag标签列表查询
     */
    public void setTypeList(Context context, ResultInterface<List<MessageNewBean>> resultInterface) {

        MesModel mesModel = new MesModel();
        mesModel.loginName = PreferencesUtils.getString(context, "loginName");
        RequestData jm = RestClient.getData("/api/driver/notify/type/list", mesModel);

        RestClient.getService().setTypeList(jm).enqueue(new Callback<Results<List<MessageNewBean>>>() {
                    @Override
                    public void onResponse(Call<Results<List<MessageNewBean>>> call, Response<Results<List<MessageNewBean>>> response) {
                        Results<List<MessageNewBean>> body = response.body();
                        if (body != null) {
                            if (body.isSuccess) {
                                List<MessageNewBean> result = body.result;
                                // A null or empty result skips flagging and is still passed on
                                // unchanged.
                                if (result != null && result.size() > 0) {

                                    //通知多于两条时标记
                                    for (int i = 0; i < result.size(); i++) {
                                        MessageNewBean messageNewBean = result.get(i);
                                        List<NotifyListBean> notifyList = messageNewBean.getNotifyList();
                                        // A null notifyList leaves the flag at whatever the bean
                                        // already holds.
                                        if (notifyList != null) {
                                            // Three or more notifications set the flag to true.
                                            // For example, 3 gives true and 2 gives false.
                                            if (notifyList.size() <= 2) {
                                                messageNewBean.setBoolean(false);
                                            } else {
                                                messageNewBean.setBoolean(true);
                                            }
                                        }

                                    }
                                }
                                resultInterface.onResult(result);

                            } else {
                                ToastUtils.showLong(body.errorMsg);
                                // Unlike the other two requests, this one forwards the server's
                                // errorMsg to onError.
                                resultInterface.onError(body.errorMsg);
                            }
                        } else {
                            resultInterface.onError("");
                        }

                    }

                    //请求异常以后回调该方法
                    @Override
                    public void onFailure(Call<Results<List<MessageNewBean>>> call, Throwable t) {

                        // Log.e is given the exception message, which may be null.
                        Log.e("错误", t.getMessage());
                        resultInterface.onError("");

                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                }

        );
    }


    /**
     * 设置已读
     */

    public void setNotifyread(Context context, ResultInterface<String> resultInterface, int type) {
        NotifyreadBean notifyreadBean = new NotifyreadBean();
        notifyreadBean.loginName = PreferencesUtils.getString(context, "loginName");
        // The type comes from the clicked message and selects which category is marked read.
        notifyreadBean.type = type;

        RequestData jm = RestClient.getData("/api/driver/notify/read", notifyreadBean);

        RestClient.getService().setNotifyread(jm).enqueue(new Callback<Results<MessageNewBean>>() {
                    @Override
                    public void onResponse(Call<Results<MessageNewBean>> call, Response<Results<MessageNewBean>> response) {
                        Results<MessageNewBean> body = response.body();
                        if (body != null) {
                            if (body.isSuccess) {
                                // Goes through Object because String and MessageNewBean are
                                // unrelated types, so a direct cast would not compile.
                                String result = (String) (Object) body.result;
                                resultInterface.onResult(result);


                            } else {
                                ToastUtils.showLong(body.errorMsg);
                                // Every failure path here reports an empty error string.
                                resultInterface.onError("");
                            }
                        } else {
                            resultInterface.onError("");
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<MessageNewBean>> call, Throwable t) {
                        LogUtils.e(t.getMessage());
                        resultInterface.onError("");
                        ToastUtils.showLong("网络异常,请检测网络");
                    }
                }

        );
    }
}
