/*
 * Adapts the result callback to the list activity, passing each delivered batch of stations and
 * its clear flag straight to showStations.
 */
package com.chinamobile.iot.easiercharger.ui.chargerlist;

import com.chinamobile.iot.easiercharger.module.ChargeStation;

import java.util.List;

class ActivityCallback implements ChargerListView.ResultCallback {
    final ChargersInListActivity activity;

    ActivityCallback(ChargersInListActivity context) {
        activity = context;
    }

    @Override
    public void onResults(List<ChargeStation> stations, boolean clear) {
        activity.showStations(stations, clear);
    }
}
