/*
 * Declares the callbacks a trade detail screen receives: one for incoming trade detail, one for
 * outgoing trade detail, and one for a failed load.
 */
package com.chinamobile.iot.easiercharger.ui.trade;

import com.chinamobile.iot.easiercharger.bean.ResponseTradeInDetail;
import com.chinamobile.iot.easiercharger.bean.ResponseTradeOutDetail;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface ITradeMvpView extends BaseView {

    void setTradeInDetail(ResponseTradeInDetail tradeDetail);

    void setTradeOutDetail(ResponseTradeOutDetail tradeDetail);

    void handleError();
}
