/*
 * Fills the three injected fields of a RechargeActivity, mIWXAPI, mBalancePresenter and
 * mRechargePresenter, from their Providers. The constructor and create both keep the providers.
 * injectMembers rejects a null activity and fills all three fields in that order, calling get()
 * fresh each time, while each static inject method sets one field without the null check. The
 * assignments write directly to RechargeActivity's package-private fields, so those fields cannot
 * become private without breaking this class.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.pay.PayPresenter;
import com.chinamobile.iot.easiercharger.ui.wallet.WalletPresenter;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<IWXAPI> mIWXAPIProvider;

  private final Provider<WalletPresenter> mBalancePresenterProvider;

  private final Provider<PayPresenter> mRechargePresenterProvider;

  public RechargeActivity_MembersInjector(
      Provider<IWXAPI> mIWXAPIProvider,
      Provider<WalletPresenter> mBalancePresenterProvider,
      Provider<PayPresenter> mRechargePresenterProvider) {  
    // Java asserts are off unless enabled, so a null provider may surface only as a
    // NullPointerException when get() is called.
    assert mIWXAPIProvider != null;
    this.mIWXAPIProvider = mIWXAPIProvider;
    assert mBalancePresenterProvider != null;
    this.mBalancePresenterProvider = mBalancePresenterProvider;
    assert mRechargePresenterProvider != null;
    this.mRechargePresenterProvider = mRechargePresenterProvider;
  }

  public static MembersInjector<RechargeActivity> create(
      Provider<IWXAPI> mIWXAPIProvider,
      Provider<WalletPresenter> mBalancePresenterProvider,
      Provider<PayPresenter> mRechargePresenterProvider) {  
    return new RechargeActivity_MembersInjector(mIWXAPIProvider, mBalancePresenterProvider, mRechargePresenterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {    
    // A null activity fails at once, before any of the three fields is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mIWXAPI = mIWXAPIProvider.get();
    instance.mBalancePresenter = mBalancePresenterProvider.get();
    instance.mRechargePresenter = mRechargePresenterProvider.get();
  }

  /**
   * Each static method sets a single field and leaves the other two untouched.
   */
  public static void injectMIWXAPI(RechargeActivity instance, Provider<IWXAPI> mIWXAPIProvider) {
    instance.mIWXAPI = mIWXAPIProvider.get();
  }

  public static void injectMBalancePresenter(RechargeActivity instance, Provider<WalletPresenter> mBalancePresenterProvider) {
    instance.mBalancePresenter = mBalancePresenterProvider.get();
  }

  public static void injectMRechargePresenter(RechargeActivity instance, Provider<PayPresenter> mRechargePresenterProvider) {
    instance.mRechargePresenter = mRechargePresenterProvider.get();
  }
}
