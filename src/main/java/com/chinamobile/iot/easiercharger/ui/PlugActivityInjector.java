/*
 * Setters that assign the plug-info and station-detail presenters into PlugActivity's
 * mPlugPresenter and mDetailPresenter fields. Each writes only its own field, replacing any
 * earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.stationdetail.PlugInfoPresenter;
import com.chinamobile.iot.easiercharger.ui.stationdetail.StationDetailPresenter;

public final class PlugActivityInjector {
  public static void setPlugPresenter(PlugActivity instance, PlugInfoPresenter plugPresenter) {
    instance.mPlugPresenter = plugPresenter;
  }

  public static void setDetailPresenter(PlugActivity instance, StationDetailPresenter detailPresenter) {
    instance.mDetailPresenter = detailPresenter;
  }
}
