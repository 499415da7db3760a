/*
 * Builds VerifyUserPhonePresenter instances for Dagger. The constructor receives a Context and a
 * DataManager taken from their providers, and the members injector then runs on the new object
 * before it is returned. All three collaborators are fixed at construction. The null checks are
 * assert statements, so they only run when assertions are enabled.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

import android.content.Context;

import com.chinamobile.iot.easiercharger.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerifyUserPhonePresenter_Factory implements Factory<VerifyUserPhonePresenter> {
  private final MembersInjector<VerifyUserPhonePresenter> verifyUserPhonePresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public VerifyUserPhonePresenter_Factory(
      MembersInjector<VerifyUserPhonePresenter> verifyUserPhonePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    assert verifyUserPhonePresenterMembersInjector != null;
    this.verifyUserPhonePresenterMembersInjector = verifyUserPhonePresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VerifyUserPhonePresenter get() {
    // Every get() constructs a new presenter rather than reusing an earlier one.
    return MembersInjectors.injectMembers(
        verifyUserPhonePresenterMembersInjector,
        new VerifyUserPhonePresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<VerifyUserPhonePresenter> create(
      MembersInjector<VerifyUserPhonePresenter> verifyUserPhonePresenterMembersInjector,
      Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new VerifyUserPhonePresenter_Factory(
        verifyUserPhonePresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
