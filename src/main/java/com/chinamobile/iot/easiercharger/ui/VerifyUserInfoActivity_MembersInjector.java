/*
 * Fills VerifyUserInfoActivity's mPresenter field with a VerifyUserPhonePresenter from a Provider.
 * The instance method injectMembers and the static injectMPresenter each call get() once and store
 * the result, so the field must stay reachable from this package.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.authentication.VerifyUserPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class VerifyUserInfoActivity_MembersInjector
    implements MembersInjector<VerifyUserInfoActivity> {
  private final Provider<VerifyUserPhonePresenter> mPresenterProvider;

  public VerifyUserInfoActivity_MembersInjector(
      Provider<VerifyUserPhonePresenter> mPresenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VerifyUserInfoActivity> create(
      Provider<VerifyUserPhonePresenter> mPresenterProvider) {
    return new VerifyUserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VerifyUserInfoActivity instance) {
    // Rejecting null here gives a clear message instead of a bare failure at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check on instance.
   */
  public static void injectMPresenter(
      VerifyUserInfoActivity instance, Provider<VerifyUserPhonePresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
