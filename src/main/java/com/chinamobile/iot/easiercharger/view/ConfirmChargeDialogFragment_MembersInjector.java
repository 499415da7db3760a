/*
 * Dagger members injector for ConfirmChargeDialogFragment. Each injection calls get on the
 * provider once, so whether fragments share a presenter depends on how the provider is scoped.
 */
package com.chinamobile.iot.easiercharger.view;

import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills presenter on ConfirmChargeDialogFragment from the given provider.
 */
public final class ConfirmChargeDialogFragment_MembersInjector implements MembersInjector<ConfirmChargeDialogFragment> {
  private final Provider<ChargePresenter> mChargePresenterProvider;

  public ConfirmChargeDialogFragment_MembersInjector(Provider<ChargePresenter> mChargePresenterProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is accepted
    // here and fails at the first injection.
    assert mChargePresenterProvider != null;
    this.mChargePresenterProvider = mChargePresenterProvider;
  }

  public static MembersInjector<ConfirmChargeDialogFragment> create(Provider<ChargePresenter> mChargePresenterProvider) {  
      return new ConfirmChargeDialogFragment_MembersInjector(mChargePresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmChargeDialogFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = mChargePresenterProvider.get();
  }

  /**
   * Static form that needs no injector instance. It does no null check on the fragment, so a null
   * instance fails with a plain NullPointerException.
   */
  public static void injectMChargePresenter(ConfirmChargeDialogFragment instance, Provider<ChargePresenter> mChargePresenterProvider) {  
    instance.presenter = mChargePresenterProvider.get();
  }
}
