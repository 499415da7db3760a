/*
 * Fills the ChargePresenter and BalancePresenter fields of HomePageFragment. The two providers are
 * held from create(), and injectMembers requests one value from each per call after rejecting a
 * null fragment. The static methods set one field each from a provider passed in by the caller.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.balance.BalancePresenter;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageFragment_MembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<ChargePresenter> mChargePresenterProvider;
  private final Provider<BalancePresenter> mBalancePresenterProvider;

  public HomePageFragment_MembersInjector(
      Provider<ChargePresenter> mChargePresenterProvider,
      Provider<BalancePresenter> mBalancePresenterProvider) {
    assert mChargePresenterProvider != null;
    this.mChargePresenterProvider = mChargePresenterProvider;
    assert mBalancePresenterProvider != null;
    this.mBalancePresenterProvider = mBalancePresenterProvider;
  }

  public static MembersInjector<HomePageFragment> create(
      Provider<ChargePresenter> mChargePresenterProvider,
      Provider<BalancePresenter> mBalancePresenterProvider) {  
    return new HomePageFragment_MembersInjector(
        mChargePresenterProvider, mBalancePresenterProvider);
  }

  @Override
  public void injectMembers(HomePageFragment instance) {  
    // The fragment is checked before either provider is called, so a null target causes no
    // provider side effects.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The charge presenter is assigned before the balance presenter; if the second get() throws,
    // the first field is already set.
    instance.mChargePresenter = mChargePresenterProvider.get();
    instance.mBalancePresenter = mBalancePresenterProvider.get();
  }

  /**
   * Writes only mChargePresenter and does no null check on instance.
   */
  public static void injectMChargePresenter(
      HomePageFragment instance, Provider<ChargePresenter> mChargePresenterProvider) {
    instance.mChargePresenter = mChargePresenterProvider.get();
  }

  public static void injectMBalancePresenter(
      HomePageFragment instance, Provider<BalancePresenter> mBalancePresenterProvider) {
    instance.mBalancePresenter = mBalancePresenterProvider.get();
  }
}
