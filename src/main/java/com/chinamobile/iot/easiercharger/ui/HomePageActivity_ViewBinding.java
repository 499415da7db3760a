/*
 * Connects HomePageActivity's views when onCreate calls ButterKnife.bind(this). The constructor
 * looks up seven views by id under the layout root and stores them in the activity's fields. It
 * attaches debounced click listeners to the two tabs and the scan button, each forwarding to the
 * activity's onClick, which switches on the view id. The numbered fields keep just those three
 * clickable views so unbind can detach their listeners. unbind clears everything and may run only
 * once.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.view.CheckedTextView;
import com.google.android.material.navigation.NavigationView;

public class HomePageActivity_ViewBinding implements Unbinder {
    private HomePageActivity target;

    private View view2131296742;
    private View view2131296741;
    private View view2131296852;

    /**
     * Every lookup is required, so a layout missing any id fails at bind time with the field
     * named, rather than leaving a null field for initNavigation or switchTab to hit.
     */
    public HomePageActivity_ViewBinding(final HomePageActivity target, View source) {
        this.target = target;

        View view;
        target.mTabsContent = Utils.findRequiredViewAsType(source, R.id.tabsContent, "field 'mTabsContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tab_me, "field 'mTabMe' and method 'onClick'");
        target.mTabMe = Utils.castView(view, R.id.tab_me, "field 'mTabMe'", CheckedTextView.class);
        view2131296742 = view;
        // Debouncing drops a rapid second tap, so a double tap on a tab or the scan button acts
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_charger, "field 'mTabCharger' and method 'onClick'");
        target.mTabCharger = Utils.castView(view, R.id.tab_charger, "field 'mTabCharger'", CheckedTextView.class);
        view2131296741 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_scan, "field 'mTvScan' and method 'onClick'");
        target.mTvScan = Utils.castView(view, R.id.tv_scan, "field 'mTvScan'", TextView.class);
        view2131296852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Drawer and navigation views are only stored; their menu clicks reach the activity
        // through setNavigationItemSelectedListener in initNavigation.
        target.mNavView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavView'", NavigationView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    /**
     * Nulls the activity's view fields and removes the three listeners. Since target is cleared
     * first, a second call throws instead of touching views already released.
     */
    @Override
    public void unbind() {
        HomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabsContent = null;
        target.mTabMe = null;
        target.mTabCharger = null;
        target.mTabs = null;
        target.mTvScan = null;
        target.mNavView = null;
        target.mDrawerLayout = null;

        view2131296742.setOnClickListener(null);
        view2131296742 = null;
        view2131296741.setOnClickListener(null);
        view2131296741 = null;
        view2131296852.setOnClickListener(null);
        view2131296852 = null;
    }
}
