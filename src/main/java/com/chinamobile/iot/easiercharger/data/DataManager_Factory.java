/*
 * Builds a DataManager for the injector. Each get() asks both providers for a value and passes
 * them to a new DataManager, so this factory never caches an instance itself.
 */
package com.chinamobile.iot.easiercharger.data;

import com.chinamobile.iot.easiercharger.data.local.PreferencesHelper;
import com.chinamobile.iot.easiercharger.data.remote.IotApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<IotApiService> iotApiServiceProvider;
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DataManager_Factory(
      Provider<IotApiService> iotApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // These checks run only when the JVM enables assertions; otherwise a null provider first fails
    // with a NullPointerException in get().
    assert iotApiServiceProvider != null;
    this.iotApiServiceProvider = iotApiServiceProvider;
    assert preferencesHelperProvider != null;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public DataManager get() {
    return new DataManager(iotApiServiceProvider.get(), preferencesHelperProvider.get());
  }

  public static Factory<DataManager> create(
      Provider<IotApiService> iotApiServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DataManager_Factory(iotApiServiceProvider, preferencesHelperProvider);
  }
}
