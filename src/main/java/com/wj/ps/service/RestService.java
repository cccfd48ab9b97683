/*
 * Declares the client-side HTTP contract from which Retrofit generates an implementation, with one
 * method per server call. Each method returns an unexecuted Call that the caller runs with execute
 * or enqueue. Nearly every method posts a RequestData body to the same /api/ path, and the methods
 * differ only in the payload type the converter builds inside the Results envelope from the reply.
 * Three multipart methods instead upload images as a map of named RequestBody parts plus plain
 * fields, and one posts an AliYunMessageBean to a message-log path. Nothing is stored here; the
 * base URL, converters and any headers come from the Retrofit instance that creates the
 * implementation.
 */
package com.wj.ps.service;

import com.wj.ps.asqlite.UserDateBean;
import com.wj.ps.bean.ActivityDataBean;
import com.wj.ps.bean.AddOrderDataBean;
import com.wj.ps.bean.AliYunMessageBean;
import com.wj.ps.bean.Area;
import com.wj.ps.bean.BankBean;
import com.wj.ps.bean.BankCardAll;
import com.wj.ps.bean.BatchBean;
import com.wj.ps.bean.BatchStateBean;
import com.wj.ps.bean.BoxTorrDetailRspBean;
import com.wj.ps.bean.CarBean;
import com.wj.ps.bean.CarListBean;
import com.wj.ps.bean.CarSticker.CarStickerDataBean;
import com.wj.ps.bean.CarSticker.UploadHistoryDataBean;
import com.wj.ps.bean.CheckPerson;
import com.wj.ps.bean.CollectFreightDateBean;
import com.wj.ps.bean.CommodityDetailsDataBean;
import com.wj.ps.bean.CompanyBean;
import com.wj.ps.bean.CompanyCityBean;
import com.wj.ps.bean.ConsigneesDataBean;
import com.wj.ps.bean.ConsigneesListDataBean;
import com.wj.ps.bean.ContractListBean;
import com.wj.ps.bean.CorrectAddressDataBean;
import com.wj.ps.bean.CreateQrcBean;
import com.wj.ps.bean.DeliveryScheDuleBean;
import com.wj.ps.bean.DesiredBusinessDataBean;
import com.wj.ps.bean.DetailedDataBean;
import com.wj.ps.bean.DriverListBean;
import com.wj.ps.bean.DriverTask;
import com.wj.ps.bean.ErrorDeliveryDataBean;
import com.wj.ps.bean.ErrorMes;
import com.wj.ps.bean.FrameDataBean;
import com.wj.ps.bean.FreeTimes;
import com.wj.ps.bean.GetContractUrlResultBean;
import com.wj.ps.bean.HandoverListBean;
import com.wj.ps.bean.HelpScanCodesDataBean;
import com.wj.ps.bean.HelpScanDataBean;
import com.wj.ps.bean.HistoryOrderDetailBean;
import com.wj.ps.bean.HomeHandoverDataBean;
import com.wj.ps.bean.ImmediateDataBean;
import com.wj.ps.bean.InComeAll;
import com.wj.ps.bean.IntegralDataBean;
import com.wj.ps.bean.Invite;
import com.wj.ps.bean.LinkBean;
import com.wj.ps.bean.Message;
import com.wj.ps.bean.MessageBean;
import com.wj.ps.bean.MessageDataBean;
import com.wj.ps.bean.MessageNewBean;
import com.wj.ps.bean.ModifyDataBean;
import com.wj.ps.bean.MonthDetialBean;
import com.wj.ps.bean.MyCodeDataBean;
import com.wj.ps.bean.NewOrderBean;
import com.wj.ps.bean.NullBean;
import com.wj.ps.bean.OrderDetail;
import com.wj.ps.bean.OrderList;
import com.wj.ps.bean.OrderNewBean;
import com.wj.ps.bean.OtherCertificatesDataBean;
import com.wj.ps.bean.PayHistoryListBean;
import com.wj.ps.bean.PayTypeListBean;
import com.wj.ps.bean.PaymentWX_ZFDateBean;
import com.wj.ps.bean.Qrcode;
import com.wj.ps.bean.QueryBoxListResultBean;
import com.wj.ps.bean.QueryTaskOrderBean;
import com.wj.ps.bean.ReceiptListResult;
import com.wj.ps.bean.ReceiptOrder;
import com.wj.ps.bean.ReceivablesDataBean;
import com.wj.ps.bean.ReceivablesDataNewBean;
import com.wj.ps.bean.RecommendPrizeDetailedDataBean;
import com.wj.ps.bean.RedEnvelopesDataBean;
import com.wj.ps.bean.RegionAddressSelectDataBean;
import com.wj.ps.bean.Report;
import com.wj.ps.bean.ResultIncome;
import com.wj.ps.bean.Results;
import com.wj.ps.bean.RzBean;
import com.wj.ps.bean.ShopSignBean;
import com.wj.ps.bean.SignBean;
import com.wj.ps.bean.SignImageOCRDataBean;
import com.wj.ps.bean.StatisticsDataBean;
import com.wj.ps.bean.StoreListBean;
import com.wj.ps.bean.StoreListDataBean;
import com.wj.ps.bean.StoreNewBean;
import com.wj.ps.bean.Task;
import com.wj.ps.bean.TaskBean;
import com.wj.ps.bean.TaskDetail;
import com.wj.ps.bean.TaskDetialBean;
import com.wj.ps.bean.TaskSearchBean;
import com.wj.ps.bean.Token;
import com.wj.ps.bean.TypeBean;
import com.wj.ps.bean.VehicleTypeDateBean;
import com.wj.ps.bean.WarehouseArrivalDataBean;
import com.wj.ps.bean.WeatherBean;
import com.wj.ps.bean.ZywDetialBean;
import com.wj.ps.bean.ZywParentBean;
import com.wj.ps.bean.ZywStoreBean;
import com.wj.ps.bean.appointmentapply.AppointmentApplyDateBean;
import com.wj.ps.bean.appointmentapply.ArriveTimeBean;
import com.wj.ps.bean.appointmentapply.CancelReservationDateBean;
import com.wj.ps.bean.appointmentapply.CarryGoodsBean;
import com.wj.ps.bean.appointmentapply.ProjectBean;
import com.wj.ps.bean.appointmentapply.TodayDateBean;
import com.wj.ps.bean.balance.BalanceDataBean;
import com.wj.ps.bean.balance.MyWalletDataBean;
import com.wj.ps.bean.balance.PresentRecordDataBean;
import com.wj.ps.bean.balance.PutForwardExplainDataBean;
import com.wj.ps.bean.home.NewOrderOneBean;
import com.wj.ps.bean.iPmsOtaOrder;
import com.wj.ps.bean.iPmsOtaOrderDetail;
import com.wj.ps.bean.openDataBean;
import com.wj.ps.bean.personal.CertificatesDataBean;
import com.wj.ps.bean.personal.PersonInformationDateBean;
import com.wj.ps.bean.randImgBean;
import com.wj.ps.bean.request.QueryContractMessageBean;
import com.wj.ps.bean.request.RequestData;
import com.wj.ps.bean.request.User;
import com.wj.ps.bean.supplementorder.ReportingAnomaliesDataBean;
import com.wj.ps.home.abnormalreporting.bean.AbnormalBean;
import com.wj.ps.home.fragment.activity.bean.SortDistributionDateBean;
import com.wj.ps.income.MyIncomeListBean;
import com.wj.ps.payment.PayBean;
import com.wj.ps.sign.adapter.SuperFenceBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit.create implements this interface through a dynamic proxy, so the methods need no
 * bodies. Retrofit checks a method's annotations lazily, when that method is first called, unless
 * the Retrofit instance validates eagerly, so a badly annotated method added here fails at its
 * first call rather than at startup.
 */
