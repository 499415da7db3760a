/*
 * Polls a charging station while its screen is shown: on every tick it fetches the station detail,
 * shows it, then fetches that station's plug list and shows that too. The first fetch happens
 * immediately and later ones follow at a configurable period. Network calls run on io and every
 * view call runs on the main thread. Any error ends the whole polling stream and calls pauseMore;
 * otherwise the subscription runs until it is unsubscribed, and it is kept in
 * mPendingSubscriptions.
 */
package com.chinamobile.iot.easiercharger.ui.station;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.ResponseStationDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseStationPlugs;
import com.chinamobile.iot.easiercharger.command.StationDetailRequest;
import com.chinamobile.iot.easiercharger.command.StationPlugsRequest;
import com.chinamobile.iot.easiercharger.data.DataManager;
import com.chinamobile.iot.easiercharger.injection.ActivityContext;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.BaseSubscriber;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class StationPresenter extends BasePresenter<IStationMvpView> {
    @Inject
    public StationPresenter(@ActivityContext Context context,
                            DataManager dataManager) {
        super(context, dataManager);
    }

    public void getStationDetail(final String staid, String lng, String lat) {
        // Period in seconds from config key plug_detail_refresh_time, 5 if unset; with 5, requests
        // start at 0 s, 5 s, 10 s and so on.
        long refreshPeriod = MyApp.getApp().getConfigManager().get("plug_detail_refresh_time", 5L);
        // Built once, so every poll sends the same station id and coordinates.
        final StationDetailRequest stationDetailRequest = new StationDetailRequest(staid, lng, lat);
        // flatMap does not wait for the previous tick, so if a request takes longer than the
        // period, polls can overlap.
        Subscription subscription = Observable.interval(0, refreshPeriod, TimeUnit.SECONDS)
                .observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<ResponseStationDetail>>() {
                    @Override
                    public Observable<ResponseStationDetail> call(Long aLong) {
                        return mDataManager.getStationDetail(stationDetailRequest);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<ResponseStationDetail>() {
                    @Override
                    public void call(ResponseStationDetail responseStationDetail) {
                        try {
                            getMvpView().setSiteInfo(responseStationDetail);
                        } catch (Exception e) {}
                    }
                }).observeOn(Schedulers.io()).flatMap(new Func1<ResponseStationDetail, Observable<ResponseStationPlugs>>() {
                    @Override
                    public Observable<ResponseStationPlugs> call(ResponseStationDetail responseStationDetail) {
                        // The plug request uses the staid from the detail response, not the staid
                        // argument.
                        StationPlugsRequest stationPlugsRequest = new StationPlugsRequest(String.valueOf(responseStationDetail.getDetail().getStaid()));
                        return mDataManager.getStationPlugs(stationPlugsRequest);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new BaseSubscriber<ResponseStationPlugs>(mContext) {
                            // An error from either request terminates the interval too, so polling
                            // stops until getStationDetail is called again.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                try {
                                    getMvpView().pauseMore();
                                } catch (Exception e1) {}
                            }

                            @Override
                            public void onNext(ResponseStationPlugs responsePlugDetail) {
                                super.onNext(responsePlugDetail);
                                try {
                                    getMvpView().setPlug(responsePlugDetail.getDetail().getList());
                                } catch (Exception e) {}
                            }
                        });

        mPendingSubscriptions.add(subscription);
    }
}
