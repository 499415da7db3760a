/*
 * Builds a new PlugPresenter on every get(), taking the Context and DataManager from their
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

public final class PlugPresenter_Factory implements Factory<PlugPresenter> {
  private final MembersInjector<PlugPresenter> plugPresenterMembersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public PlugPresenter_Factory(
      MembersInjector<PlugPresenter> plugPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    assert plugPresenterMembersInjector != null;
    this.plugPresenterMembersInjector = plugPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PlugPresenter get() {
    // Constructor injection happens first, member injection second, on the same instance that is
    // returned.
    return MembersInjectors.injectMembers(
        plugPresenterMembersInjector,
        new PlugPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<PlugPresenter> create(
      MembersInjector<PlugPresenter> plugPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new PlugPresenter_Factory(
        plugPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
