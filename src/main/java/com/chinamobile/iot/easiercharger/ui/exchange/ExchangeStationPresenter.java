/*
 * Pages through exchange stations for an integral id and a region filter, and submits an exchange
 * to a chosen station. loadStations fills one reused query request with the token, the next page
 * number and the filters. It runs the request on an IO thread and hands the district and station
 * list to the view on the main thread. The page counter is the only state kept between calls:
 * resetPage sets it back so the next load fetches page 1, and a failed load steps it back.
 * submitExchange does not touch paging and only reports success to the view.
 */
package com.chinamobile.iot.easiercharger.ui.exchange;

import android.content.Context;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.ExchangeStationResponse;
import com.chinamobile.iot.easiercharger.bean.ResponseBaseBean;
import com.chinamobile.iot.easiercharger.command.ExchangeSta;
import com.chinamobile.iot.easiercharger.command.QueryExchangeStationRequest;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangeStationPresenter extends BasePresenter<ExchangeStationView> {
    public ExchangeStationPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * One request object is reused for every load; each call overwrites all of its params, so no
     * filter from an earlier call carries over.
     */
    private QueryExchangeStationRequest request = new QueryExchangeStationRequest();
    /**
     * Page last requested; 0 means nothing has been loaded yet, because loadStations increments
     * before sending.
     */
    private int currentPage = 0;

    /**
     * Call before loading with new filters so the next loadStations asks for page 1.
     */
    public void resetPage(){
        currentPage = 0;
    }
    /**
     * Each call asks for the page after the last one: after resetPage the first call sends page 1
     * and the second page 2; if the second fails, the counter returns to 1 and the next call asks
     * for page 2 again.
     */
    public void loadStations(String integralId, Integer province, Integer city, Integer district,String statag){
        String token = MyApp.getInstance().getToken();

        currentPage++;
        request.getParams().setIntegralId(integralId);
        request.getParams().setToken(token);
        request.getParams().setCurrentPage(currentPage);
        request.getParams().setProvince(province);
        request.getParams().setCity(city);
        request.getParams().setDistrict(district);
        request.getParams().setStatag(statag);

        // The network call runs on an IO thread and the result arrives on the main thread, where
        // the view may be touched.
        dataManager.queryExchangeStation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ExchangeStationResponse>(context) {
                    @Override
                    public void onNext(ExchangeStationResponse exchangeStationResponse) {
                        // District and stations come from the same response, and the view receives
                        // both on every page, not just the first.
                        getView().showDistrict(exchangeStationResponse.getData().getDistrict());
                        getView().showStations(exchangeStationResponse.getData().getStations());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undo the increment so a retry requests the same page instead of skipping
                        // it.
                        currentPage--;
                    }
                });
    }

    public void submitExchange(String integralId, String exchangeStationId) {
        String token = MyApp.getInstance().getToken();
        // Built fresh for each call, unlike the shared paging request.
        ExchangeSta request = new ExchangeSta(token,exchangeStationId,integralId);
        dataManager.exchangeStation(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ResponseBaseBean>(context) {
                    @Override
                    public void onNext(ResponseBaseBean bean) {
                        // Only onNext reaches the view; failures get the base observer's error
                        // handling alone.
                        getView().showExchangeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
