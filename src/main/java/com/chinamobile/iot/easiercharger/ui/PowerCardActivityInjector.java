/*
 * Assigns the given PCardPresenter directly into the PowerCardActivity's mPowerCardPresenter
 * field, replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.pcard.PCardPresenter;

public final class PowerCardActivityInjector {
  public static void setPresenter(PowerCardActivity instance, PCardPresenter presenter) {
    instance.mPowerCardPresenter = presenter;
  }
}
