/*
 * ButterKnife binding for OfferTicketFragment: the constructor finds R.id.offer_item as an
 * EasyRecyclerView, failing if it is absent, and unbind clears the field.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OfferTicketFragment_ViewBinding implements Unbinder {
    private OfferTicketFragment target;

    public OfferTicketFragment_ViewBinding(OfferTicketFragment target, View source) {
        this.target = target;

        target.ticketRecycle = Utils.findRequiredViewAsType(source, R.id.offer_item, "field 'ticketRecycle'", EasyRecyclerView.class);
    }

    public void unbind() {
        OfferTicketFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ticketRecycle = null;
        }
    }
}
