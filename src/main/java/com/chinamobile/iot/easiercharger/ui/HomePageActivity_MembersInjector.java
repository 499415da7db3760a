/*
 * Populates five presenter fields of HomePageActivity from providers handed to create().
 * injectMembers rejects a null activity and then calls each provider once, in the order main,
 * balance, version, authentication and charge, so each field holds whatever its provider returns
 * on that call. The five static inject methods each set one field from a caller-supplied provider
 * and do no null check.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.authentication.AuthenticationPresenter;
import com.chinamobile.iot.easiercharger.ui.balance.BalancePresenter;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenterLogout;
import com.chinamobile.iot.easiercharger.ui.main.MainPresenter;
import com.chinamobile.iot.easiercharger.ui.update.VersionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePageActivity_MembersInjector implements MembersInjector<HomePageActivity> {
  private final Provider<MainPresenter> mMainPresenterProvider;
  private final Provider<BalancePresenter> mBalancePresenterProvider;
  private final Provider<VersionPresenter> mVersionPresenterProvider;
  private final Provider<AuthenticationPresenter> mAuthenticationPresenterProvider;
  /**
   * This provider yields ChargePresenterLogout, yet it is stored in the activity field named
   * mChargePresenter.
   */
  private final Provider<ChargePresenterLogout> mChargePresenterProvider;

  public HomePageActivity_MembersInjector(
      Provider<MainPresenter> mMainPresenterProvider,
      Provider<BalancePresenter> mBalancePresenterProvider,
      Provider<VersionPresenter> mVersionPresenterProvider,
      Provider<AuthenticationPresenter> mAuthenticationPresenterProvider,
      Provider<ChargePresenterLogout> mChargePresenterProvider) {
    // Each provider is asserted non-null only when assertions are enabled; otherwise a null
    // provider surfaces as a NullPointerException during injectMembers.
    assert mMainPresenterProvider != null;
    this.mMainPresenterProvider = mMainPresenterProvider;
    assert mBalancePresenterProvider != null;
    this.mBalancePresenterProvider = mBalancePresenterProvider;
    assert mVersionPresenterProvider != null;
    this.mVersionPresenterProvider = mVersionPresenterProvider;
    assert mAuthenticationPresenterProvider != null;
    this.mAuthenticationPresenterProvider = mAuthenticationPresenterProvider;
    assert mChargePresenterProvider != null;
    this.mChargePresenterProvider = mChargePresenterProvider;
  }

  public static MembersInjector<HomePageActivity> create(
      Provider<MainPresenter> mMainPresenterProvider,
      Provider<BalancePresenter> mBalancePresenterProvider,
      Provider<VersionPresenter> mVersionPresenterProvider,
      Provider<AuthenticationPresenter> mAuthenticationPresenterProvider,
      Provider<ChargePresenterLogout> mChargePresenterProvider) {  
    return new HomePageActivity_MembersInjector(
        mMainPresenterProvider,
        mBalancePresenterProvider,
        mVersionPresenterProvider,
        mAuthenticationPresenterProvider,
        mChargePresenterProvider);
  }

  @Override
  public void injectMembers(HomePageActivity instance) {  
    // Failing here means no field is written, rather than leaving the activity partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If any provider throws, the fields assigned before it keep their new values and the later
    // ones stay untouched.
    instance.mMainPresenter = mMainPresenterProvider.get();
    instance.mBalancePresenter = mBalancePresenterProvider.get();
    instance.mVersionPresenter = mVersionPresenterProvider.get();
    instance.mAuthenticationPresenter = mAuthenticationPresenterProvider.get();
    // The logout presenter lands in mChargePresenter, the same field that injectMChargePresenter
    // below writes.
    instance.mChargePresenter = mChargePresenterProvider.get();
  }

  /**
   * Calling a static setter after injectMembers replaces only that one field and fetches a new
   * value from the given provider.
   */
  public static void injectMMainPresenter(
      HomePageActivity instance, Provider<MainPresenter> mMainPresenterProvider) {
    instance.mMainPresenter = mMainPresenterProvider.get();
  }

  public static void injectMBalancePresenter(
      HomePageActivity instance, Provider<BalancePresenter> mBalancePresenterProvider) {
    instance.mBalancePresenter = mBalancePresenterProvider.get();
  }

  public static void injectMVersionPresenter(
      HomePageActivity instance, Provider<VersionPresenter> mVersionPresenterProvider) {
    instance.mVersionPresenter = mVersionPresenterProvider.get();
  }

  public static void injectMAuthenticationPresenter(
      HomePageActivity instance,
      Provider<AuthenticationPresenter> mAuthenticationPresenterProvider) {
    instance.mAuthenticationPresenter = mAuthenticationPresenterProvider.get();
  }

  /**
   * Takes a Provider<ChargePresenterLogout> despite the method's name, matching the activity
   * field's type.
   */
  public static void injectMChargePresenter(
      HomePageActivity instance, Provider<ChargePresenterLogout> mChargePresenterProvider) {
    instance.mChargePresenter = mChargePresenterProvider.get();
  }
}
