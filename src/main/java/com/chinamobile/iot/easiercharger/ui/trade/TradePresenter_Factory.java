/*
 * Builds TradePresenter instances for Dagger. get() takes a Context and a DataManager from their
 * providers and calls the injected constructor. It then runs the members injector over the new
 * object before returning it. Every call to get() creates a fresh presenter, and nothing is cached
 * here.
 */
package com.chinamobile.iot.easiercharger.ui.trade;

import android.content.Context;

import com.chinamobile.iot.easiercharger.datamanager.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TradePresenter_Factory implements Factory<TradePresenter> {
  private final MembersInjector<TradePresenter> tradePresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public TradePresenter_Factory(
      MembersInjector<TradePresenter> tradePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and fails later, inside get().
    assert tradePresenterMembersInjector != null;
    this.tradePresenterMembersInjector = tradePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public TradePresenter get() {
    return MembersInjectors.injectMembers(
        tradePresenterMembersInjector,
        new TradePresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments in a new factory.
   */
  public static Factory<TradePresenter> create(
      MembersInjector<TradePresenter> tradePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new TradePresenter_Factory(
        tradePresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
