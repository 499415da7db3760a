package com.chinamobile.iot.easiercharger.view;

import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills presenter on ManualSelectedTimeDialogFragment from the given provider.
 */
public final class ManualSelectedTimeDialogFragment_MembersInjector implements MembersInjector<ManualSelectedTimeDialogFragment> {
  private final Provider<ChargePresenter> mChargePresenterProvider;

  public ManualSelectedTimeDialogFragment_MembersInjector(Provider<ChargePresenter> mChargePresenterProvider) {  
    // Checked only when assertions are enabled.
    assert mChargePresenterProvider != null;
    this.mChargePresenterProvider = mChargePresenterProvider;
  }

  public static MembersInjector<ManualSelectedTimeDialogFragment> create(Provider<ChargePresenter> mChargePresenterProvider) {  
      return new ManualSelectedTimeDialogFragment_MembersInjector(mChargePresenterProvider);
  }

  @Override
  public void injectMembers(ManualSelectedTimeDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection. Whether that yields a new presenter depends on the
    // provider's scope.
    instance.presenter = mChargePresenterProvider.get();
  }

  public static void injectMChargePresenter(ManualSelectedTimeDialogFragment instance, Provider<ChargePresenter> mChargePresenterProvider) {  
    // Unlike injectMembers, this has no null guard. A null instance fails with a plain
    // NullPointerException.
    instance.presenter = mChargePresenterProvider.get();
  }
}
