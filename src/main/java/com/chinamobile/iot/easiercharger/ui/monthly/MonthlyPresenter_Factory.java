/*
 * Produces a MonthlyPresenter on each get call by obtaining a Context and a DataManager from the
 * stored providers and constructing the presenter with them. It then applies the members injector
 * to that instance before handing it back. create simply forwards its arguments to the
 * constructor.
 */
package com.chinamobile.iot.easiercharger.ui.monthly;

import android.content.Context;

import com.chinamobile.iot.easiercharger.datamanager.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MonthlyPresenter_Factory implements Factory<MonthlyPresenter> {
  private final MembersInjector<MonthlyPresenter> monthlyPresenterMembersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;

  public MonthlyPresenter_Factory(
      MembersInjector<MonthlyPresenter> monthlyPresenterMembersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    // Each assert guards a constructor argument only when assertions are enabled at runtime;
    // without them, a null provider is kept and throws on the first get.
    assert monthlyPresenterMembersInjector != null;
    this.monthlyPresenterMembersInjector = monthlyPresenterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MonthlyPresenter get() {
    return MembersInjectors.injectMembers(
        monthlyPresenterMembersInjector,
        new MonthlyPresenter(contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<MonthlyPresenter> create(
      MembersInjector<MonthlyPresenter> monthlyPresenterMembersInjector,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
    return new MonthlyPresenter_Factory(
        monthlyPresenterMembersInjector, contextProvider, dataManagerProvider);
  }
}
