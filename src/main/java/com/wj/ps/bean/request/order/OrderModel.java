package com.wj.ps.bean.request.order;

import com.wj.ps.bean.request.BaseModel;

public class OrderModel extends BaseModel {
   public String orderNum; //订单号
   public String startTime; //申请时间
   public String endTime;   //结束时间
    /**
     * 1-based page number that defaults to 1.
     */
    public int startPage = 1;//页数
    public String dremark; //备注
    /**
     * Several choices go in one String separated by ASCII commas, for example two day options
     * joined as "a,b".
     */
    public String condition;   //今天, 明天,更多日期;多个用英文逗号分隔;
    public String latitude; //纬度
    public String longitude; //经度
    public String address; //货仓地址
    public String dareaId; //实提Id
    public String ddriverId;//司机Id
    public String dcarId;//公司车辆Id
    public String warehouseAddress;
    /**
     * Coded as text, where 1 is reject and 2 is sign.
     */
    public String signType;//	签收类型1为正常拒收2为正常签收
    public String signException;//	签收异常描述
    public String signExceptionRemark;//	签收异常备注
    public String signExceptionNum;//	签收异常箱数
    public String checkFlag;//零担合同验证成功标记1为同意0为不同意
    public String messageType;
    public String[] orderNums;
    public String orderOperateSate;//	1,备货完成,2,送货完成
    public String searchStr;//模糊查询,订单号,近车,收款人电话, 收款人
    /**
     * Must be 1 after a rejection that needs a receipt, per the note.
     */
    public String needReceipt;//	是否要回单0：不需要回单，1：需要回单  拒收后若需要回单必须为真，拒收后正常签收订单的送货完成的判断是否是需要回单（sign_type为2时）
    public String orderNo;

}
