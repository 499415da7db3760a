/*
 * Builds AuthenticationPresenter instances for the injection framework. Each get() creates a new
 * presenter from the current Context and DataManager providers, then passes it through the members
 * injector before returning it. create() is the static entry point that wraps the three providers.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.content.Context;

import com.chinamobile.iot.easiercharger.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AuthenticationPresenter_Factory implements Factory<AuthenticationPresenter> {
  private final MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public AuthenticationPresenter_Factory(
      MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // shows up later in get().
    assert authenticationPresenterMembersInjector != null;
    this.authenticationPresenterMembersInjector = authenticationPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AuthenticationPresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given, so get() returns the new
    // presenter after its fields are injected.
    return MembersInjectors.injectMembers(
        authenticationPresenterMembersInjector,
        new AuthenticationPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<AuthenticationPresenter> create(
      MembersInjector<AuthenticationPresenter> authenticationPresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AuthenticationPresenter_Factory(
        authenticationPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
