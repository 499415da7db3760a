/*
 * Injects an AuthenticationPresenter into ModifyPhoneActivity from a provider stored by create().
 * injectMembers rejects a null activity and then assigns one value per call, while injectPresenter
 * sets the same field from a caller-supplied provider.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.authentication.AuthenticationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPhoneActivity_MembersInjector implements MembersInjector<ModifyPhoneActivity> {
  /**
   * This is the only dependency this injector holds, and every injection path reads from it or
   * from a provider supplied by the caller.
   */
  private final Provider<AuthenticationPresenter> presenterProvider;

  public ModifyPhoneActivity_MembersInjector(Provider<AuthenticationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPhoneActivity> create(
      Provider<AuthenticationPresenter> presenterProvider) {  
    return new ModifyPhoneActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPhoneActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity field is named authPresenter, and both assignments here depend on that name.
    instance.authPresenter = presenterProvider.get();
  }

  /**
   * This static counterpart does not check instance for null and fetches a new value from the
   * given provider on each call.
   */
  public static void injectPresenter(
      ModifyPhoneActivity instance, Provider<AuthenticationPresenter> presenterProvider) {
    instance.authPresenter = presenterProvider.get();
  }
}
