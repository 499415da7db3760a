/*
 * Dagger factory that returns a new AppPreferences on every get(), taking the Context from the
 * supplied provider at that moment rather than when the factory is built.
 */
package com.chinamobile.iot.easiercharger.preference;

import android.content.Context;

public final class AppPreferencesFactory implements dagger.internal.Factory<AppPreferences> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppPreferencesFactory(javax.inject.Provider<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return new AppPreferences(contextProvider.get());
  }

  public static AppPreferencesFactory create(javax.inject.Provider<Context> contextProvider) {
    return new AppPreferencesFactory(contextProvider);
  }
}
