/*
 * Sits between callers and the remote API: nearly every method passes its request object to
 * IotApiService and returns that call's Observable unchanged, so subscribing, threading and error
 * handling stay with the caller. The one method with its own logic is downloadFile. It streams a
 * response body to external storage through saveFile and passes on at most one progress update per
 * second. The class keeps only its two injected collaborators.
 */
package com.chinamobile.iot.easiercharger.data;

import android.os.Environment;
import android.util.Log;

import com.chinamobile.iot.easiercharger.bean.AppConfigResponse;
import com.chinamobile.iot.easiercharger.bean.ChargerListResponse;
import com.chinamobile.iot.easiercharger.bean.CheckMonthlyResponse;
import com.chinamobile.iot.easiercharger.bean.CheckVersionResponse;
import com.chinamobile.iot.easiercharger.bean.DownloadStatus;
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
import com.chinamobile.iot.easiercharger.data.local.PreferencesHelper;
import com.chinamobile.iot.easiercharger.data.remote.IotApiService;
import com.chinamobile.iot.easiercharger.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Singleton scope makes the injector share one instance, and both fields are final, so the
 * instance carries no changing state.
 */
@Singleton
public class DataManager {

    /**
     * Every network call below goes through this service.
     */
    private final IotApiService mIotApiService;
    private final PreferencesHelper mPreferencesHelper;

    /**
     * Called by the injector, as DataManager_Factory.get shows, with both collaborators supplied.
     */
    @Inject
    public DataManager(IotApiService iotApiService, PreferencesHelper preferencesHelper) {
        mIotApiService = iotApiService;
        mPreferencesHelper = preferencesHelper;
    }

    /**
     * Returns the raw body without mapping it to a response bean.
     */
    public Observable<ResponseBody> testHttps() {
        return mIotApiService.testHttps();
    }

    public Observable<SaltResponse> getSalt(SaltRequest saltRequest) {
        return mIotApiService.getSalt(saltRequest);
    }

    public Observable<LoginResponse> login(LoginCmd request) {
        return mIotApiService.login(request);
    }

    public Observable<LoginResponse> loginEx(LoginExCmd request) {
        return mIotApiService.loginEx(request);
    }

    public Observable<ResponseBaseBean> logout(LogoutRequest request) {
        return mIotApiService.logout(request);
    }

    public Observable<ResponseBaseBean> register(RegisterCmd request) {
        return mIotApiService.register(request);
    }

    public Observable<ResponseRegisterExBean> registerEx(RegisterExCmd request) {
        return mIotApiService.registerEx(request);
    }

    public Observable<ResponseBaseBean> modifyPhone(ModifyPhoneCmd request) {
        return mIotApiService.modifyPhone(request);
    }

    public Observable<ResponseBaseBean> resetPassword(ResetPasswordRequest request) {
        return mIotApiService.resetPassword(request);
    }

    public Observable<ResponseBaseBean> sendVerification(SendVerificationRequest request) {
        return mIotApiService.sendVerification(request);
    }

    public Observable<ResponseBaseBean> checkVerification(CheckVerificationRequest request) {
        return mIotApiService.checkVerification(request);
    }

    public Observable<ResponseSearchMap> getChargerMap(MapSearchCmd mapSearchCmd) {
        return mIotApiService.getChargerMap(mapSearchCmd);
    }

    public Observable<ResponseChargingStatus> getChargeStatus(ChargingStatusCmd request) {
        return mIotApiService.getChargeStatus(request);
    }

    public Observable<ChargerListResponse> getChargerList(ChargerListRequest chargerListRequest) {
        return mIotApiService.getChargerList(chargerListRequest);
    }

    public Observable<ResponseGetUserBalance> getUserBalance(BalanceRequest balanceRequest) {
        return mIotApiService.getUserBlance(balanceRequest);
    }

    public Observable<ResponseElecSum> getElecSum(ElecSumCmd request) {
        return mIotApiService.getElecSum(request);
    }

    public Observable<ResponseUserBill> getAccountInfo(UserBillCmd userBillCmd) {
        return mIotApiService.getAccountInfo(userBillCmd);
    }


    public Observable<ResponseStationDetail> getStationDetail(StationDetailRequest stationDetailRequest) {
        return mIotApiService.getStationDetail(stationDetailRequest);
    }

    public Observable<ResponseStationPlugs> getStationPlugs(StationPlugsRequest stationPlugsRequest) {
        return mIotApiService.getStationPlugs(stationPlugsRequest);
    }

    public Observable<ResponsePlugInfo> getPlugInfo(PlugInfoRequest plugInfoRequest) {
        return mIotApiService.getPlugInfo(plugInfoRequest);
    }

    public Observable<ResponseBaseBean> startCharge(StartChargeRequest startChargeRequest) {
        return mIotApiService.startCharge(startChargeRequest);
    }

    public Observable<ResponseBaseBean> stopCharge(StopChargeRequest stopChargeRequest) {
        return mIotApiService.stopCharge(stopChargeRequest);
    }

    // 下订单
    public Observable<ResponseRechargeBean> recharge(RechargeRequest rechargeRequest) {
        return mIotApiService.recharge(rechargeRequest);
    }

    // 用户发起订单查询
    public Observable<ResponseCheckRechargeBean> checkRecharge(CheckRechargeRequest checkRechargeRequest) {
        return mIotApiService.checkRecharge(checkRechargeRequest);
    }

    public Observable<CheckMonthlyResponse> checkMonthly(CheckMonthlyRequest request) {
        return mIotApiService.checkMonthly(request);
    }

