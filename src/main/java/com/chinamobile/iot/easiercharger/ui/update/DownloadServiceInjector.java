/*
 * Assigns a DownloadPresenter to the service's package-private presenter field.
 */
package com.chinamobile.iot.easiercharger.ui.update;

public final class DownloadServiceInjector {
    public static void injectPresenter(DownloadService instance, DownloadPresenter presenter) {
        instance.presenter = presenter;
    }
}
