/*
 * Assigns the given auth presenter directly into the LoginActivity's authPresenter field,
 * replacing any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;

public final class LoginActivityInjector {
  public static void setAuthPresenter(LoginActivity instance, AuthPresenter authPresenter) {
    instance.authPresenter = authPresenter;
  }
}
