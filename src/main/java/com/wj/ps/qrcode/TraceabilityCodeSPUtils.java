/*
 * Keeps the current order's scanned codes in SharedPreferences-backed storage and wraps the
 * traceability-code network requests for the scan screens. A normal list and a back-scan list are
 * stored as JSON strings beside the order number and order id they belong to. The read methods
 * drop a list when the caller's order no longer matches. The request methods post a SignBarBean
 * through RestClient, unwrap the Results envelope, hand the result to an InterfaceCallback and
 * show errors as toasts. The remaining helpers check a code against the scanned list, classify
 * codes by caller-supplied regular expressions and compute a list height from measured layouts.
 */
package com.wj.ps.qrcode;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.WelvaNix.Library.Utils.AppUtil;
import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.WelvaNix.Library.Utils.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.bean.BoxTorrDetailRspBean;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.SignBarBean;
import com.wj.ps.bean.StatisticsDataBean;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.service.RestClient;
import com.wj.ps.utils.InterfaceCallback;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TraceabilityCodeSPUtils {
    /**
     *  更新本地保存的条形码数据/二维码数据
     * @param activity
     */
    public static void setSPUBloo(Activity activity) {
        int versionCode = AppUtil.getVersionCode(activity);// 版本号

        boolean barcodebw = SPUtils.getInstance().getBoolean("barcodebw");//取出标记，是否已清除旧数据
        // Clears the cached normal list once, on the first run at version code 118 or later, and
        // the persisted barcodebw flag stops later runs from clearing it again. Example: at 117
        // nothing happens. At 118 the first call clears the list and sets the flag, and the second
        // call only reads the flag.
        if (versionCode >= 118) {
            if (!barcodebw) {
                SPUtils.getInstance().put("barcodebw", true);
                SPUtils.getInstance().put("bwqrcode", "");//清除原有的旧版小包码
            }
        }
    }

    /**
     * 保存扫码数据及订单信息
     * @param orderNo
     * @param isBackscan
     * @param orderId
     * @param bars
     */
    public static void setSPUtils(String orderNo, boolean isBackscan,String orderId, ArrayList<SignBarBean> bars) {
        // Each key holds one list, and saving replaces it. The normal list goes under "bwqrcode"
        // and the back-scan list under "bwBackscan". "orderNo" and "orderId" are shared by both
        // lists, so saving one list for a different order clears the other list.
        if (!isStoredKey("orderNo", orderNo) || !isStoredKey("orderId", orderId)) {
            SPUtils.getInstance().put(isBackscan ? "bwqrcode" : "bwBackscan", "");
        }
        // The whole list is written each time, so callers pass the complete current list, not just
        // the new codes.
        String json = JSONObject.toJSONString(bars);
        Log.e("转json","____  存  _____"+isBackscan+"____"+json);
        if (isBackscan) {
            SPUtils.getInstance().put("bwBackscan", json);//保存新添加的数据
        } else {
            SPUtils.getInstance().put("bwqrcode", json);//保存新添加的数据
        }
        // The order keys are written after the list, so the next save or read compares against
        // this order.
        SPUtils.getInstance().put("orderNo", orderNo);//保存新添加的数据
        SPUtils.getInstance().put("orderId",orderId);
    }

    private static boolean isStoredKey(String key, String value) {
        // A null value is compared as an empty string, so it matches a key that was never set or
        // was blanked.
        return SPUtils.getInstance().getString(key).equals(value == null ? "" : value);
    }

    /**
     * 获取缓存的条形码数据
     * @param type
     * @param orderNo
     * @param orderId
     * @return
     */
    public static ArrayList<SignBarBean> getSPUtils(int type, String orderNo, String orderId) {
        // type 1 checks the cache against orderNo, and 2 checks it against orderId. Any other
        // value skips the check and returns whatever list is stored. On a mismatch the stored key
        // is blanked with the list, so the next save sets the key again.
        if(type==1){
            if (!StringUtils.isEquals(orderNo, SPUtils.getInstance().getString("orderNo"))) {
                SPUtils.getInstance().put("orderNo", "");
                SPUtils.getInstance().put("bwqrcode", "");//把缓存的小包吗删除了
            }
        }else if(type==2){
            if (!StringUtils.isEquals(SPUtils.getInstance().getString("orderId"),orderId)) {
                SPUtils.getInstance().put("orderId","");
                SPUtils.getInstance().put("bwqrcode", "");//把缓存的小包吗删除了
            }
        }

        // When the stored string is empty this returns null, not an empty list, so callers must
        // check for null.
        String result = SPUtils.getInstance().getString("bwqrcode");
        Log.e("转json","__取___"+result);
        //列表初始化的所需数据
        if (!StringUtils.isEmpty(result)) {
            return (ArrayList) JSONObject.parseArray(result,SignBarBean.class);
        }
        return null;
    }
    /**
     * 获取缓存的反扫条形码数据
     * @param type
     * @param orderNo
     * @param orderId
     * @return
     */
    public static ArrayList<SignBarBean> getSPUtilsBackscan(int type, String orderNo, String orderId) {
        // Works like getSPUtils but for the back-scan list. A mismatch blanks the shared key too,
        // so a later getSPUtils call of the same type for a non-empty order will also count as a
        // mismatch and clear the normal list.
        if(type==1){
            if (!StringUtils.isEquals(orderNo, SPUtils.getInstance().getString("orderNo"))) {
                SPUtils.getInstance().put("orderNo", "");
                SPUtils.getInstance().put("bwBackscan", "");//把缓存的小包吗删除了
            }
        }else if(type==2){
            if (!StringUtils.isEquals(SPUtils.getInstance().getString("orderId"),orderId)) {
                SPUtils.getInstance().put("orderId","");
                SPUtils.getInstance().put("bwBackscan", "");//把缓存的小包吗删除了
            }
        }

        String result = SPUtils.getInstance().getString("bwBackscan");
        Log.e("转json","____反扫取_____"+result);
        //列表初始化的所需数据
        if (!StringUtils.isEmpty(result)) {
            return (ArrayList) JSONObject.parseArray(result,SignBarBean.class);
        }
        return null;
    }

    public static void getStatistics(String orderNo, String[] orderIds, InterfaceCallback<StatisticsDataBean> callback) {
        // The request carries only the order number and order ids, and other SignBarBean fields
        // stay at their defaults.
        SignBarBean signBarBean = new SignBarBean();
        signBarBean.orderNo = orderNo;
        signBarBean.orderIds = orderIds;
        RestClient.getService().queryStatistics(RestClient.getData("/api/v2/goods/trace/queryUniqueCodeCount", signBarBean)).enqueue(new Callback<Results<StatisticsDataBean>>() {
            @Override
            public void onResponse(Call<Results<StatisticsDataBean>> call, Response<Results<StatisticsDataBean>> response) {
                Results<StatisticsDataBean> body = response.body();
                // The callback runs only on a successful reply. A null body, a failed reply or a
                // network failure never calls it, so callers cannot wait on it to finish loading.
                if (body != null) {
                    if (body.isSuccess) {
                        StatisticsDataBean result = body.result;
                        callback.callback(result);
                    } else {
                        ToastUtils.showLong(body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<StatisticsDataBean>> call, Throwable t) {
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }



    /**
     * 反扫保存调接口
     */
    public static void getTraceBackScan(SignBarBean signBarBean, InterfaceCallback<String> callback) {
        // A non-empty string means success and "" means failure, and callers tell the outcomes
        // apart by emptiness. A null body (for example an HTTP error) gives "". A successful
        // reply with a null result throws at getMessageText.
        RestClient.getService().queryStatistics(RestClient.getData("/api/goods/trace/backScan/submit",signBarBean)).enqueue(new Callback<Results<StatisticsDataBean>>() {
            @Override
            public void onResponse(Call<Results<StatisticsDataBean>> call, Response<Results<StatisticsDataBean>> response) {
                Results<StatisticsDataBean> body = response.body();
                if (body != null) {
                    if (body.isSuccess) {
                        ToastUtils.showLong(body.result.getMessageText());
                        callback.callback("sssss");
                    } else {
                        callback.callback("");
                        ToastUtils.showLong(body.errorMsg);
                    }
                } else {
                    callback.callback("");
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<StatisticsDataBean>> call, Throwable t) {
                callback.callback("");
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 上传规则
     */
    public static void getTraceRule(InterfaceCallback<StatisticsDataBean> callback) {
        SignBarBean signBarBean = new SignBarBean();
        // The rule request carries only the stored login name, and the rule comes back in a
        // StatisticsDataBean through queryStatistics.
        signBarBean.loginName = PreferencesUtils.getString(ApplicationUtil.CONTEXT, "loginName");
        RestClient.getService().queryStatistics(RestClient.getData("/api/goods/trace/rule",signBarBean)).enqueue(new Callback<Results<StatisticsDataBean>>() {
            @Override
            public void onResponse(Call<Results<StatisticsDataBean>> call, Response<Results<StatisticsDataBean>> response) {
                Results<StatisticsDataBean> body = response.body();
                // As in the first getStatistics, the callback is skipped on a null body, a failed
                // reply or a network failure.
                if (body != null) {
                    if (body.isSuccess) {
                        StatisticsDataBean result=body.result;
                        callback.callback(result);
                    } else {
                        ToastUtils.showLong(body.errorMsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<Results<StatisticsDataBean>> call, Throwable t) {
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 根据条形码查询箱码信息
     */
    public static void setquery(SignBarBean signBarBean, InterfaceCallback<StatisticsDataBean> callback) {
        // Unlike the requests above, every outcome reaches the callback: the result on success and
        // null otherwise, so the caller can tell the two apart by null. A null body gives null
        // without a toast.
        RestClient.getService().queryBoxCode(RestClient.getData("/api/goods/trace/queryBoxCode",signBarBean)).enqueue(new Callback<Results<StatisticsDataBean>>() {
            @Override
            public void onResponse(Call<Results<StatisticsDataBean>> call, Response<Results<StatisticsDataBean>> response) {
                Results<StatisticsDataBean> body = response.body();
                if (body != null) {
                    if (body.isSuccess) {
                        StatisticsDataBean result=body.result;
                        callback.callback(result);
                    } else {
                        callback.callback(null);
                        ToastUtils.showLong(body.errorMsg);
                    }
                }else {
                    callback.callback(null);
                }
            }

            @Override
            public void onFailure(Call<Results<StatisticsDataBean>> call, Throwable t) {
                callback.callback(null);
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 查询上传反馈
     */
    public static void setqueryTraceSubmit(SignBarBean signBarBean, InterfaceCallback<String> callback) {
        // Same rules as getTraceBackScan: "aa" on success, "" on failure, including a null
        // body.
        RestClient.getService().queryTraceSubmit(RestClient.getData("/api/v2/goods/trace/submit",signBarBean)).enqueue(new Callback<Results<StatisticsDataBean>>() {
            @Override
            public void onResponse(Call<Results<StatisticsDataBean>> call, Response<Results<StatisticsDataBean>> response) {
                Results<StatisticsDataBean> body = response.body();
                if (body != null) {
                    if (body.isSuccess) {
                        ToastUtils.showLong(body.result.getMessageText());
                        callback.callback("aa");
                    } else {
                        callback.callback("");
                        ToastUtils.showLong(body.errorMsg);
                    }
                } else {
                    callback.callback("");
                    ToastUtils.showLong("网络异常,请检测网络");
                }
            }

            @Override
            public void onFailure(Call<Results<StatisticsDataBean>> call, Throwable t) {
                callback.callback("");
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * 查询已扫详细信息
     */
    public static void getStatistics(SignBarBean signBarBean, InterfaceCallback<BoxTorrDetailRspBean> callback) {
        // Overloads getStatistics with a full SignBarBean, a different endpoint and a different
        // result type. Every path calls back, with null for a failed reply, a null body or a
        // network error. Only the network error shows a toast.
        RestClient.getService().queryScanDetail(RestClient.getData("/api/goods/trace/scan/detail",signBarBean)).enqueue(new Callback<Results<BoxTorrDetailRspBean>>() {
            @Override
            public void onResponse(Call<Results<BoxTorrDetailRspBean>> call, Response<Results<BoxTorrDetailRspBean>> response) {
                Results<BoxTorrDetailRspBean> body = response.body();
                if (body != null) {
                    if (body.isSuccess) {
                        BoxTorrDetailRspBean result = body.result;
                        callback.callback(result);
                    }else {
                        callback.callback(null);
                    }

                }else{
                    callback.callback(null);
                }
            }

            @Override
            public void onFailure(Call<Results<BoxTorrDetailRspBean>> call, Throwable t) {
                ToastUtils.showLong("网络异常,请检测网络");
                callback.callback(null);
            }
        });
    }

    /**
     * 判断是否已经扫码过
     * @param qrcode
     * @param adapterData
     * @return
     */
    public static boolean setDuplicate(String qrcode,ArrayList<SignBarBean> adapterData){
        // Starts as true, so an empty list counts every code as new. The scan stops at the first
        // element whose unique code equals qrcode and then returns false. Example: with scanned
        // codes A and B, B gives false and C gives true.
        boolean isNew = true;
        // A null list throws NullPointerException here.
        for (int i = 0; i < adapterData.size(); i++) {
            String uniqueCode = adapterData.get(i).getUniqueCode();
            Log.e("开始扫描", "_____" + qrcode + "_____" + uniqueCode);
            // 去重判断 扫描上传一次后,不再从新上传
            if (StringUtils.isEquals(uniqueCode, qrcode)) {
                isNew = false;
                break;
            }
        }
        return isNew;
    }


    /**
     * 扫条码
     * 判断是小包码还是统一码
     */
    public static String setMatcher(String qrcode,String reg1,String reg2) {

        String type = "";
        // If either pattern is empty the code is left unclassified and "" is returned before
        // anything is compiled.
        if (StringUtils.isEmpty(reg1) || StringUtils.isEmpty(reg2)) {
            return "";
        }
        // Both patterns are compiled on every call, and a malformed one throws
        // PatternSyntaxException.
        Pattern p1 = Pattern.compile(reg1);
        Pattern p = Pattern.compile(reg2);
        Matcher m1 = p1.matcher(qrcode);
        Matcher m = p.matcher(qrcode);
        // reg1 is tried first, so a code matching both patterns is reported as "2". matches()
        // needs the whole code to fit, not just a part. Example: with reg1 \d{20} and reg2 \d+, a
        // 20-digit code gives "2", "123" gives "1" and "12a" gives "".
        if (m1.matches()) {
            type = "2";
        } else if (m.matches()) {
            type = "1";
        }
        return type;
    }
    /**
     * 扫二维码
     * 判断箱码是否符合规则
     */
    public static String setMatcherTuo(String tuopandata,String reg3) {
        String type ="";
        // Unlike setMatcher, reg3 is not checked first, so a null pattern throws here. The result
        // is "1" only when the whole string matches, and "" otherwise.
        Pattern p2 = Pattern.compile(reg3);

        Matcher m2 = p2.matcher(tuopandata);
        if (m2.matches()) {
            type="1";
        }
        return type;
    }

    /**
     * height（列表高度）
     */
    public static int setLayoutheight(int screenHeight, LinearLayout mCourierTitle, LinearLayout mCourierPrompt, LinearLayout mCourierNumber, LinearLayout mCourierRefusal) {
        // Each section is measured with UNSPECIFIED specs, so it reports its natural height
        // whatever its parent allows.
        mCourierTitle.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int titleheight = mCourierTitle.getMeasuredHeight();
        mCourierPrompt.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int promptheight = mCourierPrompt.getMeasuredHeight();
        mCourierNumber.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int numberheight = mCourierNumber.getMeasuredHeight();
        mCourierRefusal.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int refusalheight = mCourierRefusal.getMeasuredHeight();
        Log.e("screenHeightscree", "____高度_____" + titleheight + "____" + promptheight + "____" + numberheight + "____" + refusalheight);
        // Subtracts the four heights and a fixed 150 in the same pixel units. Example: a screen of
        // 1920 with sections of 120, 80, 100 and 90 gives 1920 - 390 - 150 = 1380. The result goes
        // negative if the sections fill the screen.
        return screenHeight - titleheight - promptheight - numberheight - refusalheight - 150;
    }

}
