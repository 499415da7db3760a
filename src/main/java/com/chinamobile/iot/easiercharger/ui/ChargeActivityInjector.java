/*
 * Assigns the given monthly presenter directly into the ChargeActivity's monthlyPresenter field,
 * replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;

public final class ChargeActivityInjector {
  public static void setMonthlyPresenter(ChargeActivity instance, MonthlyPresenter monthlyPresenter) {
    instance.monthlyPresenter = monthlyPresenter;
  }
}
