/*
 * Feeds an autocomplete dropdown with charging stations whose titles contain the typed text,
 * ignoring case. setStations, addStations and clear keep the shown list and the master list in
 * step. The filter from getFilter searches the master list, and publishResults replaces only the
 * shown list, so later searches still see every station.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.module.ChargeStation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Dropdown adapter for station-title autocompletion. The held list is what the view shows; each
 * filter pass searches the full list of stations that were set or added.
 */
public class AutoCompleteTextAdapter extends BaseAdapter implements Filterable {

    private final List<ChargeStation> mChargeStations = new ArrayList<>();
    private final List<ChargeStation> mAllStations = new ArrayList<>();

    public void setStations(List<ChargeStation> stations) {
        mChargeStations.clear();
        mChargeStations.addAll(stations);
        mAllStations.clear();
        mAllStations.addAll(stations);
        notifyDataSetChanged();
    }

    public void addStations(List<ChargeStation> chargeStations) {
        mChargeStations.addAll(chargeStations);
        mAllStations.addAll(chargeStations);
        notifyDataSetChanged();
    }

    public void clear() {
        mChargeStations.clear();
        mAllStations.clear();
        notifyDataSetChanged();
    }

    /**
     * Replaces only the shown list; mAllStations is left as it is.
     */
    private void doFilter(Collection<? extends ChargeStation> collection) {
        mChargeStations.clear();
        mChargeStations.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mChargeStations.size();
    }

    @Override
    public ChargeStation getItem(int position) {
        return mChargeStations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled. The inflated layout's root is cast straight to TextView, so
        // filter_item must be a TextView.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.filter_item, null);
        }

        ChargeStation station = getItem(position);
        TextView textView = (TextView) convertView;
        textView.setText(station.getTitle());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both the typed text and each title are lowercased, so typing "hub" matches a
                // title "Central Hub". An empty string matches every station.
                String filter = String.valueOf(constraint).toLowerCase();
                List<ChargeStation> found = new ArrayList<>();
                for (ChargeStation station : mAllStations) {
                    if (station.getTitle().toLowerCase().contains(filter)) {
                        found.add(station);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                filterResults.count = found.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no matches, the shown list keeps its previous contents and the view is only
                // invalidated.
                if (results != null && results.count > 0) {
                    doFilter((List<? extends ChargeStation>) results.values);
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                ChargeStation cs = (ChargeStation) resultValue;
                return cs.getTitle();
            }
        };
    }
}
