/*
 * Assigns the given auth presenter directly into the RegisterActivity's presenter field, replacing
 * any earlier value.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.ui.authentication.AuthPresenter;

public final class RegisterActivityInjector {
  public static void setPresenter(RegisterActivity instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
