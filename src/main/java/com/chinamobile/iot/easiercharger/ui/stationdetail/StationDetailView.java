/*
 * Calls the station-detail presenter makes on each poll: the station detail, then its plug list,
 * or a plug error when loading fails.
 */
package com.chinamobile.iot.easiercharger.ui.stationdetail;

import com.chinamobile.iot.easiercharger.bean.ResponseStationDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseStationPlugs;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

import java.util.List;

public interface StationDetailView extends BaseView {
    void showStationDetail(ResponseStationDetail bean);
    void showPlugs(List<ResponseStationPlugs.DetailBean.Plug> plugList);
    void showPlugsError();
}
