/*
 * Polls a station's detail and its plug list for as long as the screen is attached.
 * loadStationDetail reads a refresh period from preferences and fetches the detail at once, then
 * once per period. Each detail is shown, and the station id inside it is then used to fetch and
 * show the plugs. Requests run on IO threads and view updates on the main thread. The subscription
 * is kept in the base presenter's composite disposable, which detachView clears to end polling. An
 * error from either request ends the whole polling chain after a plug error is shown.
 */
package com.chinamobile.iot.easiercharger.ui.stationdetail;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.ResponseStationDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseStationPlugs;
import com.chinamobile.iot.easiercharger.command.StationDetailRequest;
import com.chinamobile.iot.easiercharger.command.StationPlugsRequest;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StationDetailPresenter extends BasePresenter<StationDetailView> {

    public StationDetailPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void loadStationDetail(String stationName, String longitude, String latitude) {
        // Seconds between polls, 5 when the preference has never been set.
        long refreshTime = MyApp.getInstance().getPreferenceHelper().getLong("plug_detail_refresh_time", 5L);

        // Built once and reused on every tick, since the name and coordinates stay the same while
        // polling.
        final StationDetailRequest requestDetail = new StationDetailRequest(stationName, longitude, latitude);

        // An initial delay of 0 fires the first tick at once, then one tick per period; a period
        // of 5 gives ticks at 0 s, 5 s, 10 s and so on.
        Observable.interval(0, refreshTime, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .flatMap(new Function<Long, ObservableSource<ResponseStationDetail>>() {
                    @Override
                    public Observable<ResponseStationDetail> apply(Long aLong) {
                        return dataManager.getStationDetail(requestDetail);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ResponseStationDetail>() {
                    @Override
                    public void accept(ResponseStationDetail bean) {
                        try {
                            getView().showStationDetail(bean);
                        }catch (Exception e){ }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<ResponseStationDetail, ObservableSource<ResponseStationPlugs>>() {
                    @Override
                    public ObservableSource<ResponseStationPlugs> apply(ResponseStationDetail bean) {

                        // The plug list is keyed by the numeric station id from the detail
                        // response, not by the name used for the detail request.
                        StationPlugsRequest requestSaList = new StationPlugsRequest(String.valueOf(bean.getDetail().getStaid()));
                        return dataManager.getStationPlugs(requestSaList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseStationPlugs>(context) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets detachView stop the interval; without
                        // it, polling would outlive the screen.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(ResponseStationPlugs plugsBean) {
                        super.onNext(plugsBean);
                        try{
                            getView().showPlugs(plugsBean.getDetail().getList());
                        }catch (Exception e){ }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error terminates the chain, interval included, so polling stops after
                        // the first failed request until loadStationDetail is called again.
                        super.onError(e);
                        try{
                            getView().showPlugsError();
                        }catch (Exception ex){ }
                    }
                });
    }

    /**
     * Polling stops with the screen.
     */
    @Override
    public void detachView() {
        // Cleared before detaching so that no later tick reaches the view.
        compositeDisposable.clear();
        super.detachView();
    }
}
