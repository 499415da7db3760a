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

import io.reactivex.i;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import kotlinx.coroutines.m0;

import okhttp3.c0;
import okhttp3.x;

import retrofit2.m;
import retrofit2.p.a;
import retrofit2.p.e_2;
import retrofit2.p.h;
import retrofit2.p.l;
import retrofit2.p.q;
import retrofit2.p.t;
import retrofit2.p.u;

public interface ApiService {

    /**
     * Builds one ApiService and one x client on first use and keeps both in static fields.
     */
    final class ApiServiceFactory{

        /**
         * Once set, nothing here rebuilds or clears it.
         */
        static ApiService service;
        /**
         * Static so that setTimeout changes the same client the cached service uses. It is null
         * until create() runs.
         */
        static x client;

        /**
         * The context argument is never read. Every call after the first returns the cached
         * service, whatever context is passed.
         */
        public static ApiService create(Context context){
            if(service != null){
                return service;
            }

            x.b_2 httpBuilder = new x().p();

            // Both builder timeouts start at 25 seconds. setTimeout can later overwrite them on
            // the built client.
            httpBuilder.b(25, TimeUnit.SECONDS);
            httpBuilder.a(25, TimeUnit.SECONDS);


            // The ApiCookieJar is attached before the client is built, so it applies to every call
            // made through this service.
            httpBuilder.a(new ApiCookieJar());
            client = httpBuilder.a();
            m.b_2 builder = new m.b_2();
            builder.a(BASE_URL);
            builder.a(client);
            // This is the GsonConverterFactory from this package. Its response converter turns
            // error bodies into ApiException before normal parsing.
            builder.a(GsonConverterFactory.create());
            builder.a(com.jakewharton.retrofit2.adapter.rxjava2.f_2.a());
            // This is added after the factory above, so it is consulted only when that one
            // declines. It accepts only m0 return types.
            builder.a(new DeferredCallAdapterFactory());
            service = builder.a().a(ApiService.class);

            return service;
        }



        // Overwrites the client's connect, read and write timeouts through reflection
        public static void setTimeout(int timeout){
            // If called before create(), this does nothing, and the client built later keeps its
            // 25-second values.
            if(client == null){
                return;
            }

            // Changes the shared client in place, so every later request through the cached
            // service is affected.
            try{
                // Fields are found by name on the runtime class and set one by one. If, say,
                // readTimeout is missing, connectTimeout has already changed and writeTimeout
                // stays as it was.
                Field connectTimeoutField = client.getClass().getDeclaredField("connectTimeout");
                connectTimeoutField.setAccessible(true);
                // timeout is stored as given, with no TimeUnit conversion, unlike the 25-second
                // values set in create().
                connectTimeoutField.setInt(client, timeout);

                Field readTimeoutField = client.getClass().getDeclaredField("readTimeout");
                readTimeoutField.setAccessible(true);
                readTimeoutField.setInt(client,timeout);

                Field writeTimeoutField = client.getClass().getDeclaredField("writeTimeout");
                writeTimeoutField.setAccessible(true);
                writeTimeoutField.setInt(client,timeout);

            }catch (NoSuchFieldException e){
                // Failures are only printed and logged. The caller gets no sign that some timeouts
                // were left unchanged.
                e.printStackTrace();
                LogUtil.log(ApiService.class.getName());
            }catch (IllegalAccessException e){
                e.printStackTrace();
                LogUtil.log(ApiService.class.getName());
            }

        }
    }


    /**
     * Interface fields are implicitly static final. ServerConfig.baseUrl is copied once, when
     * ApiService is initialized, and later changes to it are not seen here or by the cached
     * service.
     */
    static String BASE_URL = ServerConfig.baseUrl;

    @e_2("xyyc/validation?")
    retrofit2.b_2<c0>  fetchValidation(@q("hash") String hash);

