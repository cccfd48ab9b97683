package com.wj.ps;

/**
 * Request actions (server paths) and the preference keys of the permission explanations.
 */
public class ConfigAction {

    public static final String action_uploadLocation = "/openApi/user/uploadLocation";
    public static final String action_checkExistEndLinkName = "/api/order/checkExistEndLinkName";
    public static final String collectionGoodsMoneyPay = "/api/order/collectionGoodsMoneyPay";
    public static final String action_VehicleType = "/api/v2/car/type";
    public static final String action_Address = "/api/order/consignee/list";
    public static final String action_CollectFreight = "/api/order/collectFreight";
    public static final String action_CollectFreight_PaymentCode = "/api/order/collectFreight/qrcode";
    public static final String action_DriverLicense = "/api/driver/certificate/driverLicense";
    public static final String action_DrivingLicense = "/api/driver/certificate/drivingLicense";
    public static final String action_ID_Person = "/api/driver/certificate/query";
    public static final String action_ID_Positive = "/api/driver/certificate/idCardFront";
    public static final String action_ID_ReverseSide = "/api/driver/certificate/idCardBack";
    public static final String action_Next_Step = "/api/driver/certificate/submit";
    public static final String action_ErrorDelivery = "/api/order/exception/list";
    public static final String action_appeal = "/api/order/exception/appeal";
    public static final String action_OrderDelete = "/api/order/delete";
    public static final String action_returnbasket_list = "/api/order/returnbasket/list";
    public static final String action_returnbasket_submit = "/api/order/returnbasket/submit";

    /** SPUtils keys: how often each permission explanation was shown, and whether it was granted. */
    public static final String mHeadSculpture = "mHeadSculpture";
    public static final String mHeadSculpturePermission = "mHeadSculpturePermission";
    public static final String mHandover = "mHandover";
    public static final String mHomeCode_Illustrate = "mHomeCode_Illustrate";
    public static final String mHomeCode_Permission = "mHomeCode_Permission";
    public static final String mQrAppCode_Illustrate = "mQrAppCode_Illustrate";
    public static final String mQrAppCode_Permission = "mQrAppCode_Permission";
    public static final String ApplicationList = "ApplicationList";

    /** Whether the personal page is currently shown to the user. */
    public static boolean isVisibleToUser = false;
}
