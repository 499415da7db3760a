/*
 * Builds a new StationPresenter on every get(), taking the Context and DataManager from their
 * providers and then running the members injector on that instance. create is a static shortcut to
 * the constructor. The non-null checks are asserts and so run only with assertions enabled.
 */
package com.chinamobile.iot.easiercharger.ui.station;

import android.content.Context;

import com.chinamobile.iot.easiercharger.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StationPresenter_Factory implements Factory<StationPresenter> {
  private final MembersInjector<StationPresenter> stationPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public StationPresenter_Factory(
      MembersInjector<StationPresenter> stationPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    assert stationPresenterMembersInjector != null;
    this.stationPresenterMembersInjector = stationPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StationPresenter get() {
    // Constructor injection happens first, member injection second, on the same instance that is
    // returned.
    return MembersInjectors.injectMembers(
        stationPresenterMembersInjector,
        new StationPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<StationPresenter> create(
      MembersInjector<StationPresenter> stationPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new StationPresenter_Factory(
        stationPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
