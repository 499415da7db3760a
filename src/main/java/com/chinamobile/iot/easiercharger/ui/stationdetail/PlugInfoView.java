/*
 * Screen contract for a single plug: show its detail together with the station id it was loaded
 * for, or show that loading failed.
 */
package com.chinamobile.iot.easiercharger.ui.stationdetail;

import com.chinamobile.iot.easiercharger.bean.ResponsePlugInfo;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface PlugInfoView extends BaseView {
    void showPlugInfo(ResponsePlugInfo.DetailBean detail, String stationId);

    void showLoadError();
}
