/*
 * Injects a BalancePresenter and a MonthlyPresenter into a ChargeActivity. The two providers are
 * fixed at construction, and each injectMembers call asks both for a value and overwrites the
 * activity's fields. The static helpers assign one field at a time from whichever provider the
 * caller passes, bypassing the stored ones.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.balance.BalancePresenter;
import com.chinamobile.iot.easiercharger.ui.monthly.MonthlyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
  private final Provider<BalancePresenter> mBalancePresenterProvider;
  private final Provider<MonthlyPresenter> mMonthlyPresenterProvider;

  public ChargeActivity_MembersInjector(
      Provider<BalancePresenter> mBalancePresenterProvider,
      Provider<MonthlyPresenter> mMonthlyPresenterProvider) {
    assert mBalancePresenterProvider != null;
    this.mBalancePresenterProvider = mBalancePresenterProvider;
    assert mMonthlyPresenterProvider != null;
    this.mMonthlyPresenterProvider = mMonthlyPresenterProvider;
  }

  public static MembersInjector<ChargeActivity> create(
      Provider<BalancePresenter> mBalancePresenterProvider,
      Provider<MonthlyPresenter> mMonthlyPresenterProvider) {  
    return new ChargeActivity_MembersInjector(
        mBalancePresenterProvider, mMonthlyPresenterProvider);
  }

  @Override
  public void injectMembers(ChargeActivity instance) {  
    // The check runs before either get(), so a null activity causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBalancePresenter = mBalancePresenterProvider.get();
    instance.mMonthlyPresenter = mMonthlyPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this helper does not check instance for null and touches only
   * mBalancePresenter.
   */
  public static void injectMBalancePresenter(
      ChargeActivity instance, Provider<BalancePresenter> mBalancePresenterProvider) {
    instance.mBalancePresenter = mBalancePresenterProvider.get();
  }

  public static void injectMMonthlyPresenter(
      ChargeActivity instance, Provider<MonthlyPresenter> mMonthlyPresenterProvider) {
    instance.mMonthlyPresenter = mMonthlyPresenterProvider.get();
  }
}
