/*
 * Assigns the given charging-history presenter directly into the ChargingHistoryActivity's
 * presenter field, replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.bill.ChargingHistoryPresenter;

public final class ChargingHistoryActivityInjector {
  public static void setPresenter(ChargingHistoryActivity instance, ChargingHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
