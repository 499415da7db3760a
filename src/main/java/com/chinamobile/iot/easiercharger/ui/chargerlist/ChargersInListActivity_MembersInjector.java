/*
 * Sets the presenter field of a ChargersInListActivity from a ChargerListPresenter provider;
 * create wraps the provider, and injectMembers must run on an existing activity before that field
 * is used.
 */
package com.chinamobile.iot.easiercharger.ui.chargerlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargersInListActivity_MembersInjector implements MembersInjector<ChargersInListActivity> {
  private final Provider<ChargerListPresenter> mPresenterProvider;

  public ChargersInListActivity_MembersInjector(Provider<ChargerListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargersInListActivity> create(Provider<ChargerListPresenter> mPresenterProvider) {
    return new ChargersInListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargersInListActivity instance) {
    // A null target is refused with an explicit exception instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = mPresenterProvider.get();
  }

  /**
   * Static variant that sets the same field from the provider passed in, without the null check.
   */
  public static void injectMPresenter(
      ChargersInListActivity instance, Provider<ChargerListPresenter> mPresenterProvider) {
    instance.presenter = mPresenterProvider.get();
  }
}
