/*
 * Factory that builds a DownloadPresenter from a context provider and a data-manager provider.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import android.content.Context;

import com.chinamobile.iot.easiercharger.datamanager.DataManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DownloadPresenterFactory implements Factory<DownloadPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  public DownloadPresenterFactory(Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {

    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public DownloadPresenter get() {  
    // Every call reads both providers and returns a fresh presenter, so no instance is shared
    // between callers.
    return new DownloadPresenter(contextProvider.get(), dataManagerProvider.get());
  }

  public static DownloadPresenterFactory create(
          Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {

    return new DownloadPresenterFactory(contextProvider, dataManagerProvider);
  }
}
