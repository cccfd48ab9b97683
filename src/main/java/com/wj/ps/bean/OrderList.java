/*
 * Order list row with public fields plus receiver and sender lists; sendAddressNumber is stored
 * separately and nothing derives it from the size of senderInfo.
 */
package com.wj.ps.bean;

import java.util.List;

public class OrderList {
    /**
     * Inner, not static, so every instance needs an enclosing OrderList to be created.
     */
    public class SenderInfoBean{
        public String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * type : 1
     * pamentTypeDesc : 元/车
     * recordStatusDesc : 审核拒绝
     * needCarNum :
     * carTypeName : 面包车(58)
     * createTime : 2018-06-04 16:00:18
     * recordStatus : 2
     * sendCarId : 1391484
     * payment : 40.0
     * remainderNum : 0
     */

    public int type;
    public String pamentTypeDesc;
    public String recordStatusDesc;
    public String needCarNum;
    public String carTypeName;
    public String createTime;
    /**
     * String although the sample shows 2, so compare it as text.
     */
    public String recordStatus;
    public int sendCarId;
    public double payment;
    public int remainderNum;


    public List<ReceiverInfoBean> receiverInfo;//收货信息
    public List<SenderInfoBean> senderInfo;//发货信息
    public int sendAddressNumber;//发货地数量
}
