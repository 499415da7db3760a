/*
 * Fills the presenter field of a SecondStepFragment with an AuthPresenter for Dagger. The provider
 * is fixed at construction and is asked for a value on every injection.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecondStepFragment_MembersInjector implements MembersInjector<SecondStepFragment> {
  private final Provider<AuthPresenter> mAuthenticationPresenterProvider;

  public SecondStepFragment_MembersInjector(
      Provider<AuthPresenter> mAuthenticationPresenterProvider) {
    assert mAuthenticationPresenterProvider != null;
    this.mAuthenticationPresenterProvider = mAuthenticationPresenterProvider;
  }

  public static MembersInjector<SecondStepFragment> create(
      Provider<AuthPresenter> mAuthenticationPresenterProvider) {
    return new SecondStepFragment_MembersInjector(mAuthenticationPresenterProvider);
  }

  @Override
  public void injectMembers(SecondStepFragment instance) {
    // A null target is rejected with a NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = mAuthenticationPresenterProvider.get();
  }

  /**
   * Static variant for injecting one fragment directly. Unlike injectMembers it has no explicit
   * null check, so a null instance ends in a NullPointerException only after the provider has been
   * called.
   */
  public static void injectMAuthenticationPresenter(SecondStepFragment instance,
      Provider<AuthPresenter> mAuthenticationPresenterProvider) {
    instance.presenter = mAuthenticationPresenterProvider.get();
  }
}
