/*
 * Injects a ChargePresenter into the presenter field of ChargeStatusFrag. The provider is stored
 * once by create() and queried on each injectMembers call, and a null fragment is rejected with a
 * NullPointerException before the provider is touched.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeStatusFrag_MembersInjector implements MembersInjector<ChargeStatusFrag> {
  private final Provider<ChargePresenter> mChargePresenterProvider;

  public ChargeStatusFrag_MembersInjector(Provider<ChargePresenter> mChargePresenterProvider) {
    assert mChargePresenterProvider != null;
    this.mChargePresenterProvider = mChargePresenterProvider;
  }

  public static MembersInjector<ChargeStatusFrag> create(
      Provider<ChargePresenter> mChargePresenterProvider) {  
    return new ChargeStatusFrag_MembersInjector(mChargePresenterProvider);
  }

  @Override
  public void injectMembers(ChargeStatusFrag instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The target field is named presenter while the provider is named mChargePresenterProvider, so
    // renaming the fragment field means changing both assignments.
    instance.presenter = mChargePresenterProvider.get();
  }

  /**
   * Reassigns only presenter, calling get() again. There is no null check on instance, so
   * null fails at the field write.
   */
  public static void injectMChargePresenter(
      ChargeStatusFrag instance, Provider<ChargePresenter> mChargePresenterProvider) {
    instance.presenter = mChargePresenterProvider.get();
  }
}
