/*
 * Loads charge stations for the list screen through the data manager and hands them back with
 * distances attached. loadStations fetches one page and flattens it into single stations. It keeps
 * those whose title contains the keyword, sets each one's distance, and delivers the whole batch
 * to a ResultCallback once the stream completes. searchNearby runs a map search around a given
 * point, sets distances on the returned list and passes that list to a StationsListener. Both use
 * the context and data manager given to the constructor.
 */
package com.chinamobile.iot.easiercharger.ui.chargerlist;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.bean.ChargerListResponse;
import com.chinamobile.iot.easiercharger.bean.ResponseSearchMap;
import com.chinamobile.iot.easiercharger.command.ChargerListRequest;
import com.chinamobile.iot.easiercharger.command.MapSearchCmd;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;

public class ChargerListPresenter extends BasePresenter<ChargerListView> {

    public ChargerListPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    /**
     * Network work runs on the io scheduler and results reach the callback on the main thread. The
     * clear flag is only passed through to onResults, so the caller decides whether the batch
     * replaces or extends its list.
     */
    public void loadStations(ChargerListRequest cmd, final String keyword, final boolean clear, final ChargerListView.ResultCallback callback) {
        dataManager.getChargerList(cmd)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap(new Function<ChargerListResponse, ObservableSource<ChargeStation>>() {
                    @Override
                    public ObservableSource<ChargeStation> apply(ChargerListResponse response) {
                        // Each page response is flattened so the filter and onNext see one station
                        // at a time.
                        return io.reactivex.Observable.fromIterable(response.getDetail().getList());
                    }
                })
                .filter(new Predicate<ChargeStation>() {
                    @Override
                    public boolean test(ChargeStation station) throws Exception {
                        // Matching is a case-insensitive substring test. An empty keyword matches
                        // every title, since every string contains the empty string, so passing ""
                        // turns this local filter off.
                        return station.getTitle().toLowerCase().contains(keyword.toLowerCase());
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<ChargeStation>(context) {
                    // Per-subscription buffer: each loadStations call gets a fresh list, filled by
                    // onNext and handed over whole in onComplete.
                    final List<ChargeStation> stations = new ArrayList<>();

                    @Override
                    public void onNext(ChargeStation station) {
                        LogUtil.logDebug("onNext");
                        // Distance is measured from the latitude and longitude held by MyApp, not
                        // from any location the caller holds. The station's lat and lng strings
                        // are parsed as decimals, and the cast truncates the double result, so
                        // 1234.9 becomes 1234.
                        LatLng myLocation = new LatLng(MyApp.getInstance().getLatitude(), MyApp.getInstance().getLongitude());
                        LatLng stationLocation = new LatLng(Double.parseDouble(station.getLat()), Double.parseDouble(station.getLng()));
                        int distance = (int) DistanceUtil.getDistance(myLocation, stationLocation);

                        station.setDistance(distance);
                        stations.add(station);
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.logDebug("onComplete");
                        // Runs only after every station has passed the filter, so a page with no
                        // matches still yields one call with an empty list.
                        callback.onResults(stations, clear);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the callback is never invoked, so the caller's list is left
                        // as it was and the buffered stations are dropped.
                        LogUtil.logDebug("onError");
                        e.printStackTrace();
                        LogUtil.logError(this.getClass().getName());
                    }
                });
    }

    /**
     * Searches within radius of center and sets each station's distance from the location held by
     * MyApp. hideLoading runs on both completion and error, but only when isLoading is true.
     */
    public void searchNearby(final LatLng center, final int radius, final boolean isLoading, String keyword, final ChargerListView.StationsListener listener) {
        // Coordinates are sent as decimal strings built from the center point, along with the
        // radius and keyword as given.
        MapSearchCmd cmd = new MapSearchCmd(String.valueOf(center.latitude), String.valueOf(center.longitude), radius, keyword);
        dataManager.searchMap(cmd)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.schedulers.Schedulers.computation())
                .map(new Function<ResponseSearchMap, List<ChargeStation>>() {
                    @Override
                    public List<ChargeStation> apply(ResponseSearchMap response) {
                        // The response's own list is updated in place and returned, so the
                        // listener receives the same station objects with their distance set.
                        List<ChargeStation> stations = response.getDetail().getList();
                        for (ChargeStation station : stations) {
                            LatLng myLocation = new LatLng(MyApp.getInstance().getLatitude(), MyApp.getInstance().getLongitude());
                            LatLng stationLocation = new LatLng(Double.parseDouble(station.getLat()), Double.parseDouble(station.getLng()));
                            int distance = (int) DistanceUtil.getDistance(myLocation, stationLocation);

                            station.setDistance(distance);
                        }

                        return stations;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<List<ChargeStation>>(context) {
                    @Override
                    public void onComplete() {
                        if (isLoading) {
                            try {
                                ChargerListPresenter.this.getView().hideLoading();
                            } catch (Exception e) {
                                // the view may already be detached
                            }
                        }
                    }

                    @Override
                    public void onNext(List<ChargeStation> stations) {
                        // The same list object goes to both listener methods, each with clear set
                        // to true.
                        listener.showResults(stations, true);
                        listener.appendResults(stations, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoading) {
                            try {
                                ChargerListPresenter.this.getView().hideLoading();
                            } catch (Exception ex) {
                                // the view may already be detached
                            }
                        }
                    }
                });
    }
}
