/*
 * Supplies BalancePresenter instances to Dagger. Each get() takes a Context and a DataManager from
 * their providers and builds a new presenter. It then runs the members injector on that presenter
 * before returning it.
 */
package com.chinamobile.iot.easiercharger.ui.balance;

import android.content.Context;

import com.chinamobile.iot.easiercharger.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
  private final MembersInjector<BalancePresenter> balancePresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public BalancePresenter_Factory(
      MembersInjector<BalancePresenter> balancePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These checks are assert statements and only take effect when assertions are enabled.
    // Otherwise a null provider is stored and only fails later, in get().
    assert balancePresenterMembersInjector != null;
    this.balancePresenterMembersInjector = balancePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public BalancePresenter get() {
    return MembersInjectors.injectMembers(
        balancePresenterMembersInjector,
        new BalancePresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the Factory interface.
   */
  public static Factory<BalancePresenter> create(
      MembersInjector<BalancePresenter> balancePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new BalancePresenter_Factory(
        balancePresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
