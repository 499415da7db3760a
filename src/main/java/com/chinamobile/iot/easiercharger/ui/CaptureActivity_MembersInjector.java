/*
 * Fills the PlugPresenter and MonthlyPresenter fields of a CaptureActivity from two providers.
 * create() stores the providers, and injectMembers pulls one value from each on every call, so
 * injecting again replaces both fields with whatever the providers return next. The static inject
 * methods each set a single field from a provider supplied by the caller.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;
import com.chinamobile.iot.easiercharger.ui.station.PlugPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CaptureActivity_MembersInjector implements MembersInjector<CaptureActivity> {
  private final Provider<PlugPresenter> mPlugPresenterProvider;
  private final Provider<MonthlyPresenter> mMonthlyPresenterProvider;

  public CaptureActivity_MembersInjector(
      Provider<PlugPresenter> mPlugPresenterProvider,
      Provider<MonthlyPresenter> mMonthlyPresenterProvider) {
    assert mPlugPresenterProvider != null;
    this.mPlugPresenterProvider = mPlugPresenterProvider;
    assert mMonthlyPresenterProvider != null;
    this.mMonthlyPresenterProvider = mMonthlyPresenterProvider;
  }

  public static MembersInjector<CaptureActivity> create(
      Provider<PlugPresenter> mPlugPresenterProvider,
      Provider<MonthlyPresenter> mMonthlyPresenterProvider) {  
    return new CaptureActivity_MembersInjector(
        mPlugPresenterProvider, mMonthlyPresenterProvider);
  }

  @Override
  public void injectMembers(CaptureActivity instance) {  
    // A null activity is rejected with a clear message before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The plug presenter is fetched before the monthly one, which matters only if the providers
    // have side effects.
    instance.mPlugPresenter = mPlugPresenterProvider.get();
    instance.mMonthlyPresenter = mMonthlyPresenterProvider.get();
  }

  /**
   * This static setter has no null check, so a null instance fails at the field write.
   */
  public static void injectMPlugPresenter(
      CaptureActivity instance, Provider<PlugPresenter> mPlugPresenterProvider) {
    instance.mPlugPresenter = mPlugPresenterProvider.get();
  }

  public static void injectMMonthlyPresenter(
      CaptureActivity instance, Provider<MonthlyPresenter> mMonthlyPresenterProvider) {
    instance.mMonthlyPresenter = mMonthlyPresenterProvider.get();
  }
}
