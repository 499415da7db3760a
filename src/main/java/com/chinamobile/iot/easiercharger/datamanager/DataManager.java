/*
 * Gathers the app's network calls behind one class. Nearly every method forwards its request
 * object to the matching ApiService method and returns that Observable unchanged, so subscription
 * and threading are left to the caller. A few methods build their request themselves, reading the
 * token and location from MyApp at the moment they are called. downloadFile chains the raw
 * download into streamToFile, which copies the body to disk and reports progress, and then thins
 * that progress to at most one update per second.
 */
package com.chinamobile.iot.easiercharger.datamanager;

import android.util.Log;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.AppConfigResponse;
import com.chinamobile.iot.easiercharger.bean.ChargerListResponse;
import com.chinamobile.iot.easiercharger.bean.CheckMonthlyResponse;
import com.chinamobile.iot.easiercharger.bean.CheckVersionResponse;
import com.chinamobile.iot.easiercharger.bean.DataCollectResponse;
import com.chinamobile.iot.easiercharger.bean.DownloadStatus;
import com.chinamobile.iot.easiercharger.bean.ExchangeStationResponse;
import com.chinamobile.iot.easiercharger.bean.LoginResponse;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.OfferCenterResponse;
import com.chinamobile.iot.easiercharger.bean.OfferDialogResponse;
import com.chinamobile.iot.easiercharger.bean.OfferTicketReponse;
import com.chinamobile.iot.easiercharger.bean.OptimalVourcherResp;
import com.chinamobile.iot.easiercharger.bean.PayTypeResponse;
import com.chinamobile.iot.easiercharger.bean.PaymentDetailRespone;
import com.chinamobile.iot.easiercharger.bean.ReceiveTicketResponse;
import com.chinamobile.iot.easiercharger.bean.RegTimeResponse;
import com.chinamobile.iot.easiercharger.bean.RespPCard;
import com.chinamobile.iot.easiercharger.bean.RespSuppluStation;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.bean.ResponseChargingStatus;
import com.chinamobile.iot.easiercharger.bean.ResponseElecSum;
import com.chinamobile.iot.easiercharger.bean.ResponseGetUserBalance;
import com.chinamobile.iot.easiercharger.bean.ResponsePlugInfo;
import com.chinamobile.iot.easiercharger.bean.ResponseRechargeBean;
import com.chinamobile.iot.easiercharger.bean.ResponseRegisterExBean;
import com.chinamobile.iot.easiercharger.bean.ResponseSearchMap;
import com.chinamobile.iot.easiercharger.bean.ResponseStartCharge;
import com.chinamobile.iot.easiercharger.bean.ResponseStationDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseStationPlugs;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeInDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseUserBill;
import com.chinamobile.iot.easiercharger.bean.ResponseZfbCustomRecharge;
import com.chinamobile.iot.easiercharger.bean.TimeCardRuleResponse;
import com.chinamobile.iot.easiercharger.bean.UnPayOrderResponse;
import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.chinamobile.iot.easiercharger.command.AddShareRequest;
import com.chinamobile.iot.easiercharger.command.AppConfigRequest;
import com.chinamobile.iot.easiercharger.command.BalanceRequest;
import com.chinamobile.iot.easiercharger.command.BillDetailCmd;
import com.chinamobile.iot.easiercharger.command.BindMonthlyRequest;
import com.chinamobile.iot.easiercharger.command.ChargerListRequest;
import com.chinamobile.iot.easiercharger.command.ChargingStatusCmd;
import com.chinamobile.iot.easiercharger.command.CheckMonthlyRequest;
import com.chinamobile.iot.easiercharger.command.CheckVerificationRequest;
import com.chinamobile.iot.easiercharger.command.CheckVersionRequest;
import com.chinamobile.iot.easiercharger.command.CommonRequest;
import com.chinamobile.iot.easiercharger.command.CommonRequest1;
import com.chinamobile.iot.easiercharger.command.DataCollectRequest;
import com.chinamobile.iot.easiercharger.command.ElecSumCmd;
import com.chinamobile.iot.easiercharger.command.ExchangeSta;
import com.chinamobile.iot.easiercharger.command.LoginExCmd;
import com.chinamobile.iot.easiercharger.command.MapSearchCmd;
import com.chinamobile.iot.easiercharger.command.ModifyPhoneCmd;
import com.chinamobile.iot.easiercharger.command.OfferDialogRequest;
import com.chinamobile.iot.easiercharger.command.OfferDiscountRequest;
import com.chinamobile.iot.easiercharger.command.OptimalVoucher;
import com.chinamobile.iot.easiercharger.command.OrderExplainRequest;
import com.chinamobile.iot.easiercharger.command.OutPCard;
import com.chinamobile.iot.easiercharger.command.PayTypeRequest;
import com.chinamobile.iot.easiercharger.command.PaymentDetailRequest;
import com.chinamobile.iot.easiercharger.command.PlugInfoRequest;
import com.chinamobile.iot.easiercharger.command.PrePayRquest;
import com.chinamobile.iot.easiercharger.command.PurchaseMonthRequest;
import com.chinamobile.iot.easiercharger.command.PurchaseTImeCard;
import com.chinamobile.iot.easiercharger.command.QueryExchangeStationRequest;
import com.chinamobile.iot.easiercharger.command.QueryStationReq;
import com.chinamobile.iot.easiercharger.command.ReceiveTicketReq;
import com.chinamobile.iot.easiercharger.command.RechargeRequest;
import com.chinamobile.iot.easiercharger.command.RegisterExCmd;
import com.chinamobile.iot.easiercharger.command.ReqMyPcard;
import com.chinamobile.iot.easiercharger.command.ReqUpdatePCard;
import com.chinamobile.iot.easiercharger.command.ResetPasswordRequest;
import com.chinamobile.iot.easiercharger.command.SendVerificationRequest;
import com.chinamobile.iot.easiercharger.command.StartChargeRequest;
import com.chinamobile.iot.easiercharger.command.StationDetailRequest;
import com.chinamobile.iot.easiercharger.command.StationPlugsRequest;
import com.chinamobile.iot.easiercharger.command.StopChargeRequest;
import com.chinamobile.iot.easiercharger.command.UserBillCmd;
import com.chinamobile.iot.easiercharger.command.UserPackageCheck;
import com.chinamobile.iot.easiercharger.command.VerfiyUserPhoneRequest;
import com.chinamobile.iot.easiercharger.command.VourcherListReq;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.preference.AppPreferences;
import com.chinamobile.iot.easiercharger.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class DataManager {
    /**
     * The only field; every wrapped remote call goes through it.
     */
    private final ApiService apiService;

    public DataManager(ApiService apiService, AppPreferences appPreferences) {
        this.apiService = apiService;
    }

    public ApiService getApiService() { return apiService; }

    public Observable<OfferDialogResponse> getOfferDialog() {
        // Token and coordinates are read when this method runs, not when the Observable is
        // subscribed, so a stored Observable keeps the values from that moment.
        String token = MyApp.getInstance().getToken();
        Double latitude = MyApp.getInstance().getLatitude();
        Double longitude = MyApp.getInstance().getLongitude();
        String latitudeStr = null;
        String longitudeStr = null;
        // A missing coordinate stays null instead of turning into the text "null" through string
        // concatenation; a present one becomes its decimal text, for example 39.9 becomes "39.9".
        if(latitude!=null){
            latitudeStr = latitude + "";
        }
        if(longitude!=null){
            longitudeStr = longitude + "";
        }
        // This constructor takes longitude before latitude.
        OfferDialogRequest offerDialogRequest = new OfferDialogRequest(token,longitudeStr,latitudeStr);
       return apiService.getOfferDialog(offerDialogRequest);
    }

    public Observable<RegTimeResponse> getRegTime() {
        // Takes no request object at all.
        return apiService.getRegTimeout();
    }

    public Observable<DataCollectResponse> getDataCollect() {
        // Built with the no-argument constructor, so it carries only what that class sets by
        // itself.
        DataCollectRequest request = new DataCollectRequest();
        return apiService.collectData(request);
    }

    public Observable<RespPCard> getMyPcard(ReqMyPcard reqMyPcard) {
        return apiService.getMyPCard(reqMyPcard);
    }

    /**
     * Takes the same RechargeRequest type as recharge, but calls a different ApiService method
     * with a different response type.
     */
    public Observable<ResponseZfbCustomRecharge> customRecharge(RechargeRequest command) {
        return apiService.rechargeCustom(command);
    }

    public Observable<RespSuppluStation> getStations(Integer reqType) {
        // reqType is passed through as given, null included, together with the token read from
        // MyApp at call time.
        QueryStationReq queryStationReq = new QueryStationReq(reqType, MyApp.getInstance().getToken());
        return apiService.queryStations(queryStationReq);
    }

    /**
     * Counterpart of purchaseMonth: same request type, but it calls purchaseMonthCard and yields
     * ResponseZfbCustomRecharge instead of ResponseRechargeBean.
     */
    public Observable<ResponseZfbCustomRecharge> customPurchaseMonth(PurchaseMonthRequest request){
        return apiService.purchaseMonthCard(request);
    }

    /**
     * 更新服务点
     */
    public Observable<ResponseBaseBean> updatePCard(ReqUpdatePCard reqUpdatePCard){
        return apiService.updatePCard(reqUpdatePCard);
    }

    /**
     * 自定义金额预付费
     */
    public Observable<ResponseZfbCustomRecharge> customPrePay(PrePayRquest request){
        return apiService.prePayCustom(request);
    }

    /**
     * 查询换电站
     */
    public Observable<ExchangeStationResponse> queryExchangeStation(QueryExchangeStationRequest queryExchangeStationRequest){
        return apiService.queryExchangeStation(queryExchangeStationRequest);
    }
    /**
     * Takes a CommonRequest and calls getMyMonCardCommon, while getMonCardList takes a
     * CommonRequest1 and calls getMyMonCard; both yield MyMonCardResponse.
     */
    public Observable<MyMonCardResponse> getMyMonCard(CommonRequest commonRequest){
        return apiService.getMyMonCardCommon(commonRequest);
    }
    public Observable<ResponseBaseBean> exchangeStation(ExchangeSta exchangeSta){
        return  apiService.exchangeStation(exchangeSta);
    }
    public Observable<ResponseZfbCustomRecharge> customPurchaseTimeCard(PurchaseTImeCard purchaseTImeCard){
        // Counterpart of purchaseTimeCard, with the same request type but purchaseTimeCard on the
        // service and a ResponseZfbCustomRecharge result.
        return apiService.purchaseTimeCard(purchaseTImeCard);
    }

    public Observable<LoginResponse> login(LoginExCmd loginCmd) {
        return apiService.login(loginCmd);
    }

    public Observable<OfferTicketReponse> getOfferTickets(OfferDiscountRequest request) {
       return apiService.getOfferDiscount(request);
    }

    public Observable<ResponseBaseBean> outPCard(OutPCard card) {
        return apiService.outPCard(card);
    }

    public Observable<ResponseRegisterExBean> register(RegisterExCmd registerCmd) {
        return apiService.register(registerCmd);
    }

    public Observable<ResponseBaseBean> modifyPhone(ModifyPhoneCmd modifyPhoneCmd) {
        return apiService.modifyPhone(modifyPhoneCmd);
    }

    public Observable<ResponseBaseBean> resetPassword(ResetPasswordRequest resetPasswordRequest) {
        return apiService.resetPassword(resetPasswordRequest);
    }

    public Observable<ResponseBaseBean> sendVerification(String phone, SendVerificationRequest request) {
        // The phone number travels as a separate argument next to the request object.
        return apiService.sendVerification(phone, request);
    }

    public Observable<ResponseBaseBean> checkVerification(CheckVerificationRequest request) {
        return apiService.checkVerification(request);
    }

	public Observable<ResponseSearchMap> searchMap(MapSearchCmd mapSearchCmd) {
        return apiService.searchMap(mapSearchCmd);
    }

	public Observable<ResponseChargingStatus> getChargingStatus(ChargingStatusCmd chargingStatusCmd) {
        return apiService.getChargingStatus(chargingStatusCmd);
    }

	public Observable<ChargerListResponse> getChargerList(ChargerListRequest chargerListRequest) {
        return apiService.getChargerList(chargerListRequest);
    }

    public Observable<ResponseGetUserBalance> getUserBalance(BalanceRequest balanceRequest) {
        return apiService.getBalance(balanceRequest);
    }

    public Observable<ResponseElecSum> getElecSum(ElecSumCmd elecSumCmd){
        return apiService.getElecSum(elecSumCmd);
    }

    public Observable<ResponseUserBill> getUserBill(UserBillCmd userBillCmd){
        return apiService.getUserBill(userBillCmd);
    }

    public Observable<ResponseStationDetail> getStationDetail(StationDetailRequest request) {
        return apiService.getStationDetail(request);
    }

    public Observable<ResponseStationPlugs> getStationPlugs(StationPlugsRequest request) {
        return apiService.getStationPlugs(request);
    }

    public Observable<ResponsePlugInfo> getPlugInfo(PlugInfoRequest request) {
        return apiService.getPlugInfo(request);
    }

    public Observable<ResponseStartCharge> startCharge(StartChargeRequest request) {
        return apiService.startCharge(request);
    }

    public Observable<ResponseBaseBean> stopCharge(StopChargeRequest request) {
        return apiService.stopCharge(request);
    }

    public Observable<PayTypeResponse> getPayTypes(PayTypeRequest request) {
        return apiService.getPayTypes(request);
    }

    public Observable<ResponseRechargeBean> recharge(RechargeRequest request) {
        return apiService.recharge(request);
    }

    public Observable<ResponseRechargeBean> purchaseMonth(PurchaseMonthRequest request) {
        return apiService.rechargeMonthCard(request);
    }

    public Observable<ResponseRechargeBean> prePay(PrePayRquest request) {
        return apiService.prePay(request);
    }

    public Observable<CheckMonthlyResponse> checkMonthly(CheckMonthlyRequest request) {
        return apiService.checkMonthly(request);
    }

    public Observable<ResponseBaseBean> bindMonthly(BindMonthlyRequest request) {
        return apiService.bindMonthly(request);
    }

    public Observable<CheckVersionResponse> checkVersion() {
        // Uses a freshly built default request, so the caller supplies nothing.
        CheckVersionRequest request = new CheckVersionRequest();
        return apiService.checkVersion(request);
    }

    public Observable<AppConfigResponse> getAppConfig(AppConfigRequest request) {
        return apiService.getAppConfig(request);
    }

    public Observable<ResponseBaseBean> verifyUserPhone(VerfiyUserPhoneRequest request) {
        return apiService.verifyUserPhone(request);
    }

    public Observable<UnPayOrderResponse> getUnpaidOrders(CommonRequest request) {
        // Uses the same CommonRequest type as getMyMonCard, but a different endpoint.
        return apiService.getUnpaidOrder(request);
    }

    public Observable<ResponseBaseBean> explainOrder(OrderExplainRequest request) {
        return apiService.explainOrder(request);
    }

    public Observable<PaymentDetailRespone> getPaymentDetail(PaymentDetailRequest request) {
        return apiService.getPaymentDetail(request);
    }

    public Observable<ResponseRechargeBean> purchaseTimeCard(PurchaseTImeCard request) {
        return apiService.rechargeTimeCard(request);
    }

    public Observable<TimeCardRuleResponse> checkUserPackage(UserPackageCheck request) {
        return apiService.checkUserPackage(request);
    }

    public Observable<MyMonCardResponse> getMonCardList(CommonRequest1 request) {
        return apiService.getMyMonCard(request);
    }

    public Observable<OfferCenterResponse> getOfferCenter(OfferDiscountRequest request) {
        return apiService.getOfferCenter(request);
    }

    public Observable<ReceiveTicketResponse> receiveTicket(ReceiveTicketReq request) {
        return apiService.receiveTicket(request);
    }

    public Observable<ResponseBaseBean> addShare(AddShareRequest request) {
        return apiService.addShare(request);
    }

    public Observable<OptimalVourcherResp> getOptimalVoucher(OptimalVoucher request) {
        return apiService.getOptimalVoucher(request);
    }

    public Observable<VourcherListResp> getVoucherList(VourcherListReq request) {
        return apiService.getVoucherList(request);
    }

    public Observable<DownloadStatus> downloadFile(String url,final String path) {
        // Each chunk written by streamToFile produces one progress emission. buffer(1, SECONDS)
        // collects those emissions into one-second windows on RxJava's computation scheduler. On
        // completion the last partial window is still delivered, so the final progress arrives
        // before onComplete.
        return apiService.downloadUrl(url)
                .flatMap(new Function<ResponseBody, ObservableSource<DownloadStatus>>() {
                    @Override
                    public ObservableSource<DownloadStatus> apply(ResponseBody responseBody) throws Exception {
                        // The copy runs inside this inner Observable, on the thread that delivers
                        // the response body, so the blocking file I/O happens on that thread.
                        return streamToFile(responseBody,path);
                    }
                }).buffer(1, TimeUnit.SECONDS)
                // only the latest progress of each one-second window is passed on
                .flatMap(new Function<List<DownloadStatus>, ObservableSource<DownloadStatus>>() {
                    @Override
                    public ObservableSource<DownloadStatus> apply(List<DownloadStatus> downloadStatuses) throws Exception {
                        // A window in which no chunk arrived is an empty list. It is dropped, so a
                        // stalled download produces no event for that second.
                        if(downloadStatuses.size() == 0){
                            return Observable.empty();
                        }else{
                            // Every element in the list is the same mutable DownloadStatus object,
                            // so the one passed on reflects its state at the time the subscriber
                            // reads it.
                            return Observable.just(downloadStatuses.get(downloadStatuses.size() - 1));
                        }
                    }
                });
    }

    private Observable<DownloadStatus> streamToFile(final ResponseBody body, final String path){
        // Nothing is read or written until subscription. The body is then copied in reads of up to
        // 4096 bytes, and one DownloadStatus object is updated and emitted again after each write.
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) throws Exception {
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try{
                    // FileOutputStream truncates any existing file at path. A missing parent
                    // directory makes it throw FileNotFoundException, which ends the stream
                    // through onError.
                    File outfile = new File(path);
                    DownloadStatus downloadStatus = new DownloadStatus();
                    byte[] fileReader = new byte[4096];
                    // contentLength is -1 when the response declared no length; the flag set below
                    // tells subscribers that the total is unknown.
                    long fileSize = body.contentLength();
                    Log.d("DataManager","fileSize:"+fileSize);
                    downloadStatus.setFileSize(fileSize);
                    if(fileSize == -1){
                        downloadStatus.setContainContentLength(false);
                    }
                    // Running total of bytes written. For example, a 10000-byte body read in full
                    // 4096-byte chunks gives 4096, 8192 and then 10000 after the short last read,
                    // though read may return fewer bytes and so emit more often.
                    long fileSizeDownloaded = 0;
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(outfile);
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if(read == -1){
                            break;
                        }
                        outputStream.write(fileReader,0,read );
                        fileSizeDownloaded += read;
                        // With an unknown length downloadSize is never set here, and only the
                        // repeated emissions show that data is still arriving.
                        if(fileSize!=-1){
                            downloadStatus.setDownloadSize(fileSizeDownloaded);
                        }
                        emitter.onNext(downloadStatus);
                    }
                    // onComplete is sent only after end of stream was reached and the output was
                    // flushed.
                    outputStream.flush();
                    emitter.onComplete();
                }catch (IOException e){
                    // Failures while opening, reading or writing arrive here as IOException and
                    // end the stream with onError instead of onComplete.
                    emitter.onError(e);
                 }finally {
                   // Both streams are handed to LogUtil.close whether the copy succeeded or
                   // failed; either may still be null if the failure came before it was opened.
                   LogUtil.close(inputStream);
                   LogUtil.close(outputStream);
                }
            }
        });

    }

    public Observable<ResponseTradeOutDetail> getBillDetail(BillDetailCmd billDetailCmd){
        // getBillDetail and getTradeInDetail take the same BillDetailCmd but call different
        // endpoints, yielding ResponseTradeOutDetail and ResponseTradeInDetail respectively.
        return apiService.getBillDetail(billDetailCmd);
    }

    public Observable<ResponseTradeInDetail> getTradeInDetail(BillDetailCmd billDetailCmd){
        return apiService.getTradeInDetail(billDetailCmd);
    }
}
