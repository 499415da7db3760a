/*
 * Fills the presenter field of a DownloadService with a DownloadPresenter taken from the provider.
 * injectMembers rejects a null service with a NullPointerException. The static
 * injectMDownloadPresenter sets the same field without that check.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadService_MembersInjector implements MembersInjector<DownloadService> {
  private final Provider<DownloadPresenter> mDownloadPresenterProvider;

  public DownloadService_MembersInjector(
      Provider<DownloadPresenter> mDownloadPresenterProvider) {
    assert mDownloadPresenterProvider != null;
    this.mDownloadPresenterProvider = mDownloadPresenterProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<DownloadPresenter> mDownloadPresenterProvider) {
    return new DownloadService_MembersInjector(mDownloadPresenterProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so whether two services share a presenter depends on
    // the provider's scope.
    instance.presenter = mDownloadPresenterProvider.get();
  }

  public static void injectMDownloadPresenter(
      DownloadService instance, Provider<DownloadPresenter> mDownloadPresenterProvider) {
    instance.presenter = mDownloadPresenterProvider.get();
  }
}
