/*
 * Static hook that assigns the ticket list adapter straight into the fragment's package-visible
 * adapter field.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import com.chinamobile.iot.easiercharger.adapter.OfferTicketRecycleAdapter;

public final class OfferTicketAdapterInjector {
    public static void injectAdapter(OfferTicketFragment fragment, OfferTicketRecycleAdapter adapter) {
        fragment.adapter = adapter;
    }
}
