/*
 * Static setter that puts a WalletPresenter into a MyAccountActivity's presenter field, replacing
 * any earlier one.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.wallet.WalletPresenter;

public final class MyAccountActivityInjector {
  public static void setPresenter(MyAccountActivity instance, WalletPresenter presenter) {
    instance.presenter = presenter;
  }
}
