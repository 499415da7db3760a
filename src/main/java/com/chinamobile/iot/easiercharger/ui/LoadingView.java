package com.chinamobile.iot.easiercharger.ui;

/**
 * Implemented by views that show and hide a loading indicator while work runs.
 */
public interface LoadingView {
    void showLoading();

    void hideLoading();
}
