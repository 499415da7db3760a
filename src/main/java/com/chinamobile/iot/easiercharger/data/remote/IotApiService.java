/*
 * Declares the app's remote API as a Retrofit interface and builds its implementation. Every
 * operation except two POSTs a typed command object to one shared relative path and returns an
 * RxJava Observable of a typed response; one GET streams a file from a caller-supplied URL and one
 * GETs a fixed absolute address. The nested Factory builds an OkHttp client with timeouts,
 * debug-only body logging and a header interceptor. It then attaches a custom Gson converter and
 * the RxJava call adapter and asks Retrofit for the proxy. Callers get the service from
 * Factory.createService and subscribe to the returned observables to send requests.
 */
package com.chinamobile.iot.easiercharger.data.remote;

import android.content.Context;

import com.chinamobile.iot.easiercharger.BuildConfig;
import com.chinamobile.iot.easiercharger.bean.AppConfigResponse;
import com.chinamobile.iot.easiercharger.bean.ChargerListResponse;
import com.chinamobile.iot.easiercharger.bean.CheckMonthlyResponse;
import com.chinamobile.iot.easiercharger.bean.CheckVersionResponse;
import com.chinamobile.iot.easiercharger.bean.LoginResponse;
import com.chinamobile.iot.easiercharger.bean.MonthUserStatusResponse;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.bean.ResponseChargingStatus;
import com.chinamobile.iot.easiercharger.bean.ResponseCheckRechargeBean;
import com.chinamobile.iot.easiercharger.bean.ResponseElecSum;
import com.chinamobile.iot.easiercharger.bean.ResponseGetUserBalance;
import com.chinamobile.iot.easiercharger.bean.ResponsePlugInfo;
import com.chinamobile.iot.easiercharger.bean.ResponseRechargeBean;
import com.chinamobile.iot.easiercharger.bean.ResponseRegisterExBean;
import com.chinamobile.iot.easiercharger.bean.ResponseSearchMap;
import com.chinamobile.iot.easiercharger.bean.ResponseStationDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseStationPlugs;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeInDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseUserBill;
import com.chinamobile.iot.easiercharger.bean.ResponseZfbCustomRecharge;
import com.chinamobile.iot.easiercharger.bean.ResponseZfbRecharge;
import com.chinamobile.iot.easiercharger.bean.SaltResponse;
import com.chinamobile.iot.easiercharger.command.AppConfigRequest;
import com.chinamobile.iot.easiercharger.command.BalanceRequest;
import com.chinamobile.iot.easiercharger.command.BillDetailCmd;
import com.chinamobile.iot.easiercharger.command.BindMonthlyRequest;
import com.chinamobile.iot.easiercharger.command.ChargerListRequest;
import com.chinamobile.iot.easiercharger.command.ChargingStatusCmd;
import com.chinamobile.iot.easiercharger.command.CheckMonthlyRequest;
import com.chinamobile.iot.easiercharger.command.CheckRechargeRequest;
import com.chinamobile.iot.easiercharger.command.CheckVerificationRequest;
import com.chinamobile.iot.easiercharger.command.CheckVersionRequest;
import com.chinamobile.iot.easiercharger.command.ElecSumCmd;
import com.chinamobile.iot.easiercharger.command.LoginCmd;
import com.chinamobile.iot.easiercharger.command.LoginExCmd;
import com.chinamobile.iot.easiercharger.command.LogoutRequest;
import com.chinamobile.iot.easiercharger.command.MapSearchCmd;
import com.chinamobile.iot.easiercharger.command.ModifyPhoneCmd;
import com.chinamobile.iot.easiercharger.command.MonthUserStatusRequest;
import com.chinamobile.iot.easiercharger.command.PlugInfoRequest;
import com.chinamobile.iot.easiercharger.command.RechargeRequest;
import com.chinamobile.iot.easiercharger.command.RegisterCmd;
import com.chinamobile.iot.easiercharger.command.RegisterExCmd;
import com.chinamobile.iot.easiercharger.command.ResetPasswordRequest;
import com.chinamobile.iot.easiercharger.command.SaltRequest;
import com.chinamobile.iot.easiercharger.command.SendVerificationRequest;
import com.chinamobile.iot.easiercharger.command.StartChargeRequest;
import com.chinamobile.iot.easiercharger.command.StationDetailRequest;
import com.chinamobile.iot.easiercharger.command.StationPlugsRequest;
import com.chinamobile.iot.easiercharger.command.StopChargeRequest;
import com.chinamobile.iot.easiercharger.command.UserBillCmd;
import com.chinamobile.iot.easiercharger.command.VerfiyUserPhoneRequest;
import com.chinamobile.iot.easiercharger.command.ZfbRechargeCmd;
import com.chinamobile.iot.easiercharger.command.ZfbRechargeCustomCmd;
import com.chinamobile.iot.easiercharger.common.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface IotApiService {

    /**
     * Base URL for every relative path below. Retrofit rejects a base URL whose path does not end
     * in a slash, and resolves "xyyc/app/" against it, so that path is appended to the base rather
     * than replacing its last segment.
     */
    String ENDPOINT = Constants.END_POINT;

    /**
     * Every POST here shares one relative path, so the serialized body is what differs between
     * these calls. The parameter type decides what is sent, and the return type decides how
     * CustomGsonConverterFactory parses the reply. With a plain Observable<T> return type, a
     * non-2xx status arrives in onError as an HttpException rather than as a value.
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> bindMonthly(@Body BindMonthlyRequest request);

    /**
     * Nothing is sent when this method is called; the request goes out once per subscription to
     * the returned observable.
     */
    @POST("xyyc/app/")
    Observable<CheckMonthlyResponse> checkMonthly(@Body CheckMonthlyRequest request);

    @POST("xyyc/app/")
    Observable<ResponseCheckRechargeBean> checkRecharge(@Body CheckRechargeRequest checkRechargeRequest);

    /**
     * 验证码校验
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> checkVerification(@Body CheckVerificationRequest baseBean);

    @POST("xyyc/app/")
    Observable<CheckVersionResponse> checkVersion(@Body CheckVersionRequest checkVersionRequest);

    /**
     * 下载文件，动态URL
     */
    @GET
    @Streaming
    Observable<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

    /**
     * Although named for account info, it sends a UserBillCmd and parses a ResponseUserBill, so
     * changes to either bill model affect this call.
     */
    @POST("xyyc/app/")
    Observable<ResponseUserBill> getAccountInfo(@Body UserBillCmd userBillCmd);

    @POST("xyyc/app/")
    Observable<AppConfigResponse> getAppConfig(@Body AppConfigRequest request);

    /**
     * Each subscription performs exactly one request, so reading the status repeatedly needs a new
     * subscription each time.
     */
    @POST("xyyc/app/")
    Observable<ResponseChargingStatus> getChargeStatus(@Body ChargingStatusCmd chargingStatusCmd);

    @POST("xyyc/app/")
    Observable<ChargerListResponse> getChargerList(@Body ChargerListRequest baseBean);

    @POST("xyyc/app/")
    Observable<ResponseSearchMap> getChargerMap(@Body MapSearchCmd mapSearchCmd);

    @POST("xyyc/app/")
    Observable<ResponseElecSum> getElecSum(@Body ElecSumCmd elecSumCmd);

    @POST("xyyc/app/")
    Observable<MonthUserStatusResponse> getMonthUserStatus(@Body MonthUserStatusRequest request);

    @POST("xyyc/app/")
    Observable<ResponsePlugInfo> getPlugInfo(@Body PlugInfoRequest baseBean);

    /**
     * 获取鉴权秘钥
     */
    @POST("xyyc/app/")
    Observable<SaltResponse> getSalt(@Body SaltRequest baseBean);

    @POST("xyyc/app/")
    Observable<ResponseStationDetail> getStationDetail(@Body StationDetailRequest baseBean);

    @POST("xyyc/app/")
    Observable<ResponseStationPlugs> getStationPlugs(@Body StationPlugsRequest baseBean);

    /**
     * Uses the same path and body type as getTradeOutDetail, and only the response type differs.
     * The values set in the BillDetailCmd are therefore what separate the two requests.
     */
    @POST("xyyc/app/")
    Observable<ResponseTradeInDetail> getTradeInDetail(@Body BillDetailCmd request);

    /**
     * Same request type as getTradeInDetail, parsed into ResponseTradeOutDetail instead.
     */
    @POST("xyyc/app/")
    Observable<ResponseTradeOutDetail> getTradeOutDetail(@Body BillDetailCmd request);

    @POST("xyyc/app/")
    Observable<ResponseGetUserBalance> getUserBlance(@Body BalanceRequest balanceRequest);

    @POST("xyyc/app/")
    Observable<ResponseBaseBean> identifyPhoneCode(@Body VerfiyUserPhoneRequest request);

    /**
     * 登录接口
     */
    @POST("xyyc/app/")
    Observable<LoginResponse> login(@Body LoginCmd baseBean);

    /**
     * 登录接口
     */
    @POST("xyyc/app/")
    Observable<LoginResponse> loginEx(@Body LoginExCmd baseBean);

    /**
     * 注销接口
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> logout(@Body LogoutRequest baseBean);

    @POST("xyyc/app/")
    Observable<ResponseBaseBean> modifyPhone(@Body ModifyPhoneCmd modifyPhoneCmd);

    @POST("xyyc/app/")
    Observable<ResponseRechargeBean> recharge(@Body RechargeRequest rechargeRequest);

    /**
     * 注册接口
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> register(@Body RegisterCmd baseBean);

    /**
     * 注册接口
     */
    @POST("xyyc/app/")
    Observable<ResponseRegisterExBean> registerEx(@Body RegisterExCmd baseBean);

    /**
     * 重置密码
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> resetPassword(@Body ResetPasswordRequest baseBean);

    /**
     * 发送验证码
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> sendVerification(@Body SendVerificationRequest baseBean);

    /**
     * Only the base response comes back. Charging progress is read separately through
     * getChargeStatus.
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> startCharge(@Body StartChargeRequest chargeRequest);

    /**
     * Like startCharge, this returns only the base response and no charging data.
     */
    @POST("xyyc/app/")
    Observable<ResponseBaseBean> stopCharge(@Body StopChargeRequest chargeRequest);

    /**
     * 用于测试https，返回12306相关信息
     */
    @GET("https://kyfw.12306.cn/otn/")
    Observable<ResponseBody> testHttps();

    /**
     * Parses into ResponseZfbCustomRecharge, a different model from the ResponseZfbRecharge
     * returned by zfbRechare, although both post to the same path.
     */
    @POST("xyyc/app/")
    Observable<ResponseZfbCustomRecharge> zfbCustomRecharge(@Body ZfbRechargeCustomCmd zfbRechargeCustomCmd);

    @POST("xyyc/app/")
    Observable<ResponseZfbRecharge> zfbRechare(@Body ZfbRechargeCmd zfbRechargeCmd);

    /**
     * Holds the static builder; the private constructor keeps the class from being instantiated.
     */
    final class Factory {
        private Factory() {}

        /**
         * Each call builds a fresh OkHttpClient and Retrofit, so each returned service has its own
         * connection pool. Sharing one returned instance is what lets requests reuse connections.
         */
        public static IotApiService createService(Context context) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            // A reply slower than 10 s to read, or a connection not made within 9 s, reaches the
            // subscriber as an error in onError.
            builder.readTimeout(10, TimeUnit.SECONDS);
            builder.connectTimeout(9, TimeUnit.SECONDS);

            // Logging Interceptor
            if (BuildConfig.DEBUG) {
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                // Level BODY logs headers and the full request and response bodies, so it is added
                // only in debug builds.
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // Application interceptors run in the order they are added. Logging therefore sees
                // each request before HeaderInterceptor runs, and changes HeaderInterceptor makes
                // to the request do not appear in the logged request.
                builder.addInterceptor(httpLoggingInterceptor);
            }
            // Header Interceptor
            builder.addInterceptor(new HeaderInterceptor());
            OkHttpClient client = builder.build();
            // Response parsing for every model goes through CustomGsonConverterFactory, and the
            // RxJava adapter is what makes the Observable return types above legal.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(ENDPOINT)
                                                      .client(client)
                        .addConverterFactory(CustomGsonConverterFactory.create())
                                                      .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                                      .build();
            // Returns a dynamic proxy. Retrofit checks each method's annotations on its first use,
            // so a malformed declaration fails at call time rather than here.
            return retrofit.create(IotApiService.class);
        }
    }

}
