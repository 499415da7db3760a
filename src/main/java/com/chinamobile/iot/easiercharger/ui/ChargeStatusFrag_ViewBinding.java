/*
 * Binds the fragment's progress view and charge button by id, and routes clicks on the button to
 * the fragment's onClick through a debouncing listener. unbind clears the same two fields and
 * removes the listener, and it may run only once.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.view.ChargeProgressView;

public class ChargeStatusFrag_ViewBinding implements Unbinder {
    private ChargeStatusFrag target;

    public ChargeStatusFrag_ViewBinding(ChargeStatusFrag target, View source) {
        this.target = target;

        target.mChargeProgress = Utils.findRequiredViewAsType(source, R.id.charge_progress, "field 'mChargeProgress'", ChargeProgressView.class);
        View view;
        // One lookup serves both the field and the click handler; the view is kept in view2 so
        // unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.charge_btn, "field 'mChargeBtn' and method 'onClick'");
        target.mChargeBtn = Utils.castView(view, R.id.charge_btn, "field 'mChargeBtn'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChargeStatusFrag target = this.target;
        // target is nulled on the first call, so a second unbind fails this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChargeProgress = null;
        target.mChargeBtn = null;

        this.view2.setOnClickListener(null);
        this.view2 = null;
    }

    private View view2;
}
