/*
 * Assigns the presenter field of FirstStepFragment directly from the given instance.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

public final class FirstStepPresenterInjector {
    public static void injectPresenter(FirstStepFragment fragment, AuthPresenter presenter) {
        fragment.presenter = presenter;
    }
}
