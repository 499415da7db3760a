/*
 * Declares the list view and two result callbacks; each passes a station list with a clear flag
 * telling the receiver whether to replace earlier results.
 */
package com.chinamobile.iot.easiercharger.ui.chargerlist;

import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.ui.base.BaseView;

import java.util.List;

public interface ChargerListView extends BaseView {
    interface StationsListener {
        void showResults(List<ChargeStation> stations, boolean clear);
        void appendResults(List<ChargeStation> stations, boolean clear);
    }

    interface ResultCallback {
        void onResults(List<ChargeStation> stations, boolean clear);
    }
}
