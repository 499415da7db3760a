/*
 * Receives station search results for ChargersInMapFragment and applies them to the fragment's
 * state. showResults replaces the fragment's station list, passes that same list to the
 * application object and redraws the map markers. appendResults only adds the new items to the
 * search adapter, leaving the station list and the markers as they were.
 */
package com.chinamobile.iot.easiercharger.ui;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargerListView;

import java.util.ArrayList;
import java.util.List;

class ChargersInMapCallback implements ChargerListView.StationsListener {
    final ChargersInMapFragment fragment;

    ChargersInMapCallback(ChargersInMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showResults(List<ChargeStation> chargeStations, boolean isEnd) {
        fragment.stations.clear();
        fragment.stations.addAll(chargeStations);
        ((MyApp) fragment.getActivity().getApplication()).setStations(fragment.stations);
        fragment.refreshMarkers();
    }

    @Override
    public void appendResults(List<ChargeStation> data, boolean isEnd) {
        List<ChargeStation> stations = new ArrayList<>();
        for (ChargeStation station : data) {
            stations.add(station);
        }
        fragment.searchAdapter.appendItems(stations);
    }
}
