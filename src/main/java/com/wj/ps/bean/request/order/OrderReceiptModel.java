package com.wj.ps.bean.request.order;

import com.wj.ps.bean.GoodsDifference;
import com.wj.ps.bean.SignPhotoBean;
import com.wj.ps.bean.request.BaseModel;

import java.util.List;

public class OrderReceiptModel extends BaseModel {
    public String latitude; //回单详情纬度
    public String longitude; //回单详情经度
    public String address;//回单详情 货仓 地址
    public String dareaId; //回单详情实提Id
    public String ddriverId; //回单详情司机Id
    public String dcarId;//回单详情公司车辆Id
    public String methodLogic;
    /**
     * Four codes here: 1 plain reject, 2 plain sign, 3 reject with exception, 4 sign with
     * exception. OrderModel lists only 1 and 2.
     */
    public String signType;//	签收类型1为正常拒收（无异常）  2为正常签收  3为拒收异常  4为签收异常
    public String signException;//	签收异常描述
    public String signExceptionNum;//	签收异常箱数
    /**
     * Read as the delivery note when methodLogic is sign.
     */
    public String dremark;//送货备注，备注内容（dodc_method_logic内容为sign时）
    public String signExceptionRemark;//	签收异常备注
    public String retroactiveFlag;//	是否补单
    public String exceptionType;//	异常类型 已带字典
    public String[] orderNums;//orderNums
    public String orderNum;
    /**
     * exceptionImages and receiptImages hold Strings, while exceptionImageList and
     * receiptImageList hold SignPhotoBean entries for the same two cases.
     */
    public List<String> exceptionImages;// 拒收异常图像数组
    public List<String> receiptImages;// 正常签收图像数组
    /**
     * Three states here, 0 to 2, with 0 meaning still stocking.
     */
    public String orderOperateSate;//售后操作0备货中，1备货完成，2送货完成
    public String messageType;
    public String signOutFenceType;//	签收圈外时原因类型
    public String signOutFenceOtherText;//	签收圈外其他原因文本
    /**
     * Each entry's state is coded 1 intact, 2 packaging broken, 3 short, 4 damaged.
     */
    public List<GoodsDifference> goodsDifference;// 货物差异  //1,完好;2,包装破损;3,货物短缺;4,货物受损
    public String receiptImgPath; //默认值：@"";  回单路径
    public List<SignPhotoBean> exceptionImageList;// 拒收照片Url
    public List<SignPhotoBean> receiptImageList;// 签收正常照片Url
    public List<SignPhotoBean> specificReceiptImage;// 货物具体回单图

    public String versionDate;

    /*
    versionDate	reserved/versionDate===1453195123'
        latitude	Write	回单详情纬度
        longitude	Write	回单详情经度
        address	Write	回单详情 货仓 地址
        dareaId	Write	回单详情实提Id-
        ddriverId	Write	回单详情司机Id-
        dcarId	Write	回单详情公司车辆Id-
        methodLogic	Write	状态true,同意接单；false,拒绝接单；
        signType	Write	签收类型1为拒收，2为正常签收
        signException	Write	签收异常描述
        signExceptionNum	Write	签收异常箱数
        signExceptionRemark	Write	签收异常备注
        retroactiveFlag	Write	是否补单
        orderNums	Write	订单号列表
        exceptionImages	Write	拒收异常图像数组
        receiptImages	Write	正常签收图像数组
        orderOperateSate	Write	状态1备货完成，2送货完成
        messageType	Write	消息类型1为有司机响应2系统消息
        signOutFenceType	Write	签收圈外时原因类型
        signOutFenceOtherText	Write	签收圈外其他原因文本
        receiptImgPath	Write	回单路径
        dremark	Write	备注*/

}
