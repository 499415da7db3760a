/*
 * Static setters that place a presenter and an adapter into the list activity's package-visible
 * fields, for use by code outside that class.
 */
package com.chinamobile.iot.easiercharger.ui.chargerlist;

import com.chinamobile.iot.easiercharger.adapter.ChargeStationListAdapter;

public final class ChargerListBinder {

    public static void setPresenter(ChargersInListActivity activity, ChargerListPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setAdapter(ChargersInListActivity activity, ChargeStationListAdapter adapter) {
        activity.adapter = adapter;
    }
}
