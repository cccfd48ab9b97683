package com.wj.ps.utils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.wj.ps.sign.adapter.SuperFenceBean;

/**
 * Posts the app's LiveEventBus events, each under its own key.
 */
public class LiveEventBusUtils {

    /** The chosen out-of-fence sign reason, observed by the sign screens. */
    public static final String LIVE_SIGN = "Live_Sign";
    /** Refreshes the wallet and shows the point ranking; observed by HomeActivity. */
    public static final String CURRENT_ASSETS = "mCurrentAssets";
    public static final String MESSAGE_NUMBER = "mMessageNumber";
    public static final String NEW_SENDCAR_LIST = "mNewSendcarList";

    private static volatile LiveEventBusUtils instance;

    public static LiveEventBusUtils getInstance() {
        if (instance == null) {
            synchronized (LiveEventBusUtils.class) {
                if (instance == null) {
                    instance = new LiveEventBusUtils();
                }
            }
        }
        return instance;
    }

    public void setSign(SuperFenceBean bean) {
        LiveEventBus.get(LIVE_SIGN, SuperFenceBean.class).post(bean);
    }

    public void setDriverInfo(String value) {
        LiveEventBus.get(CURRENT_ASSETS, String.class).post(value);
    }

    public void setMessageNumber(String value) {
        LiveEventBus.get(MESSAGE_NUMBER, String.class).post(value);
    }

    public void setNewSendcarList(String value) {
        LiveEventBus.get(NEW_SENDCAR_LIST, String.class).post(value);
    }
}
