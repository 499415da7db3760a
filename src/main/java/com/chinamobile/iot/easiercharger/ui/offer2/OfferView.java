/*
 * Callbacks for OfferPresenter: showing an offer as a popup or as a separate activity, and showing
 * an unpaid order or that there is none.
 */
package com.chinamobile.iot.easiercharger.ui.offer2;

import com.chinamobile.iot.easiercharger.bean.OfferDialogResponse;
import com.chinamobile.iot.easiercharger.bean.UnPayOrderResponse;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

public interface OfferView extends BaseView {
    void showOfferActivity(OfferDialogResponse.DataBean data);
    void showUnpaidOrder(UnPayOrderResponse.DataBean data);
    void showOfferPopup(OfferDialogResponse.DataBean data);
    void showNoUnpaidOrder();
}
