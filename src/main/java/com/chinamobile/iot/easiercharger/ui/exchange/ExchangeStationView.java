/*
 * Callbacks the exchange presenter makes on the main thread: the district of the queried area,
 * each page of stations, and confirmation that an exchange went through.
 */
package com.chinamobile.iot.easiercharger.ui.exchange;

import com.chinamobile.iot.easiercharger.bean.ExchangeStationResponse;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

import java.util.List;

public interface ExchangeStationView extends BaseView {
    void showDistrict(ExchangeStationResponse.DataBean.DistrictBean districtBean);
    void showStations(List<ExchangeStationResponse.DataBean.StationsBean> stations);
    void showExchangeSuccess();
}
