/*
 * Runs a started service that owns one location client: onCreate configures it, each start command
 * starts it, and each fix it reports is rebroadcast inside this app for LocationReceiver.
 * onDestroy stops the client and drops it.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService extends Service implements BDLocationListener {

    private LocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();

        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Requests a fix every 30000 ms, that is every 30 seconds, in bd09ll coordinates, with
        // address details and GPS enabled.
        option.setScanSpan(30000);
        option.setIgnoreKillProcess(true);

        locationClient.setLocOption(option);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only through start
        // commands.
        return null;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            Intent intent = new Intent();
            intent.setAction("com.chinamobile.iot.easiercharger.location");
            // Limiting the broadcast to this package keeps other apps from receiving the location.
            intent.setPackage(getPackageName());
            intent.putExtra("location", bdLocation);
            sendBroadcast(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Relies on onCreate having created locationClient, which Android runs before any start
        // command.
        locationClient.start();
        return super.onStartCommand(intent, flags, startId);
    }
}
