package com.wj.ps.bean;

/**
 *     interface_name：getMessageList
 *     desc： system_driver_message  司机消息表
 *     desc：messageType  0-派单1-运单跟踪 2-金额通知 3系统消息 4抢单成功 5营业执照审核结果6货拉拉链接推送 7易复捷退货链接推送
 */
public class Message {

    /**
     * id : 17
     * messageType : 3
     * isTop : 0
     * title : null
     * content : 请填写入住登记表
     * loginTime : null
     */



    public String id;
    /**
     * messageType uses the codes 0 to 7 listed in the class comment. isTop is an int and is 0 in
     * the sample.
     */
    public int messageType;
    public int isTop;
    public String createTime;
    public String title;
    public String content;
    public String loginTime;


}
