package com.wj.ps.payment;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wj.ps.Config;
import com.wj.ps.bean.PaymentWX_ZFDateBean;

/**
 * Starts a WeChat payment from the parameters the server prepared. The result comes back to the
 * app's WeChat pay entry activity, not to the caller.
 */
public class PayUtil {

    /** Fixed package value the WeChat client expects for app payments. */
    private static final String PACKAGE_VALUE = "Sign=WXPay";

    /**
     * Pays with the parameters of a deposit or fuel order.
     */
    public static void goPay(Context context, PayBean bean) {
        if (bean == null) {
            return;
        }
        sendPayReq(context, bean.getPartnerId(), bean.getPrepayId(), bean.getNonceStr(),
                bean.getTimeStamp(), bean.getSign());
    }

    /**
     * Pays collected goods money with the parameters returned by the hand-in request.
     */
    public static void goPay1(Context context, PaymentWX_ZFDateBean bean) {
        if (bean == null) {
            return;
        }
        sendPayReq(context, bean.getPartnerId(), bean.getPrepayId(), bean.getNonceStr(),
                bean.getTimeStamp(), bean.getSign());
    }

    private static void sendPayReq(Context context, String partnerId, String prepayId,
                                   String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(Config.APP_ID);
        PayReq request = new PayReq();
        request.appId = Config.APP_ID;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = PACKAGE_VALUE;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        api.sendReq(request);
    }
}
