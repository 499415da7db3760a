/*
 * Dagger factory that produces a ChargePresenter on every get(). It pulls a Context and a
 * DataManager from their providers, passes them to the constructor, and runs the members injector
 * on the result before returning it. The static create() builds the factory from the three
 * dependencies.
 */
package com.chinamobile.iot.easiercharger.ui.charge;

import android.content.Context;

import com.chinamobile.iot.easiercharger.datamanager.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargePresenter_Factory implements Factory<ChargePresenter> {
  private final MembersInjector<ChargePresenter> chargePresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public ChargePresenter_Factory(
      MembersInjector<ChargePresenter> chargePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // Null checks here only run when Java assertions are enabled; otherwise a null dependency
    // fails later, inside get().
    assert chargePresenterMembersInjector != null;
    this.chargePresenterMembersInjector = chargePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChargePresenter get() {
    // Constructor injection runs first, then field and method injection on the finished instance.
    return MembersInjectors.injectMembers(
        chargePresenterMembersInjector,
        new ChargePresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ChargePresenter> create(
      MembersInjector<ChargePresenter> chargePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChargePresenter_Factory(
        chargePresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
