/*
 * Holds one order's detail view as public fields: times, contacts, addresses, area and staff
 * names, remarks, flags, related order ids and a list of goods items. Only audioNotice also has a
 * getter and setter, and these read and write the same public field. Integer flags such as
 * returnBasketFlag and signToMap default to 0, and outRange defaults to false, when absent.
 */
package com.wj.ps.bean;

import java.util.List;

public class iPmsOtaOrderDetail {

  public String orderNum;
  public String endLinkmanCompanyName;
  public String arrivalTime;
  public String arrivalTimeEnd;
  public String distributionModeDesc;
  public String endPersonName;
  public String endPersonPhone;
  public String endAddressRemark;
  public String consigneeRemark;
  public String takeTime;
  public String takeTimeEnd;
  public String startPersonName;
  public String createTime;
  public String  warehouseRequireTime;
  public String startPersonPhone;
  public String startAddressRemark;
  public String orderTransportationTypeDesc;
  public String carTypeName;
  public String endAreaName;
  public String startAreaName;
  public boolean outRange;
  public String consignorRemark;
  public String clientName;
  public String dispatchUserPhone;
  public String dispatchUserName;
  public String customerUserPhone;
  public String customerUserName;
  public String errorFlag;
  public String errorMsg;
  public String projectUserName;
  public String projectUserPhone;
  public String orderRemark;
  public String deliveryRemark;
  public int returnBasketFlag;
  public int signToMap;
  public String messageText;
  /**
   * An array that stays null until assigned, so check it before reading its length.
   */
  public String[] orderIds;
  public String audioNotice;
  public List<GoodsItemListEntity> goodsItemList;

  public String getAudioNotice() {
    return audioNotice;
  }

  public void setAudioNotice(String audioNotice) {
    this.audioNotice = audioNotice;
  }

  /**
   * A non-static inner class: each goods item needs an enclosing iPmsOtaOrderDetail to be created.
   * All of its quantities and prices stay as text.
   */
  public class GoodsItemListEntity {
    public String goodsName;
    public String goodsTypeName;
    public String goodsSum;
    public String goodsUnitSum;
    public String goodsWeight;
    public String goodsSize;
    public String goodsPrice;

  }
}
