package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.offer2.OfferPresenter;
import com.chinamobile.iot.easiercharger.ui.update.UpdatePresenter;

public final class HomePageActivityInjector {
  /**
   * The field names differ from the types: chargerPresenter holds an offer2 OfferPresenter and
   * accountPresenter holds an UpdatePresenter.
   */
  public static void setChargerPresenter(HomePageActivity instance, OfferPresenter chargerPresenter) {
    instance.chargerPresenter = chargerPresenter;
  }

  public static void setAccountPresenter(HomePageActivity instance, UpdatePresenter accountPresenter) {
    instance.accountPresenter = accountPresenter;
  }
}
