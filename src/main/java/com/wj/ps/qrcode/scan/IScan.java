/*
 * Contract for scanner adapters: register a callback that receives each decoded string, trigger a
 * scan, unregister.
 */
package com.wj.ps.qrcode.scan;

public interface IScan {

    void register(OnCallBack aOnCallBack);

    void unregister();

    void start();

    interface OnCallBack{
        void callBack(String aUrl);
    }

}
