/*
 * ButterKnife binding for OfferDiscountFragment: the constructor finds R.id.offer_item as an
 * EasyRecyclerView, failing if it is absent, and unbind clears the field.
 */
package com.chinamobile.iot.easiercharger.ui.offer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class OfferDiscountFragment_ViewBinding implements Unbinder {
    private OfferDiscountFragment target;

    public OfferDiscountFragment_ViewBinding(OfferDiscountFragment target, View source) {
        this.target = target;

        target.discountRecycle = Utils.findRequiredViewAsType(source, R.id.offer_item, "field 'discountRecycle'", EasyRecyclerView.class);
    }

    public void unbind() {
        OfferDiscountFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.discountRecycle = null;
        }
    }
}
