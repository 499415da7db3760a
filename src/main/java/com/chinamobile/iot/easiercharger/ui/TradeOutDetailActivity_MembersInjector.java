/*
 * Supplies TradeOutDetailActivity with a TradeOutDetailPresenter. create wraps a provider, and
 * each call to injectMembers or injectTradePresenter asks that provider for a presenter and writes
 * it into the activity.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.tradeoutdetail.TradeOutDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns TradeOutDetailActivity's presenter from the provider. The field must stay
 * non-private for this class to reach it.
 */
@SuppressWarnings("ALL")
public final class TradeOutDetailActivity_MembersInjector
    implements MembersInjector<TradeOutDetailActivity> {
  private final Provider<TradeOutDetailPresenter> tradePresenterProvider;

  public TradeOutDetailActivity_MembersInjector(Provider<TradeOutDetailPresenter> tradePresenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert tradePresenterProvider != null;
    this.tradePresenterProvider = tradePresenterProvider;
  }

  public static MembersInjector<TradeOutDetailActivity> create(
      Provider<TradeOutDetailPresenter> tradePresenterProvider) {
    return new TradeOutDetailActivity_MembersInjector(tradePresenterProvider);
  }

  @Override
  public void injectMembers(TradeOutDetailActivity instance) {
    // Rejecting null here gives a clear message instead of a bare failure at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = tradePresenterProvider.get();
  }

  /**
   * Static form of the same write, with no null check on instance. Like injectMembers, it sets the
   * field named presenter, even though the method and provider say tradePresenter.
   */
  public static void injectTradePresenter(
      TradeOutDetailActivity instance, Provider<TradeOutDetailPresenter> tradePresenterProvider) {
    instance.presenter = tradePresenterProvider.get();
  }
}
