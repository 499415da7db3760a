/*
 * Assigns the presenter into a WXEntryActivity's package-private field from outside the class.
 */
package com.chinamobile.iot.easiercharger.wxapi;

import com.chinamobile.iot.easiercharger.ui.pay.UnpaidOrderPresenter;

public final class WXEntryActivityInjector {

  public static void setPresenter(WXEntryActivity instance,
      UnpaidOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
