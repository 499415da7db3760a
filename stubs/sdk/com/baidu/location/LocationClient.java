package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient. There is no device to ask: the position
 * comes from the Java system properties location.lat and location.lng (default 39.9087,
 * 116.3975, Tiananmen Square in Beijing), read at each fix. start() sends the registered listeners
 * a fix on the main thread after it returns, as the SDK does, and again every scan span while
 * started when the option's scan span is at least 1000 ms; stop() ends that.
 */
public class LocationClient {

    private static final String DEFAULT_LAT = "39.9087";
    private static final String DEFAULT_LNG = "116.3975";
    private static final float RADIUS = 30f;

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = new BDLocation();
            location.setLatitude(Double.parseDouble(System.getProperty("location.lat", DEFAULT_LAT)));
            location.setLongitude(Double.parseDouble(System.getProperty("location.lng", DEFAULT_LNG)));
            location.setRadius(RADIUS);
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }
}
