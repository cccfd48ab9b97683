/*
 * Request for signing in on arrival at a shop. It adds to BaseModel the coordinates, address, one
 * or many order numbers and IDs, a batch state, a retroactive flag, receipt images and a ticket.
 * It is Serializable, and all fields are public.
 */
package com.wj.ps.bean;

import com.wj.ps.bean.request.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArriveShopSignBean extends BaseModel implements Serializable {
    public String latitude;        //纬度
    public String longitude;        //经度

    public String orderNo;//订单编号
    public String[] orderNums;//订单编号
    public String batchOptState;//1完成 2暂存
    public String retroactiveFlag;//0(默认不是补签)1补签
    public String[] orderIds;//订单编号
    public String startPage; //到店签到传1     补签 不传
    public String address;
    /**
     * Structured photo records, kept apart from the receiptImages string list.
     */
    public List<SignPhotoBean> specificReceiptImage;//快照
    public ArrayList<String> receiptImages;
    public String ticket;
    public String signOutFenceType;
    public String signOutFenceOtherText;
    public String methodLogic; //到店签到传1     补签 不传


    @Override
    public String toString() {
        // Leaves out specificReceiptImage, the signOutFence fields, methodLogic, typeFlag and
        // versionDate, so these never appear in text built from it.
        return "ArriveShopSignBean{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", orderNums=" + Arrays.toString(orderNums) +
                ", ticket='" + ticket + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", batchOptState='" + batchOptState + '\'' +
                ", retroactiveFlag='" + retroactiveFlag + '\'' +
                ", orderIds=" + Arrays.toString(orderIds) +
                ", startPage='" + startPage + '\'' +
                ", address='" + address + '\'' +
                ", receiptImages=" + receiptImages +
                '}';
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    /**
     * Public like the fields above, so it can be read and written without accessors.
     */
    public String typeFlag;
    public String versionDate;
}
