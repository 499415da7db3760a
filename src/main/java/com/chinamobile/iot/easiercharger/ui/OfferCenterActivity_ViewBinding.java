/*
 * Binds OfferCenterActivity's views in the ButterKnife way. The constructor looks up each required
 * view in source, assigns it to the matching activity field and routes clicks on R.id.menu to
 * onClick. unbind clears those fields and the listener. unbind succeeds once; a second call throws
 * IllegalStateException.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.google.android.material.tabs.TabLayout;

public class OfferCenterActivity_ViewBinding implements Unbinder {
    private OfferCenterActivity target;

    private View menuView;

    public OfferCenterActivity_ViewBinding(final OfferCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing or has the wrong
        // type, instead of leaving the field null.
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.mAutoComplete = Utils.findRequiredViewAsType(source, R.id.auto_complete, "field 'mAutoComplete'", AutoCompleteTextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", ImageView.class);
        target.offerPager = Utils.findRequiredViewAsType(source, R.id.vp_offer, "field 'offerPager'", ViewPager.class);
        // Only the menu view gets a click listener; R.id.search is bound as a field only.
        // DebouncingOnClickListener filters rapid repeat clicks before onClick runs.
        view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
        // Kept so unbind can remove the listener.
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OfferCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind hits the exception above.
        this.target = null;

        target.tablayout = null;
        target.mAutoComplete = null;
        target.mSearch = null;
        target.offerPager = null;

        menuView.setOnClickListener(null);
        menuView = null;
    }
}
