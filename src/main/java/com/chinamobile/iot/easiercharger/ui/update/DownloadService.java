/*
 * Android service that downloads an APK in the foreground and shows the download's state in
 * notification 103. It is also the DownloadView for that download. onCreate injects and attaches
 * the presenter and registers a receiver for cancel and retry broadcasts. Each start intent then
 * begins a download of its download_url extra. The presenter's callbacks build and update a single
 * notification builder: start, progress, failed, and complete. On completion the service launches
 * the package installer, and the notification stays as a tap target. onDestroy unregisters the
 * receiver and detaches the presenter.
 */
package com.chinamobile.iot.easiercharger.ui.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.component.ServiceComponentImpl;
import com.chinamobile.iot.easiercharger.component.ServiceInjector;
import com.chinamobile.iot.easiercharger.di.module.ServiceModule;

import java.io.File;

public class DownloadService extends Service implements DownloadView {

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private DownloadReceiver receiver;
    /**
     * URL from the latest start intent, kept so the retry action can download it again.
     */
    private String downloadUrl;
    private NotificationManager notificationManager;
    /**
     * Created in showDownloadStart. The progress, completion and failure callbacks reuse it, so
     * they depend on the start callback having run first.
     */
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Package-private so that DownloadServiceInjector can assign it.
     */
    DownloadPresenter presenter;
    private ServiceInjector component;

    public void stopService() {
        // Removes the foreground notification, then stops the service, which leads to onDestroy.
        stopForeground(true);
        stopSelf();
    }

    public void startDownload(String url) {
        // The target is one fixed file name in the external cache, so every download, including a
        // retry, writes to the same path.
        presenter.download(url, getExternalCacheDir().getPath() + File.separator + "easiercharger.apk");
    }

    @Override
    public void showDownloadStart() {
        String ns = Context.NOTIFICATION_SERVICE;

        Intent cancelIntent = new Intent();
        cancelIntent.setAction("com.chinamobile.iot.easiercharger.action.cancel");
        // Tapping the cancel action broadcasts this action, which DownloadReceiver handles by
        // stopping the service.
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(this, 0, cancelIntent, 0);

        notificationManager = (NotificationManager) getSystemService(ns);
        // From Android O on, the channel with id "103" must exist before the notification is
        // posted. Below O the builder takes an empty channel id, and the priority is set directly
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this, String.valueOf(103));
            NotificationChannel notificationChannel = createNotificationChannel();
            notificationManager.createNotificationChannel(notificationChannel);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this, "");
            notificationBuilder.setPriority(0);
        }
        notificationBuilder.setContentTitle(getString(R.string.start_download));
        notificationBuilder.setContentText(getString(R.string.start_download));
        // The bar stays indeterminate until the first percentage arrives.
        notificationBuilder.setProgress(100, 0, true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.addAction(R.drawable.ic_close, getString(R.string.cancel_download), cancelPendingIntent);

        // Uses the same id 103 that every later notify call updates.
        startForeground(103, notificationBuilder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The component is built once per service instance and reused.
        if (component == null) {
            ServiceComponentImpl.Builder builder = ServiceComponentImpl.builder();
            builder.setAppComponent(MyApp.from(this).getAppComponent());
            builder.setServiceModule(new ServiceModule(this));
            component = builder.build();
        }

        // The presenter field is only filled by injection, so attachView must come after inject.
        component.inject(this);
        presenter.attachView(this);
        receiver = new DownloadReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.chinamobile.iot.easiercharger.action.cancel");
        filter.addAction("com.chinamobile.iot.easiercharger.action.retry");
        // A single receiver handles both the cancel and retry actions from the notification
        // buttons.
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        presenter.detachView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service. In that case no download is
        // started.
        if (intent != null) {
            downloadUrl = intent.getStringExtra("download_url");
            startDownload(downloadUrl);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private NotificationChannel createNotificationChannel() {
        NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(103), "Charge",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(false);
        notificationChannel.setBypassDnd(true);
        notificationChannel.setVibrationPattern(new long[]{100, 100, 200});
        return notificationChannel;
    }

    @Override
    public void updateProgress(int progress, boolean indeterminate) {
        // The maximum of 100 matches the percentage computed by the presenter.
        notificationBuilder.setProgress(100, progress, indeterminate);
        notificationManager.notify(103, notificationBuilder.build());
    }

    @Override
    public void showDownloadComplete(String filePath) {
        notificationBuilder.setContentTitle(getString(R.string.download_completed));
        notificationBuilder.setContentIntent(createCompletionIntent(16, filePath));
        // A maximum of 0 removes the progress bar from the notification.
        notificationBuilder.setProgress(0, 0, false);
        notificationManager.notify(103, notificationBuilder.build());
        // Passing false leaves the notification showing after the service leaves the foreground,
        // so the user can tap it to install.
        stopForeground(false);

        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(this,
                    "com.chinamobile.iot.easiercharger.fileprovider", new File(filePath));
        } else {
            contentUri = Uri.fromFile(new File(filePath));
        }
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        installApkIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        // Starting an activity from a Service context requires a new task.
        installApkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI.
        installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(installApkIntent);
    }

    @Override
    public void showDownloadFailed() {
        notificationBuilder.setContentTitle(getString(R.string.download_failed));
        notificationBuilder.setProgress(0, 0, false);
        //再次下载
        Intent intent = new Intent();
        intent.setAction("com.chinamobile.iot.easiercharger.action.retry");
        // The retry broadcast is handled by DownloadReceiver, which downloads the stored URL
        // again.
        PendingIntent retryIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        notificationBuilder.addAction(R.drawable.ic_action_reload, getString(R.string.redownload),
                retryIntent);
        notificationManager.notify(103, notificationBuilder.build());
    }

    /**
     * Builds the same installer intent as showDownloadComplete, but wrapped for the notification's
     * tap action. The caller supplies the PendingIntent flags.
     */
    public PendingIntent createCompletionIntent(int flags, String filePath) {
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentUri = FileProvider.getUriForFile(this,
                    "com.chinamobile.iot.easiercharger.fileprovider", new File(filePath));
        } else {
            contentUri = Uri.fromFile(new File(filePath));
        }
        Intent installApkIntent = new Intent(Intent.ACTION_VIEW);
        installApkIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        installApkIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return PendingIntent.getActivity(this, 1, installApkIntent, flags);
    }

    class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // compareTo returns 0 only when the two strings are equal.
            if (action.compareTo("com.chinamobile.iot.easiercharger.action.cancel") == 0) {
                stopService();
            } else if (action.compareTo("com.chinamobile.iot.easiercharger.action.retry") == 0) {
                startDownload(downloadUrl);
            }
        }
    }
}
