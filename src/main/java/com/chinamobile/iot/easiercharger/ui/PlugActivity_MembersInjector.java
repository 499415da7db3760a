/*
 * Fills the two presenter fields of a PlugActivity, mPlugPresenter and mStationPresenter, from
 * their Providers. The constructor and create both store the two providers. injectMembers rejects
 * a null activity, then calls get() on each provider for every injection, filling the plug
 * presenter first. The static per-field methods set one field each with no null check, for callers
 * that inject fields separately.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.station.PlugPresenter;
import com.chinamobile.iot.easiercharger.ui.station.StationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlugActivity_MembersInjector implements MembersInjector<PlugActivity> {
  private final Provider<PlugPresenter> mPlugPresenterProvider;

  private final Provider<StationPresenter> mStationPresenterProvider;

  public PlugActivity_MembersInjector(
      Provider<PlugPresenter> mPlugPresenterProvider,
      Provider<StationPresenter> mStationPresenterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider fails at get()
    // during injection.
    assert mPlugPresenterProvider != null;
    this.mPlugPresenterProvider = mPlugPresenterProvider;
    assert mStationPresenterProvider != null;
    this.mStationPresenterProvider = mStationPresenterProvider;
  }

  /**
   * Builds the same injector as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<PlugActivity> create(
      Provider<PlugPresenter> mPlugPresenterProvider,
      Provider<StationPresenter> mStationPresenterProvider) {  
    return new PlugActivity_MembersInjector(mPlugPresenterProvider, mStationPresenterProvider);
  }

  @Override
  public void injectMembers(PlugActivity instance) {    
    // A null activity is rejected before any provider is touched, so no field is ever half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPlugPresenter = mPlugPresenterProvider.get();
    instance.mStationPresenter = mStationPresenterProvider.get();
  }

  public static void injectMPlugPresenter(PlugActivity instance, Provider<PlugPresenter> mPlugPresenterProvider) {
    instance.mPlugPresenter = mPlugPresenterProvider.get();
  }

  public static void injectMStationPresenter(PlugActivity instance, Provider<StationPresenter> mStationPresenterProvider) {
    instance.mStationPresenter = mStationPresenterProvider.get();
  }
}
