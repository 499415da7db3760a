/*
 * Static hook that assigns the discount list adapter straight into the fragment's package-visible
 * adapter field.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import com.chinamobile.iot.easiercharger.adapter.OfferDiscountRecycleAdapter;

public final class OfferDiscountAdapterInjector {
    public static void injectAdapter(OfferDiscountFragment fragment, OfferDiscountRecycleAdapter adapter) {
        fragment.adapter = adapter;
    }
}
