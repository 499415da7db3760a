/*
 * Fills RegistCaptchaActivity's presenter field from a Provider. The instance method injectMembers
 * and the static injectMAuthenticationPresenter each call get() once and store the result, so the
 * field must stay reachable from this package.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class RegistCaptchaActivity_MembersInjector
    implements MembersInjector<RegistCaptchaActivity> {
  private final Provider<AuthPresenter> mAuthenticationPresenterProvider;

  public RegistCaptchaActivity_MembersInjector(
      Provider<AuthPresenter> mAuthenticationPresenterProvider) {
    // This check runs only when Java assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert mAuthenticationPresenterProvider != null;
    this.mAuthenticationPresenterProvider = mAuthenticationPresenterProvider;
  }

  public static MembersInjector<RegistCaptchaActivity> create(
      Provider<AuthPresenter> mAuthenticationPresenterProvider) {
    return new RegistCaptchaActivity_MembersInjector(mAuthenticationPresenterProvider);
  }

  @Override
  public void injectMembers(RegistCaptchaActivity instance) {
    // Rejecting null here gives a clear message instead of a bare failure at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAuthenticationPresenter = mAuthenticationPresenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, but without the null check on instance.
   */
  public static void injectMAuthenticationPresenter(
      RegistCaptchaActivity instance,
      Provider<AuthPresenter> mAuthenticationPresenterProvider) {
    instance.mAuthenticationPresenter = mAuthenticationPresenterProvider.get();
  }
}
