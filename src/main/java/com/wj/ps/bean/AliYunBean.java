/*
 * Result of an upload step: a success flag plus the uploaded items, both as ImageBean objects and
 * as plain URL strings.
 */
package com.wj.ps.bean;

import java.util.List;

public class AliYunBean {
    /**
     * The accessors are isResult() and setResult, so bean-style mapping sees this property as
     * result.
     */
    private boolean isResult;
    private List<ImageBean> urlBeanList;
    private List<String> urlList;

    public boolean isResult() {
        return isResult;

    }

    public void setResult(boolean result) {
        isResult = result;
    }

    public List<ImageBean> getUrlBeanList() {
        return urlBeanList;
    }

    public void setUrlBeanList(List<ImageBean> urlBeanList) {
        this.urlBeanList = urlBeanList;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }
}
