/*
 * Binds the activity's two total text views and its record list by id, each as a required view of
 * the given type, and clears those three fields on unbind.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ChargingHistoryActivity_ViewBinding implements Unbinder {
    private ChargingHistoryActivity target;

    public ChargingHistoryActivity_ViewBinding(ChargingHistoryActivity target, View source) {
        this.target = target;

        target.total_hours = Utils.findRequiredViewAsType(source, R.id.tv_total_hours, "field 'total_hours'", TextView.class);
        target.total_times = Utils.findRequiredViewAsType(source, R.id.tv_total_times, "field 'total_times'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        ChargingHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any repeated unbind fail the check
        // above.
        this.target = null;

        target.total_hours = null;
        target.total_times = null;
        target.recyclerView = null;
    }
}
