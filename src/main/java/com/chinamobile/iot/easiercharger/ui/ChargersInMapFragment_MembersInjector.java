/*
 * Supplies the chargerListPresenter field of ChargersInMapFragment from a ChargerListPresenter
 * provider. create() keeps the provider, and injectMembers checks the fragment for null and then
 * assigns one freshly requested presenter per call.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargersInMapFragment_MembersInjector implements MembersInjector<ChargersInMapFragment> {
  private final Provider<ChargerListPresenter> mPresenterProvider;

  public ChargersInMapFragment_MembersInjector(Provider<ChargerListPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChargersInMapFragment> create(
      Provider<ChargerListPresenter> mPresenterProvider) {  
    return new ChargersInMapFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChargersInMapFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field name chargerListPresenter must match the fragment's declared field, as must the
    // one in injectMPresenter.
    instance.chargerListPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only chargerListPresenter. Each call asks the provider again and performs no null check.
   */
  public static void injectMPresenter(
      ChargersInMapFragment instance, Provider<ChargerListPresenter> mPresenterProvider) {
    instance.chargerListPresenter = mPresenterProvider.get();
  }
}
