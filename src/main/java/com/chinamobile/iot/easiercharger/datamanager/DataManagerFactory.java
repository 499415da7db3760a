/*
 * Dagger factory that builds a DataManager from two injected providers, an ApiService and
 * AppPreferences.
 */
package com.chinamobile.iot.easiercharger.datamanager;

import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.preference.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataManagerFactory implements Factory<DataManager> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<AppPreferences> appPreferencesProvider;

    public DataManagerFactory(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static DataManagerFactory create(Provider<ApiService> apiServiceProvider, Provider<AppPreferences> appPreferencesProvider) {
        // Static entry point that does the same as calling the constructor.
        return new DataManagerFactory(apiServiceProvider,appPreferencesProvider);
    }
    @Override
    public DataManager get() {
        // Each call asks both providers again and returns a new DataManager; this class keeps no
        // instance between calls.
        return new DataManager(apiServiceProvider.get(), appPreferencesProvider.get());
    }
}
