/*
 * Connects a StationPopupDialogFragment to its inflated layout. The constructor fills nine view
 * fields by id and attaches debouncing click listeners to the detail, navigation and more views,
 * all calling the fragment's onClick. It keeps its own references to those three views so unbind
 * can detach the listeners. unbind nulls every field and throws if called twice.
 */
package com.chinamobile.iot.easiercharger.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;

public class StationPopupDialogFragment_ViewBinding implements Unbinder {

    private StationPopupDialogFragment target;
    private View viewDetail;
    private View viewNavi;
    private View viewMore;

    public StationPopupDialogFragment_ViewBinding(final StationPopupDialogFragment target,
            View source) {
        this.target = target;

        View view;
        target.mStationName = Utils
                .findRequiredViewAsType(source, R.id.station_name, "field 'mStationName'",
                        TextView.class);
        target.mDistance = Utils
                .findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
        target.mStationInfo = Utils
                .findRequiredViewAsType(source, R.id.station_info, "field 'mStationInfo'",
                        TextView.class);
        target.mElecPrice = Utils
                .findRequiredViewAsType(source, R.id.elec_price, "field 'mElecPrice'",
                        TextView.class);
        target.mServicePrice = Utils.findRequiredViewAsType(source, R.id.service_price,
                "field 'mServicePrice'", TextView.class);
        target.mStationAddr = Utils
                .findRequiredViewAsType(source, R.id.station_addr, "field 'mStationAddr'",
                        TextView.class);
        // Detail and navigation are both a field and a click target, so the view is looked up
        // once, cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.detail_btn, "field 'mDetailBtn' and method 'onClick'");
        // castView throws if the view is not a TextView, naming the field in the message.
        target.mDetailBtn = Utils.castView(view, R.id.detail_btn, "field 'mDetailBtn'", TextView.class);
        viewDetail = view;
        // The debouncing listener ignores further taps until the first has been handled, so one
        // quick double tap opens the detail only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.navi_btn, "field 'mNaviBtn' and method 'onClick'");
        target.mNaviBtn = Utils.castView(view, R.id.navi_btn, "field 'mNaviBtn'", TextView.class);
        viewNavi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Bound as a field only; it gets no click handling.
        target.mLinearLayout = Utils
                .findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'",
                        LinearLayout.class);
        // The more button has no field on the fragment, only a click listener, so the fragment
        // cannot reach this view directly.
        view = Utils.findRequiredView(source, R.id.more_btn, "method 'onClick'");
        viewMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StationPopupDialogFragment target = this.target;
        // Clearing target right after the check makes a second unbind fail here with a clear
        // message instead of on the already-cleared view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStationName = null;
        target.mDistance = null;
        target.mStationInfo = null;
        target.mElecPrice = null;
        target.mServicePrice = null;
        target.mStationAddr = null;
        target.mDetailBtn = null;
        target.mNaviBtn = null;
        target.mLinearLayout = null;

        // Listeners are detached so the kept views stop referencing the fragment once unbinding is
        // done.
        viewDetail.setOnClickListener(null);
        viewDetail = null;
        viewNavi.setOnClickListener(null);
        viewNavi = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
    }
}
