/*
 * Loads app configuration into preferences, a data-collection switch, a request timeout, a delayed
 * offer dialog and the user's unpaid order, and reports results through OfferView. Each chain
 * subscribes on the io scheduler and delivers on the Android main thread through an ErrorObserver.
 * The only instance state is the flag that limits the offer request to one per presenter.
 * fetchAppConfig also starts the data-collection upload; the other methods are independent and can
 * be called in any order.
 */
package com.chinamobile.iot.easiercharger.ui.offer2;

import com.chinamobile.iot.easiercharger.common.Constants;

import android.content.Context;
import android.text.TextUtils;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.AppConfigResponse;
import com.chinamobile.iot.easiercharger.bean.DataCollectResponse;
import com.chinamobile.iot.easiercharger.bean.OfferDialogResponse;
import com.chinamobile.iot.easiercharger.bean.RegTimeResponse;
import com.chinamobile.iot.easiercharger.bean.UnPayOrderResponse;
import com.chinamobile.iot.easiercharger.command.AppConfigRequest;
import com.chinamobile.iot.easiercharger.command.CommonRequest;
import com.chinamobile.iot.easiercharger.data.remote.ApiException;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.webtrends.mobile.analytics.a1;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OfferPresenter extends BasePresenter<OfferView> {
    /**
     * Set by the first loadOfferDialog call and never cleared, so later calls on this instance do
     * nothing, even when that first request failed.
     */
    private boolean offerRequested;
    public OfferPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
        offerRequested=false;
    }

    /**
     * Stores six refresh intervals from the server config under fixed preference keys, then starts
     * the data-collection request at once without waiting for the config reply, so both requests
     * are in flight together.
     */
    public void fetchAppConfig(){
        MyApp app=MyApp.getInstance();
        AppConfigRequest req=new AppConfigRequest();
        dataManager.
                getAppConfig(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<AppConfigResponse>(context){
                    @Override
                    public void onNext(AppConfigResponse response) {
                        // Each detail value must be a decimal integer string: parseLong throws on
                        // anything else, and that key and the ones after it keep their defaults.
                        super.onNext(response);
                        AppConfigResponse.DetailBean detail=response.getDetail();
                        try {
                        app.getPreferenceHelper()
                                .putLong("balance_refresh_time",Long.parseLong(detail.getBalanceTime()));
                        app.getPreferenceHelper()
                                .putLong("token_refresh_time",Long.parseLong(detail.getAppTokenTime()));
                        app.getPreferenceHelper()
                                .putLong("charge_status_refresh_time",Long.parseLong(detail.getChargingStatusTime()));
                        app.getPreferenceHelper()
                                .putLong("plug_detail_refresh_time",Long.parseLong(detail.getPlugDetailSearchTime()));
                        app.getPreferenceHelper()
                                .putLong("map_refresh_time",Long.parseLong(detail.getMapSearchTime()));
                        app.getPreferenceHelper()
                                .putLong("app_device_refresh_time",Long.parseLong(detail.getAppDeviceRegTime()));
                        } catch (NumberFormatException e) {
                            LogUtil.logError("fetchAppConfig", e);
                        }
                    }
                });
        uploadDataCollect();

    }

    private void uploadDataCollect() {
        dataManager.getDataCollect()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<DataCollectResponse>(context) {
                    @Override
                    public void onNext(DataCollectResponse dataCollect) {
                        // Passes true only when DCenabled is exactly 1; 0, 2 or any other value
                        // passes false.
                        a1.c().a(dataCollect.getData().getDCenabled()==1);
                    }
                });
    }

    public void syncRegTime() {
        dataManager.getRegTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<RegTimeResponse>(context){
                    @Override
                    public void onNext(RegTimeResponse response) {
                        super.onNext(response);
                        // Only a success code changes the timeout: the numeric message has 5 added
                        // and is multiplied by 1000, so a message of 25 sets 30000. Any other code
                        // leaves the previous timeout in place.
                        if(response.getCode()==Constants.WEB_RESP_CODE_SUCCESS){
                            ApiService.ApiServiceFactory
                                    .setTimeout((response.getMessage()+5)*1000);
                        }
                    }
                });
    }

    /**
     * Runs at most once per presenter: waits 3 seconds, fetches the offer dialog data, then picks
     * how to show it from the activity type.
     */
    public void loadOfferDialog(){
        if(offerRequested) return;
        offerRequested=true;
        Observable.just(1)
                .delay(3, TimeUnit.SECONDS)
                .flatMap(new Function<Integer, ObservableSource<OfferDialogResponse>>() {
                    @Override
                    public ObservableSource<OfferDialogResponse> apply(Integer integer) {
                        return dataManager.getOfferDialog();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<OfferDialogResponse>(context) {
                    @Override
                    public void onNext(OfferDialogResponse response) {
                        if(response.getData()==null) return;
                        OfferDialogResponse.DataBean.ActBean act=response.getData().getAct();
                        // Type 0 goes to the popup and type 1 to the offer activity; any other
                        // type, or null data, shows nothing.
                        if(act.getActType()==0){
                            getView().showOfferPopup(response.getData());
                        } else if(act.getActType()==1){
                            //是立即领取的弹窗
                            if(act.getObtainType()==1 && act.isDirectGet())return;
                            getView().showOfferActivity(response.getData());
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs the class name and does not call super, so the ErrorObserver's
                        // own error handling does not run for this request.
                        LogUtil.log(getClass().getName());
                    }
                });
    }

    /**
     * Asks the server for the unpaid consumption bill; with no stored token no request is made and
     * the view gets no call.
     */
    public void loadUnpaidOrder(){
        String token=MyApp.getInstance().getToken();
        if(TextUtils.isEmpty(token)) return;
        CommonRequest req = new CommonRequest("findUnpaidConsumBill", token);
        dataManager
                .getUnpaidOrders(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<UnPayOrderResponse>(context) {
                    @Override
                    public void onNext(UnPayOrderResponse response) {
                        // Null data means no unpaid order; any non-null data goes to the view as
                        // it is.
                        if (response.getData() == null)
                            getView().showNoUnpaidOrder();
                        else getView().showUnpaidOrder(response.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A token-expired ApiException clears the stored token, so later
                        // token-guarded calls such as this one skip their request. Other errors
                        // are dropped without calling super.
                        if (e instanceof ApiException && ((ApiException) e).isTokenExpried())
                            MyApp.getInstance().setToken("");
                    }
                });
    }


}
