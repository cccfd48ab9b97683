package com.wj.ps.bean.request;

/**
 * 消息接口
 */
public class RequestMes extends BaseModel {
    /**
     * logiName	登陆名phone		loginName 司机登录名
     * messageType	消息类型1订单2系統
     * maxOrderId	上一页消息Id默认是0，从第一页开始
     * startPage	从第一页开始，每页显示条目数
     * startTime	开始时间2016-3-4
     * payStatus	支付状态 0：未冻结 1：已冻结
     * days	最近天数，1代表当天,2代表最近2天……以此类推,可为空，代表查询所有
     */
    public String startPage;
    public String messageType;
    /**
     * Starts at 0 for the first page, per the note above.
     */
    public String maxOrderId;
    public String startTime;
    public String payStatus;
    /**
     * Empty means all records, and 1 means today only.
     */
    public String days;
}
