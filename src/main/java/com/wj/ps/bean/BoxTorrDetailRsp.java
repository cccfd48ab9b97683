/*
 * Holds a text context and a verification result string, both with getters and setters.
 */
package com.wj.ps.bean;

public class BoxTorrDetailRsp {

    private String context;
    private String verifyResult;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }
}
