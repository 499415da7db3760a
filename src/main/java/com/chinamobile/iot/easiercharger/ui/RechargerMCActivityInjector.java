package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.pay.PayPresenter;

import com.chinamobile.iot.easiercharger.adapter.PurchaseAdapter;
import com.chinamobile.iot.easiercharger.ui.pay.StationPresenter;

public final class RechargerMCActivityInjector {
  public static void setPayPresenter(RechargerMCActivity instance, PayPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  /**
   * The StationPresenter is stored under the name rechargerMCPresenter.
   */
  public static void setRechargerMCPresenter(RechargerMCActivity instance,
      StationPresenter rechargerMCPresenter) {
    instance.rechargerMCPresenter = rechargerMCPresenter;
  }

  public static void setRuleAdapter(RechargerMCActivity instance, PurchaseAdapter ruleAdapter) {
    instance.ruleAdapter = ruleAdapter;
  }
}
