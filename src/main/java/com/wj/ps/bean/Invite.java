/*
 * Holds invitation totals as strings and two lists, finishList and unFinishList, that share the
 * FinishListEntity type. That type is non-static, so creating an entry needs an enclosing Invite
 * instance.
 */
package com.wj.ps.bean;

import java.util.List;

public class Invite {

    /**
     * referralTotal : 0
     * finishList : []
     * referralFeeTotal : 0
     * taskFinishTotal : 0
     * unFinishList : []
     */

    public String referralTotal;
    public String referralFeeTotal;
    public String taskFinishTotal;
    public List<FinishListEntity> finishList;
    public List<FinishListEntity> unFinishList;

    public class FinishListEntity {
        public String realName;
        public String referralFee;
        public String rewardDesc;
        public String taskFinish;
        public String createTime;
    }
}
