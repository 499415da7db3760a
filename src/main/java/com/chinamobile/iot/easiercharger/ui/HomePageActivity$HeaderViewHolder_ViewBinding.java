/*
 * Connects the drawer header's views to a HomePageActivity.HeaderViewHolder when the holder calls
 * ButterKnife.bind(this, view). The constructor looks each view up by id under the header root. It
 * stores four of them in the holder's fields and gives nine of them a debounced click listener
 * that forwards to the holder's single onClick, which switches on the view id. The listened-to
 * views are kept in the numbered fields so unbind can detach exactly those listeners later. unbind
 * may be called once, after which the holder's view fields are null.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.view.CircleImg;

public class HomePageActivity$HeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views and clicks; set to null by unbind, which doubles as the
     * "already unbound" marker.
     */
    private HomePageActivity.HeaderViewHolder target;

    /**
     * Each of these fields keeps one view that got a click listener, only so unbind can remove
     * that listener; views that are only stored in the holder need no entry here.
     */
    private View view2131296840;
    private View view2131296371;
    private View view2131296576;
    private View view2131296574;
    private View view2131296577;
    private View view2131296579;
    private View view2131296578;
    private View view2131296624;
    private View view2131296575;

    /**
     * Every lookup is required, so a header layout lacking any of these ids fails here, naming the
     * field or method in the message, instead of leaving a null field. tv_phone_number and ci_icon
     * are both stored in the holder and clickable; iv_edit and rest_money are only stored; the
     * rest are only clickable.
     */
    public HomePageActivity$HeaderViewHolder_ViewBinding(final HomePageActivity.HeaderViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_phone_number, "field 'mTvPhoneNumber' and method 'onClick'");
        target.mTvPhoneNumber = Utils.castView(view, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        view2131296840 = view;
        // DebouncingOnClickListener swallows a rapid second tap, so one tap cannot start the same
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ci_icon, "field 'mCircleImg' and method 'onClick'");
        target.mCircleImg = Utils.castView(view, R.id.ci_icon, "field 'mCircleImg'", CircleImg.class);
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No listener is attached here, so these two views need no entry in the numbered fields.
        target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
        target.mRestMoney = Utils.findRequiredViewAsType(source, R.id.rest_money, "field 'mRestMoney'", TextView.class);
        // The drawer entries are bound for clicks only; the holder keeps no field for them, and
        // their ids reach onClick through v.getId().
        view = Utils.findRequiredView(source, R.id.nav_balance, "method 'onClick'");
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_about, "method 'onClick'");
        view2131296574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_charge_history, "method 'onClick'");
        view2131296577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_join, "method 'onClick'");
        view2131296579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_help, "method 'onClick'");
        view2131296578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.power_card, "method 'onClick'");
        view2131296624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nav_act_center, "method 'onClick'");
        view2131296575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the holder's fields first, then detaches and drops each listener, so neither side
     * keeps the other reachable after the header goes away.
     */
    @Override
    public void unbind() {
        HomePageActivity.HeaderViewHolder target = this.target;
        // Capturing target locally and nulling the field first makes a second call fail fast
        // rather than touch views already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPhoneNumber = null;
        target.mCircleImg = null;
        target.mIvEdit = null;
        target.mRestMoney = null;

        view2131296840.setOnClickListener(null);
        view2131296840 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
        view2131296577.setOnClickListener(null);
        view2131296577 = null;
        view2131296579.setOnClickListener(null);
        view2131296579 = null;
        view2131296578.setOnClickListener(null);
        view2131296578 = null;
        view2131296624.setOnClickListener(null);
        view2131296624 = null;
        view2131296575.setOnClickListener(null);
        view2131296575 = null;
    }
}
