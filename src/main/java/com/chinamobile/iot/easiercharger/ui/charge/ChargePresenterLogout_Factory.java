/*
 * Dagger factory that builds a new ChargePresenterLogout on each get() call. It takes the activity
 * Context and DataManager from their providers and calls the @Inject constructor. It then runs the
 * members injector on the new instance before returning it. The static create() wraps the three
 * dependencies. The constructor asserts each dependency is non-null, a check that only fires when
 * Java assertions are enabled.
 */
package com.chinamobile.iot.easiercharger.ui.charge;

import android.content.Context;

import com.chinamobile.iot.easiercharger.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargePresenterLogout_Factory implements Factory<ChargePresenterLogout> {
  private final MembersInjector<ChargePresenterLogout> chargePresenterLogoutMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public ChargePresenterLogout_Factory(
      MembersInjector<ChargePresenterLogout> chargePresenterLogoutMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    assert chargePresenterLogoutMembersInjector != null;
    this.chargePresenterLogoutMembersInjector = chargePresenterLogoutMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChargePresenterLogout get() {
    // Each call reads both providers again, so whether instances share a context or DataManager
    // depends on those providers' scopes.
    return MembersInjectors.injectMembers(
        chargePresenterLogoutMembersInjector,
        new ChargePresenterLogout(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ChargePresenterLogout> create(
      MembersInjector<ChargePresenterLogout> chargePresenterLogoutMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new ChargePresenterLogout_Factory(
        chargePresenterLogoutMembersInjector, contextProvider, dataManagerProvider);
  }
}
