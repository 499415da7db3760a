/*
 * Assigns the given pay presenter directly into the RechargerActivity's presenter field, replacing
 * any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.pay.PayPresenter;

public final class RechargerActivityInjector {
  public static void setPresenter(RechargerActivity instance, PayPresenter presenter) {
    instance.presenter = presenter;
  }
}
