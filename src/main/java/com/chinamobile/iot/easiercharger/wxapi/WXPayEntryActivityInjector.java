/*
 * Static setters that assign the api object and the presenter into a WXPayEntryActivity's
 * package-private fields, so code outside the class can fill them.
 */
package com.chinamobile.iot.easiercharger.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import com.chinamobile.iot.easiercharger.ui.pay.UnpaidOrderPresenter;

public final class WXPayEntryActivityInjector {

  public static void setWxApi(WXPayEntryActivity instance,
      IWXAPI wxApi) {
    instance.wxApi = wxApi;
  }

  public static void setPresenter(WXPayEntryActivity instance,
      UnpaidOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
