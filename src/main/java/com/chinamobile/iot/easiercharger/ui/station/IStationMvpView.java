/*
 * Declares the station screen callbacks: site details and plug list, both pushed on every poll,
 * and pauseMore, called once polling ends with an error.
 */
package com.chinamobile.iot.easiercharger.ui.station;

import com.chinamobile.iot.easiercharger.bean.ResponseStationDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseStationPlugs;
import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

import java.util.List;

public interface IStationMvpView extends IActivityMvpView {
    void setPlug(List<ResponseStationPlugs.DetailBean.Plug> list);

    void setSiteInfo(ResponseStationDetail responseStationDetail);

    void pauseMore();
}
