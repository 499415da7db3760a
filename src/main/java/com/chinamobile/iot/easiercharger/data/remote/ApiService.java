/*
 * Declares the app's HTTP calls to its server as a Retrofit interface and builds the one shared
 * implementation of it. Callers get that instance from ApiServiceFactory.create, which wires a
 * single OkHttpClient with a cookie jar, the Gson converter from this package and two call adapter
 * factories, so every call shares the same client and converter. Nearly every operation is a POST
 * of a request object to the xyyc/app path, so the body's contents, not the URL, tell the server
 * what to do. JSON replies pass through GsonResponseBodyConverter, which turns server error
 * replies into ApiException before the typed result reaches the caller. Observable methods are
 * adapted by RxJava2, Deferred methods by DeferredCallAdapterFactory, and retrofit2.Call methods
 * by Retrofit's own default adapter.
 */
package com.chinamobile.iot.easiercharger.data.remote;

import android.content.Context;

import com.chinamobile.iot.easiercharger.bean.AppConfigResponse;
import com.chinamobile.iot.easiercharger.bean.ChargerListResponse;
import com.chinamobile.iot.easiercharger.bean.CheckMonthlyResponse;
import com.chinamobile.iot.easiercharger.bean.CheckVersionResponse;
import com.chinamobile.iot.easiercharger.bean.DataCollectResponse;
import com.chinamobile.iot.easiercharger.bean.ExchangeStationResponse;
import com.chinamobile.iot.easiercharger.bean.ListBase;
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
import com.chinamobile.iot.easiercharger.bean.RepsonseBase;
import com.chinamobile.iot.easiercharger.bean.RespMsg;
import com.chinamobile.iot.easiercharger.bean.RespMsgStatus;
import com.chinamobile.iot.easiercharger.bean.RespNotifyDetail;
import com.chinamobile.iot.easiercharger.bean.RespPCard;
import com.chinamobile.iot.easiercharger.bean.RespSetNotify;
import com.chinamobile.iot.easiercharger.bean.RespSuppluStation;
import com.chinamobile.iot.easiercharger.bean.RespXyMsg;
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
import com.chinamobile.iot.easiercharger.command.ClearUserRequest;
import com.chinamobile.iot.easiercharger.command.CommonRequest;
import com.chinamobile.iot.easiercharger.command.CommonRequest1;
import com.chinamobile.iot.easiercharger.command.DataCollectRequest;
import com.chinamobile.iot.easiercharger.command.DelNotify;
import com.chinamobile.iot.easiercharger.command.EditUserRequest;
import com.chinamobile.iot.easiercharger.command.ElecSumCmd;
import com.chinamobile.iot.easiercharger.command.ExchangeSta;
import com.chinamobile.iot.easiercharger.command.ExchangeTCRequest;
import com.chinamobile.iot.easiercharger.command.LoginExCmd;
import com.chinamobile.iot.easiercharger.command.LogoutRequest;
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
import com.chinamobile.iot.easiercharger.command.RefundRequest;
import com.chinamobile.iot.easiercharger.command.RegisterExCmd;
import com.chinamobile.iot.easiercharger.command.ReqBindPcard;
import com.chinamobile.iot.easiercharger.command.ReqMsgStatus;
import com.chinamobile.iot.easiercharger.command.ReqMyPcard;
import com.chinamobile.iot.easiercharger.command.ReqNotify;
import com.chinamobile.iot.easiercharger.command.ReqSetNotify;
import com.chinamobile.iot.easiercharger.command.ReqSwapPCard;
import com.chinamobile.iot.easiercharger.command.ReqUpdatePCard;
import com.chinamobile.iot.easiercharger.command.ReqXyMsg;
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

import com.chinamobile.iot.easiercharger.server.ServerConfig;
import com.chinamobile.iot.easiercharger.util.LogUtil;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.Deferred;

