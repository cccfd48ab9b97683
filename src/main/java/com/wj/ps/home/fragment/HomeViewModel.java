/*
 * Turns a list item's status codes into its label; status is checked first, and signMode matters
 * only for other status values.
 */
package com.wj.ps.home.fragment;

/**
 * Describe: 首页列表视图模型
 */
public class HomeViewModel {

    public static String getStatusText(int status, int signMode, int returnType) {
        if (status == 1) {
            return "完成装货";
        }
        if (status == 9) {
            return "到店签到";
        }
        if (status == 2) {
            return returnType == 1 ? "退货" : "签收";
        }
        if (signMode == 2) {
            return "自动签收";
        }
        return "已签收";
    }
}
