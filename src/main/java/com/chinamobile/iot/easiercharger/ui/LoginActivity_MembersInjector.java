/*
 * Injects an AuthPresenter into LoginActivity's authPresenter field. create() keeps the provider,
 * and injectMembers rejects a null activity and then assigns one value per call.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AuthPresenter> mAuthenticationPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<AuthPresenter> mAuthenticationPresenterProvider) {
    assert mAuthenticationPresenterProvider != null;
    this.mAuthenticationPresenterProvider = mAuthenticationPresenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AuthPresenter> mAuthenticationPresenterProvider) {  
    return new LoginActivity_MembersInjector(mAuthenticationPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is named for AuthenticationPresenter but is typed as AuthPresenter, and the
    // value is written to the field authPresenter.
    instance.authPresenter = mAuthenticationPresenterProvider.get();
  }

  /**
   * Sets the same field as injectMembers but without the null check on instance.
   */
  public static void injectMAuthenticationPresenter(
      LoginActivity instance,
      Provider<AuthPresenter> mAuthenticationPresenterProvider) {
    instance.authPresenter = mAuthenticationPresenterProvider.get();
  }
}
