package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;
import com.chinamobile.iot.easiercharger.ui.summary.SummaryPresenter;

public final class HomePageFragmentInjector {
  /**
   * chargeStatusPresenter takes a ChargePresenter, and homePresenter takes a SummaryPresenter.
   */
  public static void setChargeStatusPresenter(HomePageFragment instance,
      ChargePresenter chargeStatusPresenter) {
    instance.chargeStatusPresenter = chargeStatusPresenter;
  }

  public static void setHomePresenter(HomePageFragment instance, SummaryPresenter homePresenter) {
    instance.homePresenter = homePresenter;
  }
}
