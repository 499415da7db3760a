/*
 * Presenter lifecycle contract: attachView hands over a view typed to V, and detachView ends that
 * pairing.
 */
package com.chinamobile.iot.easiercharger.ui.base;

public interface IPresenter<V extends IMvpView> {
    void attachView(V mvpView);

    void detachView();
}
