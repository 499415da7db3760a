/*
 * Connects SelPCardChargeLen to its inflated layout: it fills the number picker field and sends
 * clicks on the cancel and OK views to the fragment's onClick through debouncing listeners. unbind
 * clears the field and the listeners and throws if called a second time.
 */
package com.chinamobile.iot.easiercharger.view;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class SelPCardChargeLen_ViewBinding implements Unbinder {

    private SelPCardChargeLen target;
    private View viewCancel;
    private View viewOk;

    public SelPCardChargeLen_ViewBinding(final SelPCardChargeLen target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a NumberPicker, naming the field in the
        // message.
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.num_picker, "field 'numberPicker'", NumberPicker.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SelPCardChargeLen target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numberPicker = null;

        // Detaching the listeners keeps the views from referencing the fragment after unbinding.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
