/*
 * Declares the plug presenter's callbacks: the plug's detail together with the requested plug
 * number, or an error signal.
 */
package com.chinamobile.iot.easiercharger.ui.station;

import com.chinamobile.iot.easiercharger.bean.ResponsePlugInfo;
import com.chinamobile.iot.easiercharger.ui.base.IActivityMvpView;

public interface IPlugMvpView extends IActivityMvpView {
    void handleNext(ResponsePlugInfo.DetailBean detailBean, String pgnum);

    void handleError();
}
