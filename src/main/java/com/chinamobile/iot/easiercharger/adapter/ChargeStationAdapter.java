/*
 * Backs a filterable drop-down of charge stations, matching typed text against station titles
 * regardless of letter case. allItems keeps every station set or appended and is the only list
 * searched, while items holds what the drop-down shows now. Access to allItems is synchronized
 * because Filter runs performFiltering on a worker thread, while setItems and appendItems run on
 * the caller's thread.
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

public class ChargeStationAdapter extends BaseAdapter implements Filterable {
	private final List<ChargeStation> items = new ArrayList<>();
	private final List<ChargeStation> allItems = new ArrayList<>();

	public void setItems(List<ChargeStation> data) {
		synchronized (allItems) {
			allItems.clear();
			allItems.addAll(data);
		}
		// items is not locked, because only allItems is read from the filtering thread.
		items.clear();
		items.addAll(data);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Filter getFilter() {
		return new Filter() {

			@Override
			public CharSequence convertResultToString(Object resultValue) {
				// The title is the text the filter reports for a chosen station.
				return ((ChargeStation) resultValue).getTitle();
			}

			@Override
			protected FilterResults performFiltering(CharSequence key) {
				String match = String.valueOf(key).toLowerCase();
				ArrayList<ChargeStation> results = new ArrayList<>();
				List<ChargeStation> source;
				synchronized (allItems) {
					// Copying under the lock lets the loop run without holding it while stations
					// are being added.
					source = new ArrayList<>(allItems);
				}
				for (ChargeStation station : source) {
					if (station.getTitle().toLowerCase().contains(match))
						results.add(station);
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = results;
				filterResults.count = results.size();
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// When nothing matches, items stays as it was and the list is only invalidated;
				// replaceItems runs only when something matched.
				if (results != null && results.count > 0)
					replaceItems((List<ChargeStation>) results.values);
				else
					notifyDataSetInvalidated();
			}
		};
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) convertView = View.inflate(parent.getContext(), R.layout.filter_item, null);
		ChargeStation station = getItem(position);
		((TextView) convertView).setText(station.getTitle());
		return convertView;
	}

	@Override
	public ChargeStation getItem(int position) {
		return items.get(position);
	}

	public void appendItems(List<ChargeStation> chargeStations) {
		synchronized (allItems) {
			allItems.addAll(chargeStations);
		}
		items.addAll(chargeStations);
		notifyDataSetChanged();
	}

	/**
	 * Matches replace the shown list; a later filter still searches the full list held since
	 * setItems or appendItems.
	 */
	private void replaceItems(Collection<? extends ChargeStation> results) {
		items.clear();
		items.addAll(results);
		notifyDataSetChanged();
	}
}
