/*
 * Declares the view contract for the charger list screen and two callback shapes: one receives
 * station lists or errors from a list search, the other receives map search results.
 */
package com.chinamobile.iot.easiercharger.ui.chargerlist;

import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

import java.util.List;

public interface IChargerListMvpView extends IActivityMvpView {

  interface IListSearch {
    void handleNext(List<ChargeStation> list, boolean isRefresh);
    void handleError(boolean isRefresh);
  }

  interface IMapSearch {
    void doOnMainThread(List<ChargeStation> stationList, boolean isRefresh);
    void doOnBackground(List<ChargeStation> stationList, boolean isRefresh);
  }
}
