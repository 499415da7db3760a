/*
 * Connects a RechargeTicketDialog to its inflated layout: the constructor looks up the ticket list
 * by id and routes clicks on the confirm, usage and close views to the dialog's onClick, and
 * unbind releases those references. Each lookup throws if the layout lacks the id, naming the
 * field or method in the message.
 */
package com.chinamobile.iot.easiercharger.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class RechargeTicketDialog_ViewBinding implements Unbinder {

    private RechargeTicketDialog target;
    private View viewConfirm;
    private View viewUsage;
    private View viewClose;

    public RechargeTicketDialog_ViewBinding(final RechargeTicketDialog target, View source) {
        this.target = target;

        View view;
        target.recycleTicket = Utils.findRequiredViewAsType(source, R.id.recycle_ticket, "field 'recycleTicket'", EasyRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewConfirm = view;
        // The debouncing listener ignores a second click until the first has been handled, so a
        // fast double tap on confirm does not report a ticket twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.usage, "method 'onClick'");
        viewUsage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeTicketDialog target = this.target;
        // A second unbind throws here; target is cleared right after the check so that repeat is
        // caught.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleTicket = null;

        // Listeners are removed so the views no longer reference the dialog after unbinding.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewUsage.setOnClickListener(null);
        viewUsage = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
