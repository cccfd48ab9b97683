/*
 * Implements IScan with empty methods, so registering, starting and unregistering have no effect.
 */
package com.wj.ps.qrcode.scan;

public class LC606Scan implements IScan {


    @Override
    public void register(OnCallBack aOnCallBack) {
    }

    @Override
    public void unregister() {

    }

    @Override
    public void start() {

    }
}
