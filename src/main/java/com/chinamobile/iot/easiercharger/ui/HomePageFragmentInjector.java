/*
 * Setters that assign the charge-status and summary presenters into HomePageFragment's fields.
 * Each writes only its own field, and a later call overwrites the earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;
import com.chinamobile.iot.easiercharger.ui.summary.SummaryPresenter;

public final class HomePageFragmentInjector {
  /**
   * chargeStatusPresenter takes a ChargePresenter.
   */
  public static void setChargeStatusPresenter(HomePageFragment instance,
      ChargePresenter chargeStatusPresenter) {
    instance.chargeStatusPresenter = chargeStatusPresenter;
  }

  public static void setSummaryPresenter(HomePageFragment instance, SummaryPresenter summaryPresenter) {
    instance.summaryPresenter = summaryPresenter;
  }
}
