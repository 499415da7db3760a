/*
 * Assigns the given payment-detail presenter directly into the PaymentDetailActivity's mPresenter
 * field, replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.pay.PaymentDetailPresenter;

public final class PaymentDetailActivityInjector {
  public static void setPresenter(PaymentDetailActivity instance, PaymentDetailPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
