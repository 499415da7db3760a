package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;
import com.chinamobile.iot.easiercharger.ui.stationdetail.PlugInfoPresenter;

public final class CaptureActivityInjector {
  /**
   * The scan presenter is a PlugInfoPresenter, the same type PlugActivity uses for plug info.
   */
  public static void setScanPresenter(CaptureActivity instance, PlugInfoPresenter scanPresenter) {
    instance.plugInfoPresenter = scanPresenter;
  }

  public static void setMonthlyPresenter(CaptureActivity instance, MonthlyPresenter monthlyPresenter) {
    instance.monthlyPresenter = monthlyPresenter;
  }
}
