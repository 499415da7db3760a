/*
 * Event carrying the changed own location as a LatLng fixed at construction.
 */
package com.chinamobile.iot.easiercharger.event;

import com.baidu.mapapi.model.LatLng;

/**
 * 位置改变消息
 */
public class MyLocChangeEvent {
    private final LatLng myLoc;

    public MyLocChangeEvent(LatLng myLoc) {
        this.myLoc = myLoc;
    }

    public LatLng getMyLoc() {
        return myLoc;
    }
}
