/*
 * Assigns the given charge presenter directly into the ChargeStatusFrag's presenter field,
 * replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;

public final class ChargeStatusFragInjector {
  public static void setPresenter(ChargeStatusFrag instance, ChargePresenter presenter) {
    instance.presenter = presenter;
  }
}
