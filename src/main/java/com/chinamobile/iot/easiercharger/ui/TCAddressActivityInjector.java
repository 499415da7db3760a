/*
 * Setters that assign the station adapter and the exchange-station presenter into
 * TCAddressActivity's stationAdapter and presenter fields; each writes only its own field.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.adapter.StationAdapter;
import com.chinamobile.iot.easiercharger.ui.exchange.ExchangeStationPresenter;

public final class TCAddressActivityInjector {
  public static void setStationAdapter(TCAddressActivity instance, StationAdapter stationAdapter) {
    instance.stationAdapter = stationAdapter;
  }

  public static void setPresenter(TCAddressActivity instance, ExchangeStationPresenter presenter) {
    instance.presenter = presenter;
  }
}
