/*
 * Receives the location broadcasts that LocationService sends, stores each fix's latitude and
 * longitude on the MyApp singleton, then hands the full location to the one registered listener.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.chinamobile.iot.easiercharger.MyApp;

public class LocationReceiver extends BroadcastReceiver {

    private LocationListener listener;

    public static interface LocationListener{
        public void onReceiveLocation(BDLocation location);
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the extra under the same "location" key that LocationService writes; the app-wide
        // coordinates are updated before the listener runs, so the listener already sees them
        // current.
        BDLocation location = intent.getParcelableExtra("location");
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        MyApp.getInstance().setLatitude(latitude);
        MyApp.getInstance().setLongitude(longitude);
        listener.onReceiveLocation(location);

    }
}
