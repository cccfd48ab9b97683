/*
 * Static helpers for the batch screens with no state of their own. Two of them evaluate a list of
 * orders: one checks whether returns match the orders in state 2, and one counts the checked
 * orders. The dialog helpers ask for confirmation and call the given InterfaceCallback with an
 * empty string only when the user confirms. setBatchCarryGoods speaks a prompt and, on confirm,
 * opens setBatchDialog, so loading takes two confirmations before the callback runs.
 */
package com.wj.ps.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wj.ps.bean.BatchBean;
import com.wj.ps.common.ApplicationUtil;
import com.wj.ps.utils.InterfaceCallback;

import java.util.ArrayList;

/**
 * 批量处理的逻辑类
 */

public class BatchViewModel {
    /**
     * 是否满足批量退货需求
     */
    public static boolean getReturnOfGoods(int currentState, ArrayList<BatchBean.OrderListBean> temporaryBatchData) {
        // Only currentState 2 can produce true; any other state returns false without looking at
        // the list.
        boolean allReturned = false;
        if (currentState == 2) {
            int total = 0;//记录订单状态为2的数量
            int count = 0;//记录退货总数
            // Both counts are taken over the whole list independently, not per order. Example:
            // order states 2, 2, 1 with return states 1, 0, 1 give total 2 and count 2, so the
            // result is true. An empty list gives 0 equals 0, which is also true.
            for (int j = 0; j < temporaryBatchData.size(); j++) {//遍历订单数据
                if (temporaryBatchData.get(j).getOrderState() == 2) {
                    total++;
                }
                if (temporaryBatchData.get(j).getReturnState() == 1) {//退货数据总量
                    count++;
                }
            }
            if (total == count) {//如果退货数量等于状态为2的订单数量
                allReturned = true;
            }
        }
        return allReturned;
    }

    /**
     * 获取已选中的数量
     *
     * @param userDataList 表格数据容器
     * @return 表格数据选中数量
     */
    public static int setSelectNumberList(ArrayList<BatchBean.OrderListBean> userDataList) {
        // An empty list gives 0; each checked order adds one.
        int selectCount = 0;
        for (int j = 0; j < userDataList.size(); j++) {//遍历数据
            if (userDataList.get(j).isChecked()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    public static void setBatchCarryGoods(Activity activity, InterfaceCallback<String> interfaceCallback, String message) {
        // The spoken prompt starts before the dialog is built, so the user hears it as the dialog
        // appears.
        ApplicationUtil.ttsUtil.speak("请装完货再点击哦!");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);//打开对话框
        builder.setMessage("请确认完成装货并核对订单");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming here does not run the callback; it opens the second dialog, which
                // does.
                setBatchDialog(activity, interfaceCallback, message);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    public static void setBatchDialog(Activity activity, InterfaceCallback<String> interfaceCallback, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);//打开对话框
        // The title is the fixed question text followed directly by the caller's message.
        builder.setTitle("是否确认" + message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback receives an empty string, so it serves only as a signal. The
                // negative button has no listener and only closes the dialog.
                interfaceCallback.callback("");
            }
        }).setNegativeButton("取消", null).show();
    }

    public static void setCollection(Activity activity, InterfaceCallback<String> interfaceCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);//打开对话框
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons do.
        builder.setCancelable(false);
        builder.setMessage("需要先向收货人收取运费后才能签收哦");
        builder.setNegativeButton("再等下", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("去收款", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the callback, so it is already closing when the
                // callback opens the next step.
                dialog.dismiss();
                interfaceCallback.callback("");
            }
        }).show();
    }

}
