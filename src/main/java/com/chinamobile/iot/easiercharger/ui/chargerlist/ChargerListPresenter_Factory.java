/*
 * Builds a ChargerListPresenter on each get call by pulling a Context and a DataManager from their
 * providers and passing them to the constructor. It then runs the members injector over the new
 * object before returning it. The static create method is the usual entry point and only forwards
 * its three arguments to the constructor.
 */
package com.chinamobile.iot.easiercharger.ui.chargerlist;

import android.content.Context;

import com.chinamobile.iot.easiercharger.datamanager.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChargerListPresenter_Factory implements Factory<ChargerListPresenter> {
  private final MembersInjector<ChargerListPresenter> chargerListPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public ChargerListPresenter_Factory(
      MembersInjector<ChargerListPresenter> chargerListPresenterMembersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    // These checks reject a null dependency only when Java assertions are enabled; otherwise a
    // null is stored and fails later, when get dereferences it.
    assert chargerListPresenterMembersInjector != null;
    this.chargerListPresenterMembersInjector = chargerListPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ChargerListPresenter get() {
    return MembersInjectors.injectMembers(
        chargerListPresenterMembersInjector,
        new ChargerListPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<ChargerListPresenter> create(
      MembersInjector<ChargerListPresenter> chargerListPresenterMembersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    return new ChargerListPresenter_Factory(
        chargerListPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
