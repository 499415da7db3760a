/*
 * Builds DownloadPresenter instances for Dagger. get() reads a Context and a DataManager from
 * their providers and passes them to the constructor. It then lets the members injector fill any
 * injected fields before returning. Each call yields a new presenter.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import android.content.Context;

import com.chinamobile.iot.easiercharger.datamanager.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DownloadPresenter_Factory implements Factory<DownloadPresenter> {
  private final MembersInjector<DownloadPresenter> downloadPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public DownloadPresenter_Factory(
      MembersInjector<DownloadPresenter> downloadPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // The asserts are skipped unless assertions are enabled, so a null provider may be stored and
    // only fail when get() dereferences it.
    assert downloadPresenterMembersInjector != null;
    this.downloadPresenterMembersInjector = downloadPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DownloadPresenter get() {
    // Both providers are queried on every call, so the context and data manager come from whatever
    // scope those providers have.
    return MembersInjectors.injectMembers(
        downloadPresenterMembersInjector,
        new DownloadPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<DownloadPresenter> create(
      MembersInjector<DownloadPresenter> downloadPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new DownloadPresenter_Factory(
        downloadPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
