package com.chinamobile.iot.easiercharger.ui;

/**
 * Implemented by the host activity, which opens the drawer menu and the messages screen for its
 * fragments.
 */
public interface LoadingView {
    void openMenu();

    void openMessages();
}
