/*
 * Setters that assign the offer and update presenters straight into HomePageActivity's fields.
 * Each touches only its own field, and a later call replaces the earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.offer2.OfferPresenter;
import com.chinamobile.iot.easiercharger.ui.update.UpdatePresenter;

public final class HomePageActivityInjector {
  public static void setOfferPresenter(HomePageActivity instance, OfferPresenter offerPresenter) {
    instance.offerPresenter = offerPresenter;
  }

  public static void setUpdatePresenter(HomePageActivity instance, UpdatePresenter updatePresenter) {
    instance.updatePresenter = updatePresenter;
  }
}
