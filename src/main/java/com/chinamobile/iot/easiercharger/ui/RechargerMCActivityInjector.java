/*
 * Setters that fill three RechargerMCActivity fields: the pay presenter, the station presenter and
 * the PurchaseAdapter, which goes into the field named ruleAdapter. Each writes only its own
 * field, so the setters can be called in any order.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.pay.PayPresenter;

import com.chinamobile.iot.easiercharger.adapter.PurchaseAdapter;
import com.chinamobile.iot.easiercharger.ui.pay.StationPresenter;

public final class RechargerMCActivityInjector {
  public static void setPayPresenter(RechargerMCActivity instance, PayPresenter payPresenter) {
    instance.payPresenter = payPresenter;
  }

  public static void setStationPresenter(RechargerMCActivity instance,
      StationPresenter stationPresenter) {
    instance.stationPresenter = stationPresenter;
  }

  public static void setRuleAdapter(RechargerMCActivity instance, PurchaseAdapter ruleAdapter) {
    instance.ruleAdapter = ruleAdapter;
  }
}
