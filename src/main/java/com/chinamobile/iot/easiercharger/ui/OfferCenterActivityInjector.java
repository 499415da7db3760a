/*
 * Setters that assign the offer presenter and the string-list adapter into OfferCenterActivity's
 * offerPresenter and searchAdapter fields; each writes only its own field.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.adapter.StringListAdapter;
import com.chinamobile.iot.easiercharger.ui.offer.OfferPresenter;

public final class OfferCenterActivityInjector {
  public static void setPresenter(OfferCenterActivity instance, OfferPresenter presenter) {
    instance.offerPresenter = presenter;
  }

  public static void setAdapter(OfferCenterActivity instance, StringListAdapter adapter) {
    instance.searchAdapter = adapter;
  }
}