import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Builds one ApiService and one OkHttpClient client on first use and keeps both in static fields.
     */
    final class ApiServiceFactory{

        /**
         * Once this is set, create() returns it without reading baseUrl again, so changing baseUrl
         * after the first create() has no effect on the service in use.
         */
        static ApiService service;
        /**
         * Kept so that setTimeout can change the live client that the service uses; it stays null
         * until create() has built it.
         */
        static OkHttpClient client;
        /**
         * Where create() points the service: StartUpActivity.loadServerConfig sets it from the
         * saved ip and port before the first call.
         */
        public static String baseUrl = BASE_URL;

        /**
         * Builds the client and the Retrofit instance on the first call only and returns the
         * cached service after that, so baseUrl must already hold its final value, because it is
         * fixed into the Retrofit instance here.
         */
        public static ApiService create(Context context){
            if(service != null){
                return service;
            }

            // Starts from a fresh client's builder, so any setting not changed below, such as the
            // write timeout, keeps OkHttp's default.
            OkHttpClient.Builder httpBuilder = new OkHttpClient().newBuilder();

            // A server that takes longer than 25 seconds to accept the connection or to send data
            // fails the call with a timeout, delivered as an error through the returned
            // Observable, Deferred or Call.
            httpBuilder.readTimeout(25, TimeUnit.SECONDS);
            httpBuilder.connectTimeout(25, TimeUnit.SECONDS);


            // Every request made through this client, including the Deferred and Call methods,
            // loads and saves its cookies through ApiCookieJar.
            httpBuilder.cookieJar(new ApiCookieJar());
            // Stored in the static field before the service is built, so setTimeout can reach it
            // as soon as create() returns.
            client = httpBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit rejects a base URL whose path does not end in '/' with
            // IllegalArgumentException, because relative paths such as 'xyyc/app/' are resolved
            // against it.
            builder.baseUrl(baseUrl);
            builder.client(client);
            // This is the only converter registered, so every JSON request and reply body goes
            // through the Gson converters in this package. ResponseBody return types bypass it,
            // because Retrofit consults its built-in converters first.
            builder.addConverterFactory(GsonConverterFactory.create());
            // This factory adapts the Observable return types and returns null for Deferred and
            // for plain Call, so those pass on to the next factory.
            builder.addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
            // This is added after the factory above, so it is consulted only when that one
            // declines. It accepts only Deferred return types.
            builder.addCallAdapterFactory(new DeferredCallAdapterFactory());
            // Retrofit checks each method when it is first invoked, not here, so a return type
            // that no factory accepts fails on the first call to that method.
            service = builder.build().create(ApiService.class);

            return service;
        }



        // Overwrites the client's connect, read and write timeouts through reflection
        public static void setTimeout(int timeout){
            if(client == null){
                return;
            }

            try{
                // The fields are looked up by name on the client class and set in the order
                // connect, read, write. If a later lookup throws, the earlier fields keep the new
                // value: if 'readTimeout' is not found, connectTimeout already holds timeout,
                // while read and write keep 25 seconds and the default.
                Field connectTimeoutField = client.getClass().getDeclaredField("connectTimeout");
                connectTimeoutField.setAccessible(true);
                // The int is written into the field unconverted, so it must be in the unit the
                // client stores there internally.
                connectTimeoutField.setInt(client, timeout);

                Field readTimeoutField = client.getClass().getDeclaredField("readTimeout");
                readTimeoutField.setAccessible(true);
                readTimeoutField.setInt(client,timeout);

                Field writeTimeoutField = client.getClass().getDeclaredField("writeTimeout");
                writeTimeoutField.setAccessible(true);
                writeTimeoutField.setInt(client,timeout);

            }catch (NoSuchFieldException e){
                // Failures are only printed and logged, so the caller gets no sign that some
                // timeouts stayed unchanged.
                e.printStackTrace();
                LogUtil.log(ApiService.class.getName());
            }catch (IllegalAccessException e){
                e.printStackTrace();
                LogUtil.log(ApiService.class.getName());
            }

        }
    }


    /**
     * Interface fields are implicitly public static final, so this copies ServerConfig.baseUrl
     * once, when the interface is initialized; ApiServiceFactory.baseUrl starts from this value.
     */
    static String BASE_URL = ServerConfig.baseUrl;

    /**
     * Returns a plain retrofit2.Call of the raw body. Retrofit's built-in converter handles
     * ResponseBody, so this reply never passes the ErrorResponse check in
     * GsonResponseBodyConverter, and the default call adapter serves it because neither registered
     * factory accepts Call.
     */
    @GET("xyyc/validation?")
    retrofit2.Call<ResponseBody>  fetchValidation(@Query("hash") String hash);

    /**
     * DeferredCallAdapterFactory declines every method returning Observable, so these must be adapted by
     * the other registered factory.
     */
    @POST("xyyc/device/getRegTimeout ")
    Observable<RegTimeResponse> getRegTimeout();
    /**
     * From here on, most methods post to the same path. The fields of the request object tell the
     * server which operation to run, and the type argument of the return type chooses the class
     * that Gson parses the reply into.
     */
    @POST("xyyc/app/")
    Observable<RespMsg> getMsgStatus(@Body ReqMsgStatus r);
    /**
     * This method and several below use 'xyyc/app' without the trailing slash. Retrofit resolves
     * that to a different URL from 'xyyc/app/', and the server receives each path as written.
     */
    @POST("xyyc/app")
    Observable<RespPCard> getMyPCard(@Body ReqMyPcard r);
    @POST("xyyc/app")
    Observable<ResponseBaseBean> bindPCard(@Body ReqBindPcard r);
    @POST("xyyc/app")
    Observable<ResponseBaseBean> swapPCard(@Body ReqSwapPCard r);
    @POST("xyyc/app")
    Observable<ResponseBaseBean> updatePCard(@Body ReqUpdatePCard r);
    @POST("xyyc/app")
    Observable<ResponseBaseBean>refund(@Body RefundRequest r);
    @POST("xyyc/app")
    Observable<ResponseBaseBean> clearUser(@Body ClearUserRequest r);
    @POST("xyyc/app")
    Observable<DataCollectResponse> collectData(@Body DataCollectRequest r);
    @POST("xyyc/app")
    Observable<ResponseBaseBean> editUser(@Body EditUserRequest r);
    @POST("xyyc/app")
    Observable<ResponseBaseBean>exchangeStation(@Body ExchangeSta r);
    @POST("xyyc/app")
    Observable<ResponseBaseBean> exchangeTimeCard(@Body ExchangeTCRequest r);
    @POST("xyyc/app")
    Observable<RespSuppluStation>queryStations(@Body QueryStationReq r);
    @POST("xyyc/app")
    Observable<ExchangeStationResponse> queryExchangeStation(@Body QueryExchangeStationRequest r);
    /**
     * purchaseTimeCard and rechargeTimeCard send the same PurchaseTImeCard body to this path. One
     * parses the reply as ResponseZfbCustomRecharge and the other as ResponseRechargeBean, so the
     * body's contents must produce the reply shape the chosen method expects.
     */
    @POST("xyyc/app")
    Observable<ResponseZfbCustomRecharge> purchaseTimeCard(@Body PurchaseTImeCard r);
    @POST("xyyc/app")
    Observable<TimeCardRuleResponse> checkUserPackage(@Body UserPackageCheck r);
    /**
     * 用户登录接口
     * @param loginCmd
     * @return
     */
    @POST("xyyc/app/")
    Observable<LoginResponse> login(@Body LoginExCmd loginCmd);

    /**
     * get confignation of the app
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<AppConfigResponse> getAppConfig(@Body AppConfigRequest r);

    /**
     * 用户登出接口
     * @param logoutRequest
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> logout(@Body LogoutRequest logoutRequest);
    /**
     * getMyMonCard and getMyMonCardCommon parse into the same MyMonCardResponse but send different
     * request classes: CommonRequest1 here and CommonRequest in the other.
     */
    @POST("xyyc/app/")
    Observable<MyMonCardResponse>getMyMonCard(@Body CommonRequest1 r);

    /**
     * 获取充电桩列表
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ChargerListResponse>getChargerList(@Body ChargerListRequest r);

    /**
     * 搜索地图数据
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseSearchMap> searchMap(@Body MapSearchCmd r);

    /**
     * 获取充电站数据
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseStationDetail> getStationDetail(@Body StationDetailRequest r);

    /**
     * get the plugs of station
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseStationPlugs>getStationPlugs(@Body StationPlugsRequest r);
    /**
     * 查询充电桩电枪信息
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponsePlugInfo> getPlugInfo(@Body PlugInfoRequest r);

    /**
     * 提前支付接口
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseRechargeBean>prePay(@Body PrePayRquest rq);

    /**
     * 兑币充值
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseRechargeBean> recharge(@Body RechargeRequest rq);

    /**
     * 充电流水查询
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseUserBill> getUserBill(@Body UserBillCmd rq);

    /**
     * 查询用户余额
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseGetUserBalance> getBalance(@Body BalanceRequest rq);

    /**
     * 发送短信验证码前，检查手机号是否注册
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseRegisterExBean> register(@Body RegisterExCmd rq);

    /**
     * 退卡退币接口
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean>outPCard(@Body OutPCard rq);

    /**
     * Only ResponseBaseBean is parsed, so the caller learns success or failure alone. A reply that
     * ErrorResponse reports as an error arrives as ApiException through onError instead.
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> verifyUserPhone(@Body VerfiyUserPhoneRequest rq);

    /**
     * 修改手机号
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> modifyPhone(@Body  ModifyPhoneCmd rq);

    /**
     * 查询账单详情
     * 退款流水查询
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseTradeOutDetail>getBillDetail(@Body BillDetailCmd rq);

    /**
     * This shares BillDetailCmd with getBillDetail. The two differ only in the class the reply is
     * parsed into: ResponseTradeInDetail here and ResponseTradeOutDetail there.
     */
    @POST("xyyc/app/")
    Observable<ResponseTradeInDetail> getTradeInDetail(@Body BillDetailCmd rq);

    /**
     * 发送验证码
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> sendVerification(@Header("Cookie")String cookieToken,@Body  SendVerificationRequest rq);

    /**
     * 检查手机号验证码
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> checkVerification(@Body CheckVerificationRequest rq);

    /**
     * 查询用户拟定桩状态
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseChargingStatus> getChargingStatus(@Body ChargingStatusCmd rq);

    /**
     * 确认充电接口
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseStartCharge>startCharge(@Body StartChargeRequest rq);

    /**
     * 重置用户密码接口
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> resetPassword(@Body ResetPasswordRequest rq);

    /**
     * 查看用户当日能量或今日金额消耗
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseElecSum> getElecSum(@Body ElecSumCmd rq);

    /**
     * 充电结束接口
     * @param rq
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> stopCharge(@Body StopChargeRequest rq);

    /**
     * 检查版本更新
     * @return
     */
    @POST("xyyc/app/")
    Observable<CheckVersionResponse>checkVersion(@Body CheckVersionRequest checkVersionRequest);

    /**
     * 充电完成订单信息接口
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<UnPayOrderResponse> getUnpaidOrder(@Body CommonRequest r);

    /**
     * 获取支付方式
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<PayTypeResponse> getPayTypes(@Body PayTypeRequest r);


    /**
     * 增加分享记录
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> addShare(@Body AddShareRequest r);

    /**
     * 监测用户是否超过每日购买上限, 且获取月使用限制时长
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<CheckMonthlyResponse> checkMonthly(@Body CheckMonthlyRequest r);

    /**
     * The reply is read as ResponseBaseBean only, and Gson drops any other fields the server
     * returns.
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> bindMonthly(@Body BindMonthlyRequest r);
    /**
     * 购买月卡
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseZfbCustomRecharge> purchaseMonthCard(@Body PurchaseMonthRequest r);
    /**
     * 月卡充电声明阅读
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> explainOrder(@Body OrderExplainRequest r);

    /**
     * 付款详情
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<PaymentDetailRespone> getPaymentDetail(@Body PaymentDetailRequest r);

    @POST("xyyc/app/")
    Observable<MyMonCardResponse> getMyMonCardCommon(@Body CommonRequest r);

    /**
     * 购买优惠卷的dialog提示内容
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<OfferDialogResponse> getOfferDialog(@Body OfferDialogRequest r);

    /**
     * 查看所有优惠卷信息
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<OfferTicketReponse> getOfferDiscount(@Body OfferDiscountRequest r);

    /**
     * 查看该订单可用的最优惠卷
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<OptimalVourcherResp> getOptimalVoucher(@Body OptimalVoucher r);

    /**
     * 优惠券中心页面
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<OfferCenterResponse> getOfferCenter(@Body OfferDiscountRequest r);

    /**
     * 获取可用的优惠卷列表
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<VourcherListResp> getVoucherList(@Body VourcherListReq r);

    /**
     * 自定义支付宝充值接口
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseZfbCustomRecharge> prePayCustom(@Body PrePayRquest r);

    /**
     * 月卡充电接口
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseRechargeBean> rechargeMonthCard(@Body PurchaseMonthRequest r);

    /**
     * 时长卡充值接口
     * @param r
     * @return
     */
    @POST("xyyc/app")
    Observable<ResponseRechargeBean> rechargeTimeCard(@Body PurchaseTImeCard r);

    /**
     * 自定义充值接口
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ResponseZfbCustomRecharge> rechargeCustom(@Body RechargeRequest r);

    /**
     * 领取优惠券接口
     * @param r
     * @return
     */
    @POST("xyyc/app/")
    Observable<ReceiveTicketResponse> receiveTicket(@Body ReceiveTicketReq r);

    /**
     * 下载url
     * @return
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadUrl(@Url String url);

    /**
     * Methods returning Deferred go through DeferredCallAdapterFactory. The type argument of Deferred is the
     * type the response converter parses.
     */
    @POST("xyyc/app/")
    Deferred<RepsonseBase> deleteNotify(@Body DelNotify r);

    /**
     * The full nested type RepsonseBase<ListBase<RespNotifyDetail>> reaches Gson, because
     * DeferredCallAdapterFactory takes the response type from Deferred's type argument through
     * getParameterUpperBound.
     */
    @POST("xyyc/app/")
    Deferred<RepsonseBase<ListBase<RespNotifyDetail>>> getNotifies(@Body ReqNotify r);

    /**
     * This takes the same ReqMsgStatus body as getMsgStatus, but the reply is parsed into
     * RepsonseBase<RespMsgStatus> and delivered as a Deferred instead of an Observable of RespMsg.
     */
    @POST("xyyc/app/")
    Deferred<RepsonseBase<RespMsgStatus>> getMsgStatuses(@Body ReqMsgStatus r);

    @POST("xyyc/app/")
    Deferred<RepsonseBase<ListBase<RespXyMsg>>> getXyMessages(@Body ReqXyMsg r);

    /**
     * These two return retrofit2.Call, not Deferred, so DeferredCallAdapterFactory returns null for them.
     */
    @POST("xyyc/app/")
    retrofit2.Call<RepsonseBase<RespSetNotify>> setNotifyStatus(@Body ReqSetNotify r);

    /**
     * This sends the same request class as setNotifyStatus but parses with the raw RepsonseBase,
     * so Gson fills any generic payload with maps and lists rather than typed objects. For both
     * Call methods, execute() throws the ApiException raised by the converter, and enqueue()
     * passes it to onFailure.
     */
    @POST("xyyc/app/")
    retrofit2.Call<RepsonseBase> setNotify(@Body ReqSetNotify r);
}
