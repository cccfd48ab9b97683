/*
 * Same shape as Results, but result is fixed to a list of iPmsOtaOrder.
 */
package com.wj.ps.bean;

import java.util.List;

public class ResultsCommonTest {
    public boolean isSuccess;
    public String errorMsg;
    public int errorCode;
    public List<iPmsOtaOrder> result;
}