    /**
     * DeferredCallAdapterFactory declines every method returning i, so these must be adapted by
     * the other registered factory.
     */
    @l("xyyc/device/getRegTimeout ")
    i<RegTimeResponse> getRegTimeout();
    @l("xyyc/app/")
    i<RespMsg> getMsgStatus(@a ReqMsgStatus r);
    /**
     * Keep each path exactly as written. 'xyyc/app' and 'xyyc/app/' resolve to different URLs
     * against BASE_URL, and this interface uses both forms.
     */
    @l("xyyc/app")
    i<RespPCard> getMyPCard(@a ReqMyPcard r);
    @l("xyyc/app")
    i<ResponseBaseBean> bindPCard(@a ReqBindPcard r);
    @l("xyyc/app")
    i<ResponseBaseBean> swapPCard(@a ReqSwapPCard r);
    @l("xyyc/app")
    i<ResponseBaseBean> updatePCard(@a ReqUpdatePCard r);
    @l("xyyc/app")
    i<ResponseBaseBean>refund(@a RefundRequest r);
    @l("xyyc/app")
    i<ResponseBaseBean> clearUser(@a ClearUserRequest r);
    @l("xyyc/app")
    i<DataCollectResponse> collectData(@a DataCollectRequest r);
    @l("xyyc/app")
    i<ResponseBaseBean> editUser(@a EditUserRequest r);
    @l("xyyc/app")
    i<ResponseBaseBean>exchangeStation(@a ExchangeSta r);
    @l("xyyc/app")
    i<ResponseBaseBean> exchangeTimeCard(@a ExchangeTCRequest r);
    @l("xyyc/app")
    i<RespSuppluStation>queryStations(@a QueryStationReq r);
    @l("xyyc/app")
    i<ExchangeStationResponse> queryExchangeStation(@a QueryExchangeStationRequest r);
    @l("xyyc/app")
    i<ResponseZfbCustomRecharge> purchaseTimeCard(@a PurchaseTImeCard r);
    @l("xyyc/app")
    i<TimeCardRuleResponse> checkUserPackage(@a UserPackageCheck r);
    /**
     * 用户登录接口
     * @param loginCmd
     * @return
     */
    @l("xyyc/app/")
    i<LoginResponse> login(@a LoginExCmd loginCmd);

    /**
     * get confignation of the app
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<AppConfigResponse> getAppConfig(@a AppConfigRequest r);

    /**
     * 用户登出接口
     * @param logoutRequest
     * @return
     */
    @l("xyyc/app/")
    i<ResponseBaseBean> logout(@a LogoutRequest logoutRequest);
    /**
     * Same response type as getMyMonCardCommon, but the body is CommonRequest1 rather than
     * CommonRequest.
     */
    @l("xyyc/app/")
    i<MyMonCardResponse>getMyMonCard(@a CommonRequest1 r);

    /**
     * 获取充电桩列表
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ChargerListResponse>getChargerList(@a ChargerListRequest r);

    /**
     * 搜索地图数据
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponseSearchMap> searchMap(@a MapSearchCmd r);

    /**
     * 获取充电站数据
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponseStationDetail> getStationDetail(@a StationDetailRequest r);

    /**
     * get the plugs of station
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponseStationPlugs>getStationPlugs(@a StationPlugsRequest r);
    /**
     * 查询充电桩电枪信息
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponsePlugInfo> getPlugInfo(@a PlugInfoRequest r);

    /**
     * 提前支付接口
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseRechargeBean>prePay(@a PrePayRquest rq);

    /**
     * 兑币充值
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseRechargeBean> recharge(@a RechargeRequest rq);

    /**
     * 充电流水查询
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseUserBill> getUserBill(@a UserBillCmd rq);

    /**
     * 查询用户余额
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseGetUserBalance> getBalance(@a BalanceRequest rq);

    /**
     * 发送短信验证码前，检查手机号是否注册
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseRegisterExBean> register(@a RegisterExCmd rq);

    /**
     * 退卡退币接口
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseBaseBean>outPCard(@a OutPCard rq);

    @l("xyyc/app/")
    i<ResponseBaseBean> verifyUserPhone(@a VerfiyUserPhoneRequest rq);

    /**
     * 修改手机号
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseBaseBean> modifyPhone(@a  ModifyPhoneCmd rq);

    /**
     * 查询账单详情
     * 退款流水查询
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseTradeOutDetail>getBillDetail(@a BillDetailCmd rq);

    /**
     * 发送验证码
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseBaseBean> sendVerification(@h("Cookie")String cookieToken,@a  SendVerificationRequest rq);

    /**
     * 检查手机号验证码
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseBaseBean> checkVerification(@a CheckVerificationRequest rq);

    /**
     * 查询用户拟定桩状态
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseChargingStatus> getChargingStatus(@a ChargingStatusCmd rq);

    /**
     * 确认充电接口
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseStartCharge>startCharge(@a StartChargeRequest rq);

    /**
     * 重置用户密码接口
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseBaseBean> resetPassword(@a ResetPasswordRequest rq);

    /**
     * 查看用户当日能量或今日金额消耗
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseElecSum> getElecSum(@a ElecSumCmd rq);

    /**
     * 充电结束接口
     * @param rq
     * @return
     */
    @l("xyyc/app/")
    i<ResponseBaseBean> stopCharge(@a StopChargeRequest rq);

