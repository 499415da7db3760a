/*
 * Assigns the given charger-list presenter directly into the ChargersInMapFragment's
 * chargerListPresenter field, replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargerListPresenter;

public final class ChargersInMapFragmentInjector {
  public static void setChargerListPresenter(ChargersInMapFragment instance,
      ChargerListPresenter chargerListPresenter) {
    instance.chargerListPresenter = chargerListPresenter;
  }
}
