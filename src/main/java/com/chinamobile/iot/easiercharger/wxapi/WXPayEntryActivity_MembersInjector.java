/*
 * Fills the two injected fields of WXPayEntryActivity, the IWXAPI and the RechargePresenter, from
 * the providers given at construction. injectMembers sets both at once, while the static methods
 * each set one field from a provider passed in directly. Every set calls the provider's get, so
 * the instance received depends on how that provider is scoped.
 */
package com.chinamobile.iot.easiercharger.wxapi;

import com.chinamobile.iot.easiercharger.ui.recharge.RechargePresenter;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<IWXAPI> mIWXAPIProvider;
  private final Provider<RechargePresenter> mRechargePresenterProvider;

  public WXPayEntryActivity_MembersInjector(
      Provider<IWXAPI> mIWXAPIProvider,
      Provider<RechargePresenter> mRechargePresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException at get.
    assert mIWXAPIProvider != null;
    this.mIWXAPIProvider = mIWXAPIProvider;
    assert mRechargePresenterProvider != null;
    this.mRechargePresenterProvider = mRechargePresenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<IWXAPI> mIWXAPIProvider,
      Provider<RechargePresenter> mRechargePresenterProvider) {
    return new WXPayEntryActivity_MembersInjector(mIWXAPIProvider, mRechargePresenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    // Rejects a null activity before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mIWXAPI = mIWXAPIProvider.get();
    instance.mRechargePresenter = mRechargePresenterProvider.get();
  }

  public static void injectMIWXAPI(WXPayEntryActivity instance, Provider<IWXAPI> mIWXAPIProvider) {
    instance.mIWXAPI = mIWXAPIProvider.get();
  }

  public static void injectMRechargePresenter(
      WXPayEntryActivity instance, Provider<RechargePresenter> mRechargePresenterProvider) {
    instance.mRechargePresenter = mRechargePresenterProvider.get();
  }
}
