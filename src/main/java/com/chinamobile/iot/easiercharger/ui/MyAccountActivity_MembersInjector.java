/*
 * Sets the WalletPresenter field named presenter on a MyAccountActivity from a Provider.
 * injectMembers rejects a null activity and takes a fresh value from the provider on each call.
 * The static injectMAccountPresenter makes the same assignment without the null check.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.wallet.WalletPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<WalletPresenter> mAccountPresenterProvider;

  public MyAccountActivity_MembersInjector(Provider<WalletPresenter> mAccountPresenterProvider) {  
    // This check runs only when Java assertions are enabled; otherwise a null provider shows up
    // later, when get() is called.
    assert mAccountPresenterProvider != null;
    this.mAccountPresenterProvider = mAccountPresenterProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<WalletPresenter> mAccountPresenterProvider) {  
    return new MyAccountActivity_MembersInjector(mAccountPresenterProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = mAccountPresenterProvider.get();
  }

  public static void injectMAccountPresenter(MyAccountActivity instance, Provider<WalletPresenter> mAccountPresenterProvider) {
    instance.presenter = mAccountPresenterProvider.get();
  }
}
