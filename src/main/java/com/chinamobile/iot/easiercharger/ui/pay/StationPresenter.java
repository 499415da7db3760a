/*
 * Fetches the station tied to a user's monthly card, and a list of stations for a given id, and
 * passes each result to StationView. Both requests subscribe on the io scheduler and deliver on
 * the main thread. Both fail silently: their onError overrides skip the ErrorObserver handling, so
 * the view sees nothing when a request fails.
 */
package com.chinamobile.iot.easiercharger.ui.pay;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.RespSuppluStation;
import com.chinamobile.iot.easiercharger.command.CommonRequest1;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StationPresenter extends BasePresenter<StationView> {

    public StationPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * Sends the card id together with the token current at call time; a null station in the reply
     * leaves the view untouched.
     */
    public void loadMonCardStation(final int userMonId){
        CommonRequest1 req = new CommonRequest1(userMonId,
                MyApp.getInstance().getToken());
        dataManager.getMonCardList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<MyMonCardResponse>(context) {
                    @Override
                    public void onNext(MyMonCardResponse monCardResponse) {
                        MyMonCardResponse.DetailsBean.Station station=
                                monCardResponse.getDetails().getStation();
                        if(station==null)return;
                        getView().showStation(station);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //失败不显示。
                    }
                });
    }

    /**
     * A null id sends no request, and a null or empty list in the reply is not passed to the view.
     */
    public void loadSuppluStations(Integer id){
        if(id==null)return;
        dataManager.getStations(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<RespSuppluStation>(context) {
                    @Override
                    public void onNext(RespSuppluStation station) {
                        if(station.getData()==null||station.getData().size()==0)
                            return;
                        getView().showSuppluStations(station.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        //失败不显示。
                    }
                });

    }

}
