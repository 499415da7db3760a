/*
 * Fills TradeInDetailActivity's tradePresenter field from a Provider. The instance method
 * injectMembers and the static injectTradePresenter each call get() once and store the result, so
 * the field must stay reachable from this package.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.trade.TradePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class TradeInDetailActivity_MembersInjector
    implements MembersInjector<TradeInDetailActivity> {
  private final Provider<TradePresenter> tradePresenterProvider;

  public TradeInDetailActivity_MembersInjector(Provider<TradePresenter> tradePresenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert tradePresenterProvider != null;
    this.tradePresenterProvider = tradePresenterProvider;
  }

  public static MembersInjector<TradeInDetailActivity> create(
      Provider<TradePresenter> tradePresenterProvider) {
    return new TradeInDetailActivity_MembersInjector(tradePresenterProvider);
  }

  @Override
  public void injectMembers(TradeInDetailActivity instance) {
    // Rejecting null here gives a clear message instead of a bare failure at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tradePresenter = tradePresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check on instance.
   */
  public static void injectTradePresenter(
      TradeInDetailActivity instance, Provider<TradePresenter> tradePresenterProvider) {
    instance.tradePresenter = tradePresenterProvider.get();
  }
}
