/*
 * Event carrying the ChargeStation to navigate to, as a final public field.
 */
package com.chinamobile.iot.easiercharger.event;

import com.chinamobile.iot.easiercharger.module.ChargeStation;

/**
 * 进入导航
 */
public class NaviStationEvent {
    public final ChargeStation station;

    public NaviStationEvent(ChargeStation station) {
        this.station = station;
    }
}
