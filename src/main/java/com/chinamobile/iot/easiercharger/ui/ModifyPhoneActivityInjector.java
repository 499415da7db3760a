/*
 * Static setter that puts the given AuthPresenter into a ModifyPhoneActivity's authPresenter
 * field, replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;

public final class ModifyPhoneActivityInjector {
  public static void setPresenter(ModifyPhoneActivity instance, AuthPresenter presenter) {
    instance.authPresenter = presenter;
  }
}
