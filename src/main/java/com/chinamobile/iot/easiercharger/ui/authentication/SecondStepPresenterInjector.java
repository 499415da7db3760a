/*
 * Assigns the presenter field of SecondStepFragment directly from the given instance.
 */
package com.chinamobile.iot.easiercharger.ui.authentication;

public final class SecondStepPresenterInjector {
    public static void injectPresenter(SecondStepFragment fragment, AuthPresenter presenter) {
        fragment.presenter = presenter;
    }
}
