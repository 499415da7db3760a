package com.chinamobile.iot.easiercharger.preference;

import android.content.Context;

public final class AppPreferencesFactory implements d.a.b_2<AppPreferences> {
  private final f.a.a<Context> contextProvider;

  public AppPreferencesFactory(f.a.a<Context> contextProvider) {

    this.contextProvider = contextProvider;
  }

  /**
   * Each get() builds a new AppPreferences from the provider's current Context; nothing is cached.
   */
  @Override
  public AppPreferences get() {
    return new AppPreferences(contextProvider.get());
  }

  public static AppPreferencesFactory create(f.a.a<Context> contextProvider) {
    return new AppPreferencesFactory(contextProvider);
  }
}
