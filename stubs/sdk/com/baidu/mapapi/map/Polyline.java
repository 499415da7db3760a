package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's Polyline: a line overlay through its points (a drawn route).
 */
public final class Polyline extends Overlay {

    List<LatLng> points;

    public List<LatLng> getPoints() {
        return points;
    }
}
