/*
 * Assigns the given trade-out detail presenter directly into the TradeOutDetailActivity's
 * presenter field, replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.tradeoutdetail.TradeOutDetailPresenter;

public final class TradeOutDetailActivityInjector {
  public static void setPresenter(TradeOutDetailActivity instance, TradeOutDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
