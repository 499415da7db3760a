/*
 * Connects MyAccountActivity to its inflated layout: the constructor looks up three views into the
 * activity's fields and routes clicks on four views to onClickViews, keeping those four views so
 * unbind can detach them. unbind may run once; it clears the fields and listeners so the binding
 * no longer references the activity or its views.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MyAccountActivity_ViewBinding implements Unbinder {
    private MyAccountActivity target;

    private View tvRightView;

    private View offerMyTicketView;

    private View purchasePackageView;

    private View tcReplaceView;

    public MyAccountActivity_ViewBinding(final MyAccountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // source or the view has another type, so a layout mismatch surfaces here at bind time.
        target.monthCardRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_packet, "field 'monthCardRecyclerView'", EasyRecyclerView.class);
        target.tv_my_balance = Utils.findRequiredViewAsType(source, R.id.my_balance, "field 'tv_my_balance'", TextView.class);
        target.ticketCounts = Utils.findRequiredViewAsType(source, R.id.tv_ticket_counts, "field 'ticketCounts'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClickViews'");
        tvRightView = view;
        // All four targets share onClickViews, which switches on the clicked view's id;
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has finished being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_offer_myticket, "method 'onClickViews'");
        offerMyTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.purchase_package, "method 'onClickViews'");
        purchasePackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tc_replace, "method 'onClickViews'");
        tcReplaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickViews(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyAccountActivity target = this.target;
        // A second call throws, since target is nulled on the first call and is the only marker of
        // a live binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.monthCardRecyclerView = null;
        target.tv_my_balance = null;
        target.ticketCounts = null;

        // Removing each listener drops the anonymous class's reference to target, so the views no
        // longer keep the activity reachable.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        offerMyTicketView.setOnClickListener(null);
        offerMyTicketView = null;
        purchasePackageView.setOnClickListener(null);
        purchasePackageView = null;
        tcReplaceView.setOnClickListener(null);
        tcReplaceView = null;
    }
}