    public Observable<ResponseBaseBean> bindMonthly(BindMonthlyRequest request) {
        return mIotApiService.bindMonthly(request);
    }

    public Observable<MonthUserStatusResponse> getMonthUserStatus(MonthUserStatusRequest request) {
        return mIotApiService.getMonthUserStatus(request);
    }

    /**
     * Unlike the other calls it takes no argument and builds a new CheckVersionRequest for each
     * call, so no caller data goes into the request.
     */
    public Observable<CheckVersionResponse> checkVersion(){
        CheckVersionRequest checkVersionRequest = new CheckVersionRequest();
        return mIotApiService.checkVersion(checkVersionRequest);
    }

    public Observable<ResponseZfbRecharge> rechargeByZhifubao(ZfbRechargeCmd recharge) {
        return mIotApiService.zfbRechare(recharge);
    }

    public Observable<ResponseZfbCustomRecharge> rechargeCustomByZhifubao(ZfbRechargeCustomCmd recharge) {
        return mIotApiService.zfbCustomRecharge(recharge);
    }

    public Observable<AppConfigResponse> getAppConfig(AppConfigRequest request) {
        return mIotApiService.getAppConfig(request);
    }

    public Observable<ResponseBaseBean> identifyPhoneCode(VerfiyUserPhoneRequest request) {
        return mIotApiService.identifyPhoneCode(request);
    }

    /**
     * Chains three stages. The service fetches the body from downloadUrl, saveFile writes it under
     * saveName while emitting progress, and buffer plus the second flatMap pass on only the newest
     * status from each one-second window. A write error reaches the subscriber through onError.
     */
    public Observable<DownloadStatus> downloadFile(String downloadUrl, final String saveName) {
        return mIotApiService.downloadFileWithDynamicUrlAsync(downloadUrl)
                .flatMap(new Func1<ResponseBody, Observable<DownloadStatus>>() {
                    @Override
                    public Observable<DownloadStatus> call(ResponseBody responseBody) {
                        // Each ResponseBody turns into the progress stream of its own file write.
                        return saveFile(responseBody, saveName);
                    }
                })
                .buffer(1, TimeUnit.SECONDS)
                .flatMap(new Func1<List<DownloadStatus>, Observable<DownloadStatus>>() {
                    @Override
                    public Observable<DownloadStatus> call(List<DownloadStatus> downloadStatuses) {
                        // buffer also emits empty lists for seconds with no reads, and those
                        // seconds produce nothing downstream instead of repeating an old status.
                        if (downloadStatuses.size() == 0) {
                            return Observable.empty();
                        } else {
                            // Keeps the newest entry. All entries from one save are the same
                            // DownloadStatus object, which saveFile keeps updating.
                            return Observable.just(downloadStatuses.get(downloadStatuses.size() - 1));
                        }
                    }
                });
    }

    /**
     * Runs the whole copy when subscribed, on the subscribing thread. It writes to the external
     * storage root joined with saveName, and FileOutputStream overwrites any existing file of that
     * name.
     */
    private Observable<DownloadStatus> saveFile(final ResponseBody responseBody, final String saveName) {
        return Observable.create(new Observable.OnSubscribe<DownloadStatus>() {
            @Override
            public void call(Subscriber<? super DownloadStatus> subscriber) {
                try {
                    File file = new File(Environment.getExternalStorageDirectory().getPath() +
                            File.separator + saveName);
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    // One status object is created per save, then updated and re-emitted after
                    // every chunk.
                    DownloadStatus downloadStatus = new DownloadStatus();
                    try {
                        // Copies in chunks of at most 4096 bytes; e.g. a 10000-byte body can take
                        // reads of 4096, 4096 and 1808 before read returns -1.
                        byte[] fileReader = new byte[4096];
                        // contentLength is -1 when no length is known, and that case is flagged on
                        // the status.
                        long fileSize = responseBody.contentLength();
                        Log.d("DataManager","fileSize:"+fileSize);
                        downloadStatus.setFileSize(fileSize);
                        if (fileSize == -1) {
                            downloadStatus.setContainContentLength(false);
                        }
                        long fileSizeDownloaded = 0;
                        inputStream = responseBody.byteStream();
                        outputStream = new FileOutputStream(file);
                        while (true) {
                            int read = inputStream.read(fileReader);
                            if (read == -1) {
                                break;
                            }
                            outputStream.write(fileReader, 0, read);
                            fileSizeDownloaded += read;
                            // Without a known total, the download size on the status is never
                            // updated, though the status is still emitted.
                            if (fileSize != -1) {
                                downloadStatus.setDownloadSize(fileSizeDownloaded);
                            }
                            // Emits once per chunk, so a large file produces many events;
                            // downloadFile thins them out.
                            subscriber.onNext(downloadStatus);
                        }
                        // Completion is signalled only after all bytes are written and flushed,
                        // and closing follows in the finally block.
                        outputStream.flush();
                        subscriber.onCompleted();
                    } finally {
                        // Runs whether the copy finished or threw; either stream may still be null
                        // if opening failed.
                        Util.closeQuietly(inputStream);
                        Util.closeQuietly(outputStream);
                    }
                } catch (IOException e) {
                    // Only IOException is routed to onError, e.g. when the file cannot be created
                    // in external storage.
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Both bill-detail calls take a BillDetailCmd and differ only in the service method and
     * response type.
     */
    public Observable<ResponseTradeInDetail> getTradeInDetail(BillDetailCmd cmd){
        return mIotApiService.getTradeInDetail(cmd);
    }
    public Observable<ResponseTradeOutDetail> getTradeOutDetail(BillDetailCmd cmd){
        return mIotApiService.getTradeOutDetail(cmd);
    }
}
