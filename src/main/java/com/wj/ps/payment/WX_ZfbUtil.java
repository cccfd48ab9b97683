/*
 * Starts a WeChat payment through the WeChat open SDK: goPay creates an API handle for the given
 * context, registers the app id, then sends a PayReq carrying that same app id.
 */
package com.wj.ps.payment;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wj.ps.bean.PaymentWX_ZFDateBean;

public class WX_ZfbUtil {

    /**
     * 微信支付
     */
    public static void goPay(Context mContext, PaymentWX_ZFDateBean bean) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext,null);

        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();

        request.appId = "YOUR_WECHAT_APP_ID";
        api.sendReq(request);

    }
}
