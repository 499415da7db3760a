/*
 * Callbacks for PaymentDetailPresenter: a page of payment records, the empty state when no list
 * comes back, or the past-last-page error.
 */
package com.chinamobile.iot.easiercharger.ui.pay;

import com.chinamobile.iot.easiercharger.bean.PaymentDetailRespone;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

import java.util.List;

public interface PaymentDetailView extends BaseView {
    void showPaymentDetails(List<PaymentDetailRespone.DetailBean> data);
    void showEmptyDetails();
    void showLoadError();
}