public interface RestService {
    /**
     * Because the path starts with a slash, Retrofit resolves it against the host of the base URL
     * and drops any path segment the base URL carries. The URL is identical for almost every
     * method, so the RequestData body must carry whatever tells the server which operation is
     * meant.
     */
    @POST("/api/")
    Call<Results> register(@Body RequestData requestData);
    /**
     * The type argument of Results is the class the converter deserializes the payload into.
     * Changing it here changes how every caller of this method parses the reply, while the request
     * sent stays exactly the same.
     */
    @POST("/api/")
    Call<Results<RzBean>> queryRzStatus(@Body RequestData requestData);
    /**
     * With the raw Results type, the payload's type parameter is unbound, so the converter has no
     * concrete class to build for it. A caller of this method cannot rely on a typed payload and
     * has to treat it as untyped.
     */
    @POST("/api/")
    Call<Results> allGet(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<Token>> rz(@Body RequestData requestData);
    /**
     * Token is the payload type for many unrelated calls in this interface, from these update
     * calls down to the free-time and contract calls. Any change to Token's fields therefore
     * changes how all of those replies are parsed at once.
     */
    @POST("/api/")
    Call<Results<Token>> updateInfo(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<Token>> updateCID(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<Token>> udpatePass(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<Token>> updateVer(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<Token>> isLogin(@Body RequestData requestData);
    /**
     * Each Call returned by these methods can be executed only once. To retry a graphic-code
     * request, clone the Call first, because executing or enqueuing the same instance a second
     * time throws IllegalStateException.
     */
    @POST("/api/")
    Call<Results<randImgBean>> graphicCode(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<QueryTaskOrderBean>> getTaskOrder(@Body RequestData requestData);
    /**
     * A List type argument makes the converter expect an array payload. Retrofit reads the full
     * generic return type, nested List included, from the method signature at runtime, so type
     * erasure does not lose the element type.
     */
    @POST("/api/")
    Call<Results<List<TaskBean>>> queryTaskHome(@Body RequestData requestData);
    /**
     * A Call from here can be stopped with cancel(). A call that was enqueued then reports to its
     * callback's failure path instead of its success path, so callback code should expect that
     * outcome.
     */
    @POST("/api/")
    Call<Results<WeatherBean>> queryWeather(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<MessageBean>>> getHomeMessage(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<DesiredBusinessDataBean>> getBusiness(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<AddOrderDataBean>> getAddOrder(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ActivityDataBean>> getOpen(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<openDataBean>> queryOpen(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<MessageDataBean>> getMessage(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<MessageNewBean>> setNotifyread(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<MessageNewBean>>> setTypeList(@Body RequestData requestData);
    /**
     * The payload is declared as String, so any number the caller wants from it must be parsed
     * from that text.
     */
    @POST("/api/")
    Call<Results<String>> setNotifyCount(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<HelpScanDataBean>>> queryHelpScan(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<HelpScanCodesDataBean>> queryHelpScanCodes(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<MyCodeDataBean>> getMyCode(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<CreateQrcBean>> createQrcData(@Body RequestData requestData);
    /**
     * getComit, spelled with one m, expects CertificatesDataBean; it is a different method from
     * getCommit further down. Both post to the same path, so only the body decides which server
     * operation runs.
     */
    @POST("/api/")
    Call<Results<CertificatesDataBean>> getComit(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<IntegralDataBean>> queryDriverTopScoreLastMonth(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<PersonInformationDateBean>> getPersonInformation(@Body RequestData requestData);


    /**
     * getCheck, getBalance and getBalanceExplain all parse into BalanceDataBean, so a field added
     * to that class for one of these calls is parsed for all three.
     */
    @POST("/api/")
    Call<Results<BalanceDataBean>> getCheck(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<BalanceDataBean>> getBalance(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<BalanceDataBean>> getBalanceExplain(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<MyWalletDataBean>> queryMyWallet(@Body RequestData requestData);
    /**
     * The explain, service-fee and confirm calls share PutForwardExplainDataBean, so code that
     * reads one of these replies can be reused for the others.
     */
    @POST("/api/")
    Call<Results<PutForwardExplainDataBean>> getPutForwardExplain(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<PutForwardExplainDataBean>> getPutForwardServicefee(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<PutForwardExplainDataBean>> getPutForwardConfirm(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<PresentRecordDataBean>>> getHistory(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<RedEnvelopesDataBean>> getRedEnvelopes(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<DetailedDataBean>>> getRedEnvelopesDetailed(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<RecommendPrizeDetailedDataBean>> getRecommendPrizeDetailed(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<UploadHistoryDataBean>>> getCarStickerHistoryData(@Body RequestData requestData);
    /**
     * The read call getCarSticker and the write call setCarStickerData expect the same payload
     * type, so code that handles a load reply can also handle a save reply.
     */
    @POST("/api/")
    Call<Results<CarStickerDataBean>> getCarSticker(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<CarStickerDataBean>> setCarStickerData(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<CancelReservationDateBean>> getCancel(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<VehicleTypeDateBean>> getVehicleTypeService(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<VehicleTypeDateBean>> getOrderDelete(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<WarehouseArrivalDataBean>> getOrderMap(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<BatchBean>> getBatch(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<BatchStateBean>> getBatchState(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ModifyDataBean>> getModify(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<TodayDateBean>> getToday(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<AppointmentApplyDateBean>> getAppointmentApplyCommit(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ProjectBean>> getAppDateProject(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<CarryGoodsBean>>> getAppDateRegion(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<ArriveTimeBean>>> getAppDateTime(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ImmediateDataBean>> getImmediateData(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<AbnormalBean>>> getAbnormal(@Body RequestData requestData);
    /**
     * getCommit expects a single AbnormalBean, while getAbnormal above expects a list of the same
     * class. Both go to the same path, and only the RequestData body distinguishes them.
     */
    @POST("/api/")
    Call<Results<AbnormalBean>> getCommit(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ReportingAnomaliesDataBean>> getAddOrderTwo(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ReportingAnomaliesDataBean>> getCommitAbnormal(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ShopSignBean>> getArriveShopSign(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ErrorDeliveryDataBean>> getErrorDeleveryOrder(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ErrorDeliveryDataBean>> getCommitApplyOrder(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<HomeHandoverDataBean>>> getHandover(@Body RequestData requestData);
    /**
     * The payload is a list of plain strings, not a bean, so any structure inside each entry has
     * to be interpreted by the caller.
     */
    @POST("/api/")
    Call<Results<List<String>>> getInCome(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<HomeHandoverDataBean>> getCommitHandover(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<CollectFreightDateBean>> getCollectFreight(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<PaymentWX_ZFDateBean>> getTurnInPayment(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ReceivablesDataBean>> getReceivables(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ReceivablesDataNewBean>> getReceivablesNew(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ReceivablesDataBean>> getCustomerReceipt(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ReceivablesDataBean>> getHttpsQRCode(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ReceivablesDataBean>> getDeductionCommit(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<CorrectAddressDataBean>> getCorrectAddress(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<SortDistributionDateBean>> getSortDistribution(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<FrameDataBean>> frameData(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<CommodityDetailsDataBean>>> getProductList(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<RegionAddressSelectDataBean>>> getRegionAddressSelect(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<StoreListDataBean>>> getStoreList(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<ConsigneesDataBean>>> getChoiceConsignee(@Body RequestData requestData);
    /**
     * The Boolean payload is a boxed type and can hold null. Unboxing a null Boolean throws
     * NullPointerException, so check it before using it as a primitive boolean.
     */
    @POST("/api/")
    Call<Results<Boolean>> getModifyAddress(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<TaskDetialBean>> getTaskDetial(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<TaskSearchBean>> getSearch(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<ConsigneesListDataBean>>> getConsigneesList(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<HistoryOrderDetailBean>> historyOrderDetail(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<HandoverListBean>>> queryhandoverList(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<Report>> reportCall(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ResultIncome>> incomeCall(@Body RequestData requestData);
    /**
     * Like register and allGet, this uses the raw Results type, so there is no typed payload to
     * read from the reply.
     */
    @POST("/api/")
    Call<Results> handoverSubmit(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<InComeAll>> incomeAllCall(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<SignImageOCRDataBean>>> querySignOCR(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<SignImageOCRDataBean>> querySignImage(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<SignBean>> querySign(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<String>> getAFeedBack(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<String>> getFoundOrder(@Body RequestData requestData);
    /**
     * An array type argument makes the converter expect an array payload whose elements become
     * strings.
     */
    @POST("/api/")
    Call<Results<String[]>> getHead(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<NullBean>> userCancellation(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<OtherCertificatesDataBean>> getHealth(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<OtherCertificatesDataBean>> setHealth(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<MyIncomeListBean>> queryMyIncomeSix(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<StatisticsDataBean>> queryBoxCode(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<StatisticsDataBean>> queryTraceSubmit(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<CarListBean>>> queryCarList(@Body RequestData requestData);
    @Multipart
    @POST("/api/upload/profile/photo")
    Call<Results<Token>> uploadImagePerson(@Part("loginName") String loginName, @PartMap Map<String, RequestBody> images);

    /**
     * Unlike the other calls, this one posts the bean itself instead of a RequestData, to a
     * separate path, and expects the same bean type back inside Results.
     */
    @POST("/msg/api/message/log")
    Call<Results<AliYunMessageBean>> updateMessage(@Body AliYunMessageBean aliYunMessageBean);
    @Multipart
    @POST("/api/uploadImage")
    Call<Results<Token>> uploadImageFirst(@Part("orderNum") String orderNum,
                                          @PartMap Map<String, RequestBody> images);
    @POST("/api/")
    Call<Results<StatisticsDataBean>> queryStatistics(@Body RequestData requestData);
    /**
     * This sends both loginName and orderNum as separate parts, ahead of the image map. The
     * trailing slash is part of the path and is sent as written.
     */
    @Multipart
    @POST("/api/uploadReceipt/")
    Call<Results<Token>> uploadImage(@Part("loginName") String loginName,
                                     @Part("orderNum") String orderNum,
                                     @PartMap Map<String, RequestBody> images);
    @POST("/api/")
    Call<Results<List<TypeBean>>> queryTypeInfoList(@Body RequestData requestData);
    /**
     * The payload type is the same as getHomeMessage, so the two calls differ only in what their
     * RequestData bodies ask for.
     */
    @POST("/api/")
    Call<Results<List<MessageBean>>>  queryMessageNew(@Body RequestData requestData);

    /**
     * queryMessageSysMsg and queryMessage both parse into a list of Message, which is a separate
     * class from the MessageBean used by the calls above.
     */
    @POST("/api/")
    Call<Results<List<Message>>>  queryMessageSysMsg(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<Task>>> queryTask(@Body RequestData requestData);

    /**
     * queryTask returns a list of Task, while this call returns a single TaskDetail, so one call
     * fills a list and the other a single record.
     */
    @POST("/api/")
    Call<Results<TaskDetail>> queryTaskDetail(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<Invite>> queryInvite(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<MonthDetialBean>> queryMonthIncome(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<Token>> queryAppCommon(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<Message>>> queryMessage(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<OrderList>>> queryOrderList(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<OrderDetail>> queryOrderDetail(@Body RequestData requestData);

    /**
     * carListCall parses into a list of CarBean, while queryCarList above parses into a list of
     * CarListBean. The two replies have different shapes, even though both names refer to cars.
     */
    @POST("/api/")
    Call<Results<List<CarBean>>> carListCall(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<BankCardAll>>> bankcardCall(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<BankBean>> bankcardTypeCall(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<Token>> addbankcardCall(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<Token>> addRemark(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<Token>> addTime(@Body RequestData requestData);


    @POST("/api/")
    Call<Results<Qrcode>> queryQrcode(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ReceiptOrder>> queryReceipt(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<ReceiptListResult>> queryReceiptList(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<DriverTask>>> queryDriverTask(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<DriverListBean>>> queryDriverInfoList(@Body RequestData requestData);

    /**
     * This expects a single Area, while queryArea further down expects a list of the same class.
     */
    @POST("/api/")
    Call<Results<Area>> queryDriverInfo(@Body RequestData requestData);

    /**
     * The payload is parsed into the User class from the request bean package, not into a class
     * from the bean package.
     */
    @POST("/api/")
    Call<Results<User>> queryDriverDetail(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<QueryContractMessageBean>> contracView(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<String>> enterOrder(@Body RequestData requestData);

    /**
     * getAddReceipt, orderDetail, updateOrderState and frameCommit all parse into
     * iPmsOtaOrderDetail, so one handler can read the reply of any of the four.
     */
    @POST("/api/")
    Call<Results<iPmsOtaOrderDetail>> getAddReceipt(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<iPmsOtaOrderDetail>> orderDetail(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<iPmsOtaOrderDetail>> updateOrderState(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<iPmsOtaOrderDetail>> frameCommit(@Body RequestData requestData);

    /**
     * This returns a list of iPmsOtaOrder, the summary class, while the four calls above each
     * return a single iPmsOtaOrderDetail.
     */
    @POST("/api/")
    Call<Results<List<iPmsOtaOrder>>> orderList(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<PayTypeListBean>>>  getPayTypeList(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<PayHistoryListBean>>>  getPayHistoryList(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<OrderNewBean>>> queryOrderNewList(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<StoreNewBean>>> queryOrderStoreList(@Body RequestData requestData);

    /**
     * Despite the list in its name, this expects a single Token payload, not a list.
     */
    @POST("/api/")
    Call<Results<Token>> orderTaskList(@Body RequestData requestData);



    @POST("/api/")
    Call<Results<CompanyCityBean>> getCityForCom(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<CompanyBean>>> companyListCall(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<Token>> sendCar(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<LinkBean>>> queryLinkList(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<QueryBoxListResultBean>> queryBoxList(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<Area>>> queryArea(@Body RequestData requestData);
    /**
     * queryCar also parses into a list of Area, the same shape as queryArea, rather than into a
     * car class.
     */
    @POST("/api/")
    Call<Results<List<Area>>> queryCar(@Body RequestData requestData);

    /**
     * updateFreeTime, carFreeTimeTop, priceUpdate and deleteFreeTime all expect Token back, while
     * queryFreeTime between them returns a list of FreeTimes.
     */
    @POST("/api/")
    Call<Results<Token>> updateFreeTime(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<FreeTimes>>> queryFreeTime(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<Token>> carFreeTimeTop(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<Token>> priceUpdate(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<Token>> deleteFreeTime(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<List<StoreListBean>>> queryAreaList(@Body RequestData requestData);


    @POST("/api/")
    Call<Results<ZywStoreBean>> queryZywStoreList(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ZywDetialBean>> queryZywDetial(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<NewOrderBean>> neworderList(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<ZywParentBean>> queryZywOrderList(@Body RequestData requestData);
    /**
     * queryZywOrderDetail and queryPayOrderDetail both parse into PayBean, so the same
     * payment-detail handling applies to either reply.
     */
    @POST("/api/")
    Call<Results<PayBean>> queryZywOrderDetail(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<PayBean>> queryPayOrderDetail(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<BoxTorrDetailRspBean>> queryScanDetail(@Body RequestData requestData);

    /**
     * The payload class comes from the asqlite package rather than the bean package used by most
     * other calls.
     */
    @POST("/api/")
    Call<Results<UserDateBean>> setSQliteDate(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<CheckPerson>> checkPerson(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<DeliveryScheDuleBean>> deliverySchedule(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<ErrorMes>> exceptionOrder(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<GetContractUrlResultBean>> getContractUrl(@Body RequestData requestData);
    /**
     * The reply is a list of SuperFenceBean, a class from the sign adapter package.
     */
    @POST("/api/")
    Call<Results<List<SuperFenceBean>>> getDictQuery(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<List<ContractListBean>>>getContractList(@Body RequestData requestData);

    @POST("/api/")
    Call<Results<NewOrderOneBean>> transformNewOrderList(@Body RequestData requestData);
    /**
     * nameRz and contractMessageRz both expect Token back, as rz does above; only their
     * RequestData bodies set them apart.
     */
    @POST("/api/")
    Call<Results<Token>> nameRz(@Body RequestData requestData);
    @POST("/api/")
    Call<Results<Token>> contractMessageRz(@Body RequestData requestData);
}
