/*
 * Holds scan statistics for one screen: box and tray code rules, tray context, a message text,
 * should-scan, scanned and unscanned counts, and the scanned box code list. Every value is stored
 * and returned as set.
 */
package com.wj.ps.bean;

import java.util.List;

public class StatisticsDataBean {
    /**
     * messageText holds the total count as text, so any numeric use needs parsing by the caller.
     */
    private String boxCodeRule,torrCodeRule,torrContext,messageText;//扫描规则,messageText 总件数
    /**
     * The three counts are independent: setting shouldScanCount 10 and scanCount 4 leaves
     * unScanCount at 0 until it is set to 6, because no code here derives one count from the
     * others.
     */
    private int shouldScanCount,scanCount,unScanCount;
    private List<BoxCodeListBean> boxCodeList;

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getBoxCodeRule() {
        return boxCodeRule;
    }

    public void setBoxCodeRule(String boxCodeRule) {
        this.boxCodeRule = boxCodeRule;
    }

    public String getTorrCodeRule() {
        return torrCodeRule;
    }

    public void setTorrCodeRule(String torrCodeRule) {
        this.torrCodeRule = torrCodeRule;
    }

    public int getShouldScanCount() {
        return shouldScanCount;
    }

    public void setShouldScanCount(int shouldScanCount) {
        this.shouldScanCount = shouldScanCount;
    }

    public int getScanCount() {
        return scanCount;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public int getUnScanCount() {
        return unScanCount;
    }

    public void setUnScanCount(int unScanCount) {
        this.unScanCount = unScanCount;
    }

    public String getTorrContext() {
        return torrContext;
    }

    public void setTorrContext(String torrContext) {
        this.torrContext = torrContext;
    }

    /**
     * Returns the stored list reference, null until setBoxCodeList is called.
     */
    public List<BoxCodeListBean> getBoxCodeList() {
        return boxCodeList;
    }

    public void setBoxCodeList(List<BoxCodeListBean> boxCodeList) {
        this.boxCodeList = boxCodeList;
    }
}
