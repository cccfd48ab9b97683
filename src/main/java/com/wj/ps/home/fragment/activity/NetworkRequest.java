/*
 * Sends order-line sorting and exception-report requests through RestClient and turns each
 * asynchronous reply into calls on a NetworkRequestInterface. Each static method wraps its bean in
 * a RequestData with an API path and enqueues it on the getSortDistribution service call. Every
 * method handles the reply the same way: for any HTTP response it first calls onError(""), then
 * either calls onSuccess or toasts the server's errorMsg. A transport failure is logged and passed
 * to onError with the throwable's message.
 */
package com.wj.ps.home.fragment.activity;

import com.apkfuns.logutils.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.bean.CalculateDistance;
import com.wj.ps.bean.MapReportExceptionBean;
import com.wj.ps.bean.ModifyAddressBean;
import com.wj.ps.bean.Results;
import com.wj.ps.home.fragment.activity.bean.SortCommit;
import com.wj.ps.home.fragment.activity.bean.SortDistributionDateBean;
import com.wj.ps.service.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkRequest {
    /**
     * This raw-typed listener is set through setNetworkRequestInterface. The static request
     * methods below receive their own listener as a parameter instead.
     */
    public NetworkRequestInterface mNetworkRequestInterface;

    /**
     * 获取调度中的所有数据
     */
    public static void getDate(ModifyAddressBean bean, final NetworkRequestInterface<SortDistributionDateBean> mNetworkRequestInterface) {
        // RestClient.getData pairs the API path with the bean. All four methods call the same
        // getSortDistribution service method, and the path is the only part of the request that
        // differs between them.
        RequestData data = RestClient.getData("/api/order/line/sort/list", bean);

        RestClient.getService()
                .getSortDistribution(data)
                .enqueue(new Callback<Results<SortDistributionDateBean>>() {
                    @Override
                    public void onResponse(Call<Results<SortDistributionDateBean>> call, Response<Results<SortDistributionDateBean>> response) {
                        mNetworkRequestInterface.onError("");
                        // A null body, for example on a non-2xx status where Retrofit leaves
                        // body() null, ends the handling here with no toast and no onSuccess.
                        if (response.body() != null) {
                            // Because Results is used as a raw type, result comes back as an
                            // Object and has to be cast to SortDistributionDateBean.
                            Results results = response.body();
                            // Success needs both isSuccess and a non-null result. Otherwise the
                            // server's errorMsg is toasted and onSuccess is not called.
                            if (results.isSuccess && results.result != null) {
                                SortDistributionDateBean bean = (SortDistributionDateBean) results.result;
                                if (bean != null) {
                                    mNetworkRequestInterface.onSuccess(bean);
                                }
                            } else {
                                // The message shown comes from the server's errorMsg field.
                                ToastUtils.showLong(results.errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<SortDistributionDateBean>> call, Throwable throwable) {
                        LogUtils.e(throwable.getMessage());
                        // getMessage() can be null, so onError may receive null here instead of a
                        // string.
                        mNetworkRequestInterface.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * 保存调度单
     */
    public static void setCommit(SortCommit commit, final NetworkRequestInterface<String> mNetworkRequestInterface) {
        // The reply is parsed as SortDistributionDateBean but its result is ignored. Only
        // isSuccess matters, and onSuccess receives "".
        RequestData data = RestClient.getData("/api/order/line/sort/update", commit);

        RestClient.getService()
                .getSortDistribution(data)
                .enqueue(new Callback<Results<SortDistributionDateBean>>() {
                    @Override
                    public void onResponse(Call<Results<SortDistributionDateBean>> call, Response<Results<SortDistributionDateBean>> response) {
                        mNetworkRequestInterface.onError("");
                        if (response.body() != null) {
                            Results results = response.body();
                            // Only the isSuccess flag is read, so a null result does not stop
                            // onSuccess from being called.
                            if (results.isSuccess) {
                                mNetworkRequestInterface.onSuccess("");
                            } else {
                                ToastUtils.showLong(results.errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<SortDistributionDateBean>> call, Throwable throwable) {
                        LogUtils.e(throwable.getMessage());
                        mNetworkRequestInterface.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * 计算预计到达时间
     */
    public static void setCalculateDistance(CalculateDistance distance, final NetworkRequestInterface<String> mNetworkRequestInterface) {
        // As with setCommit, no value is read from the reply. On success onSuccess gets "" and
        // nothing else.
        RequestData data = RestClient.getData("/api/order/line/sort/navFutureTime", distance);

        RestClient.getService()
                .getSortDistribution(data)
                .enqueue(new Callback<Results<SortDistributionDateBean>>() {
                    @Override
                    public void onResponse(Call<Results<SortDistributionDateBean>> call, Response<Results<SortDistributionDateBean>> response) {
                        mNetworkRequestInterface.onError("");
                        if (response.body() != null) {
                            Results results = response.body();
                            // This is the same check as in setCommit: isSuccess alone decides
                            // between onSuccess("") and the errorMsg toast.
                            if (results.isSuccess) {
                                mNetworkRequestInterface.onSuccess("");
                            } else {
                                ToastUtils.showLong(results.errorMsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<SortDistributionDateBean>> call, Throwable throwable) {
                        LogUtils.e(throwable.getMessage());
                        mNetworkRequestInterface.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * 异常上报
     */
    public static void setReportException(MapReportExceptionBean bean, final NetworkRequestInterface<String> mNetworkRequestInterface) {
        // Same reply handling as setCommit: a toast on failure, and onSuccess("") on success. An
        // empty body (an HTTP error) is also toasted.
        RequestData data = RestClient.getData("/api/sendCar/abnormity/submit", bean);

        RestClient.getService()
                .getSortDistribution(data)
                .enqueue(new Callback<Results<SortDistributionDateBean>>() {
                    @Override
                    public void onResponse(Call<Results<SortDistributionDateBean>> call, Response<Results<SortDistributionDateBean>> response) {
                        mNetworkRequestInterface.onError("");
                        if (response.body() != null) {
                            Results results = response.body();
                            // Unlike the other three methods, this one handles both branches of
                            // the body check and always shows something on an HTTP response:
                            // either onSuccess or a toast.
                            if (results.isSuccess) {
                                mNetworkRequestInterface.onSuccess("");
                            } else {
                                ToastUtils.showLong(results.errorMsg);
                            }
                        } else {
                            ToastUtils.showLong("上报失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<Results<SortDistributionDateBean>> call, Throwable throwable) {
                        LogUtils.e(throwable.getMessage());
                        mNetworkRequestInterface.onError(throwable.getMessage());
                    }
                });
    }


    /**
     * onSuccess delivers the result. onError fires once for every HTTP response with "" and on a
     * network failure with the throwable's message. On Android, Retrofit runs these callbacks on
     * the main thread.
     */
    public interface NetworkRequestInterface<T> {
        /**
         * Called at most once per request, and only right after onError("") on the same response.
         */
        void onSuccess(T t);

        void onError(String errorMessage);
    }

    /**
     * The raw parameter type lets a listener of any result type be stored.
     */
    public void setNetworkRequestInterface(NetworkRequestInterface networkRequestInterface) {
        this.mNetworkRequestInterface = networkRequestInterface;
    }

}
