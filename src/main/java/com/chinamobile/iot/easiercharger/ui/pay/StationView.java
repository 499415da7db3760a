/*
 * Callbacks through which StationPresenter hands the view a monthly-card station or a non-empty
 * list of stations.
 */
package com.chinamobile.iot.easiercharger.ui.pay;

import com.chinamobile.iot.easiercharger.bean.MyMonCardResponse;
import com.chinamobile.iot.easiercharger.bean.RespSuppluStation;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

import java.util.List;

public interface StationView extends BaseView {
    void showStation(MyMonCardResponse.DetailsBean.Station data);
    void showSuppluStations(List<RespSuppluStation.DataBean> data);
}
