/*
 * Builds RechargePresenter instances for Dagger: each get() pulls a Context, a DataManager and an
 * IWXAPI from their providers, constructs a new presenter and then passes it through the members
 * injector before returning it. create is a static shortcut to the constructor. The constructor's
 * null checks are Java asserts, so they run only when assertions are enabled; otherwise a null
 * provider surfaces later, when get() dereferences it.
 */
package com.chinamobile.iot.easiercharger.ui.recharge;

import android.content.Context;

import com.chinamobile.iot.easiercharger.data.DataManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<IWXAPI> iwxapiProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<IWXAPI> iwxapiProvider) {
    assert rechargePresenterMembersInjector != null;
    this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert iwxapiProvider != null;
    this.iwxapiProvider = iwxapiProvider;
  }

  @Override
  public RechargePresenter get() {
    // Constructor injection happens first and member injection second, so injected members are not
    // yet set while the constructor runs; the same instance is returned.
    return MembersInjectors.injectMembers(
        rechargePresenterMembersInjector,
        new RechargePresenter(
            contextProvider.get(), dataManagerProvider.get(), iwxapiProvider.get()));
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<IWXAPI> iwxapiProvider) {
    return new RechargePresenter_Factory(
        rechargePresenterMembersInjector,
        contextProvider,
        dataManagerProvider,
        iwxapiProvider);
  }
}
