/*
 * Fills the mAuthenticationPresenter field of a FirstStepFragment from a provider, so each
 * injection takes a presenter from the provider instead of the fragment building one.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstStepFragment_MembersInjector implements MembersInjector<FirstStepFragment> {
  private final Provider<AuthenticationPresenter> mAuthenticationPresenterProvider;

  public FirstStepFragment_MembersInjector(
      Provider<AuthenticationPresenter> mAuthenticationPresenterProvider) {
    assert mAuthenticationPresenterProvider != null;
    this.mAuthenticationPresenterProvider = mAuthenticationPresenterProvider;
  }

  public static MembersInjector<FirstStepFragment> create(
      Provider<AuthenticationPresenter> mAuthenticationPresenterProvider) {
    return new FirstStepFragment_MembersInjector(mAuthenticationPresenterProvider);
  }

  @Override
  public void injectMembers(FirstStepFragment instance) {
    if (instance == null) {
      // A null fragment is rejected with NullPointerException before the provider is asked for
      // anything.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAuthenticationPresenter = mAuthenticationPresenterProvider.get();
  }

  /**
   * Static variant that sets the same field without the null check; a null instance fails on the
   * field write.
   */
  public static void injectMAuthenticationPresenter(
      FirstStepFragment instance,
      Provider<AuthenticationPresenter> mAuthenticationPresenterProvider) {
    instance.mAuthenticationPresenter = mAuthenticationPresenterProvider.get();
  }
}
