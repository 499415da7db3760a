/*
 * Assigns the given verify presenter directly into the VerifyUserInfoActivity's presenter field,
 * replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.authentication.VerifyPresenter;

public final class VerifyUserInfoActivityInjector {
  public static void setPresenter(VerifyUserInfoActivity instance, VerifyPresenter presenter) {
    instance.presenter = presenter;
  }
}
