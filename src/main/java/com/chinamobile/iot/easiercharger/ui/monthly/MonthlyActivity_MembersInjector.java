/*
 * Sets the presenter field of a MonthlyActivity from a MonthlyPresenter provider; create builds
 * the injector from that provider, and injectMembers must be called on the activity before it
 * reads presenter.
 */
package com.chinamobile.iot.easiercharger.ui.monthly;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyActivity_MembersInjector implements MembersInjector<MonthlyActivity> {
  private final Provider<MonthlyPresenter> mMonthlyPresenterProvider;

  public MonthlyActivity_MembersInjector(
      Provider<MonthlyPresenter> mMonthlyPresenterProvider) {
    assert mMonthlyPresenterProvider != null;
    this.mMonthlyPresenterProvider = mMonthlyPresenterProvider;
  }

  public static MembersInjector<MonthlyActivity> create(
      Provider<MonthlyPresenter> mMonthlyPresenterProvider) {
    return new MonthlyActivity_MembersInjector(mMonthlyPresenterProvider);
  }

  @Override
  public void injectMembers(MonthlyActivity instance) {
    // Passing null raises a NullPointerException with a message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = mMonthlyPresenterProvider.get();
  }

  /**
   * Static form that writes the same field straight from the given provider, with no null check on
   * the activity.
   */
  public static void injectMMonthlyPresenter(
      MonthlyActivity instance, Provider<MonthlyPresenter> mMonthlyPresenterProvider) {
    instance.presenter = mMonthlyPresenterProvider.get();
  }
}
