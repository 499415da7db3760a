/*
 * Downloads a file to a local path and reports the download's start, percentage progress,
 * completion and failure to a DownloadView. The subscription is added to the presenter's shared
 * disposables when it begins. The view hears about the start before any progress arrives. Progress
 * is computed only when the server sends a content length. Completion and failure each go to their
 * own view callback.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import android.content.Context;

import com.chinamobile.iot.easiercharger.bean.DownloadStatus;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.ui.base.BasePresenter;
import com.chinamobile.iot.easiercharger.ui.base.ErrorObserver;
import com.chinamobile.iot.easiercharger.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DownloadPresenter extends BasePresenter<DownloadView> {

    /**
     * Last computed download percentage, from 0 to 99 while it is being reported. It is reset each
     * time a download subscribes.
     */
    private int progress = 0;

    public DownloadPresenter(Context context, DataManager dataManager) {
        super(context, dataManager);
    }

    public void download(final String downloadUrl, final String path) {
        LogUtil.prepareFile(path);
        dataManager.downloadFile(downloadUrl, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorObserver<DownloadStatus>(context) {
                    @Override
                    public void onNext(DownloadStatus downloadStatus) {
                        super.onNext(downloadStatus);
                        // With no content length the file size is unknown, so no percentage is
                        // computed and the notification keeps its indeterminate bar.
                        if (downloadStatus.isContainContentLength()) {
                            // The float division keeps the fraction before scaling. Example: 512
                            // of 2048 bytes gives 0.25 × 100, truncated to 25.
                            progress = (int) ((float) downloadStatus.getDownloadSize() / downloadStatus.getFileSize() * 100);
                            //show download progress
                            if (progress < 100) {
                                try {
                                    getView().updateProgress(progress, false);
                                } catch (Exception e) {
                                    // nothing
                                }
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        try {
                            // Passes the saved path to the view. Any failure here is printed and
                            // logged with the observer's class name.
                            getView().showDownloadComplete(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.logError(this.getClass().getName());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        super.onError(t);
                        //show download failed
                        try {
                            // Any exception from the view is swallowed, so the error handling
                            // above has already run.
                            getView().showDownloadFailed();
                        } catch (Exception e) {
                            // nothing
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposed by detachView, when the service stops.
                        compositeDisposable.add(d);
                        // Resetting here means a retried download starts counting from 0 again.
                        progress = 0;
                        //show download start
                        try {
                            // showDownloadStart is called at subscription, before any onNext, so
                            // the view can set up its display before the first progress update.
                            getView().showDownloadStart();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtil.logError(this.getClass().getName());
                        }
                    }
                });
    }
}
