/*
 * Builds VersionPresenter instances for Dagger. get() passes a Context and a DataManager from
 * their providers to the injected constructor. It then runs the members injector on the result. A
 * new presenter is produced for each call.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import android.content.Context;

import com.chinamobile.iot.easiercharger.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VersionPresenter_Factory implements Factory<VersionPresenter> {
  private final MembersInjector<VersionPresenter> versionPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public VersionPresenter_Factory(
      MembersInjector<VersionPresenter> versionPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These checks are active only with assertions enabled; without them a null provider is
    // accepted here and fails at get().
    assert versionPresenterMembersInjector != null;
    this.versionPresenterMembersInjector = versionPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VersionPresenter get() {
    // Constructor injection happens first and member injection second, so injected fields are not
    // yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        versionPresenterMembersInjector,
        new VersionPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments in a new factory.
   */
  public static Factory<VersionPresenter> create(
      MembersInjector<VersionPresenter> versionPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new VersionPresenter_Factory(
        versionPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