    /**
     * 检查版本更新
     * @return
     */
    @l("xyyc/app/")
    i<CheckVersionResponse>checkVersion(@a CheckVersionRequest checkVersionRequest);

    /**
     * 充电完成订单信息接口
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<UnPayOrderResponse> getUnpaidOrder(@a CommonRequest r);

    /**
     * 获取支付方式
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<PayTypeResponse> getPayTypes(@a PayTypeRequest r);


    /**
     * 增加分享记录
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponseBaseBean> addShare(@a AddShareRequest r);

    /**
     * 监测用户是否超过每日购买上限, 且获取月使用限制时长
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<CheckMonthlyResponse> checkMonthly(@a CheckMonthlyRequest r);
    /**
     * 购买月卡
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponseZfbCustomRecharge> purchaseMonthCard(@a PurchaseMonthRequest r);
    /**
     * 月卡充电声明阅读
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponseBaseBean> explainOrder(@a OrderExplainRequest r);

    /**
     * 付款详情
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<PaymentDetailRespone> getPaymentDetail(@a PaymentDetailRequest r);

    @l("xyyc/app/")
    i<MyMonCardResponse> getMyMonCardCommon(@a CommonRequest r);

    /**
     * 购买优惠卷的dialog提示内容
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<OfferDialogResponse> getOfferDialog(@a OfferDialogRequest r);

    /**
     * 查看所有优惠卷信息
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<OfferTicketReponse> getOfferDiscount(@a OfferDiscountRequest r);

    /**
     * 查看该订单可用的最优惠卷
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<OptimalVourcherResp> getOptimalVoucher(@a OptimalVoucher r);

    /**
     * 优惠券中心页面
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<OfferCenterResponse> getOfferCenter(@a OfferDiscountRequest r);

    /**
     * 获取可用的优惠卷列表
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<VourcherListResp> getVoucherList(@a VourcherListReq r);

    /**
     * 自定义支付宝充值接口
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponseZfbCustomRecharge> prePayCustom(@a PrePayRquest r);

    /**
     * 月卡充电接口
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponseRechargeBean> rechargeMonthCard(@a PurchaseMonthRequest r);

    /**
     * 时长卡充值接口
     * @param r
     * @return
     */
    @l("xyyc/app")
    i<ResponseRechargeBean> rechargeTimeCard(@a PurchaseTImeCard r);

    /**
     * 自定义充值接口
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ResponseZfbCustomRecharge> rechargeCustom(@a RechargeRequest r);

    /**
     * 领取优惠券接口
     * @param r
     * @return
     */
    @l("xyyc/app/")
    i<ReceiveTicketResponse> receiveTicket(@a ReceiveTicketReq r);

    /**
     * 下载url
     * @return
     */
    @e_2
    @t
    i<c0> downloadUrl(@u String url);

    /**
     * Methods returning m0 go through DeferredCallAdapterFactory. The type argument of m0 is the
     * type the response converter parses.
     */
    @l("xyyc/app/")
    m0<RepsonseBase> deleteNotify(@a DelNotify r);

    /**
     * Nested generics such as RepsonseBase<ListBase<RespNotifyDetail>> are passed whole as the
     * response type, so the adapter is built for the full parameterized type.
     */
    @l("xyyc/app/")
    m0<RepsonseBase<ListBase<RespNotifyDetail>>> getNotifies(@a ReqNotify r);

    @l("xyyc/app/")
    m0<RepsonseBase<RespMsgStatus>> getMsgStatuses(@a ReqMsgStatus r);

    @l("xyyc/app/")
    m0<RepsonseBase<ListBase<RespXyMsg>>> getXyMessages(@a ReqXyMsg r);

    /**
     * These two return retrofit2.b_2, not m0, so DeferredCallAdapterFactory returns null for them.
     */
    @l("xyyc/app/")
    retrofit2.b_2<RepsonseBase<RespSetNotify>> setNotifyStatus(@a ReqSetNotify r);

    @l("xyyc/app/")
    retrofit2.b_2<RepsonseBase> setNotify(@a ReqSetNotify r);
}
