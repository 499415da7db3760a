/*
 * Setters that assign the plug-info and monthly presenters into CaptureActivity's fields. Each
 * writes only its own field, and a later call replaces the earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;
import com.chinamobile.iot.easiercharger.ui.stationdetail.PlugInfoPresenter;

public final class CaptureActivityInjector {
  public static void setPlugInfoPresenter(CaptureActivity instance, PlugInfoPresenter plugInfoPresenter) {
    instance.plugInfoPresenter = plugInfoPresenter;
  }

  public static void setMonthlyPresenter(CaptureActivity instance, MonthlyPresenter monthlyPresenter) {
    instance.monthlyPresenter = monthlyPresenter;
  }
}
