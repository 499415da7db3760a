/*
 * Backs a filterable drop-down of plain strings, matching typed text as a substring. allItems
 * keeps every string set or appended and is the list that filtering searches, while items holds
 * the strings on screen. setItems, appendItems and clear update both lists before notifying.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StringListAdapter extends BaseAdapter implements Filterable {
	private List<String> items;
	private final List<String> allItems = new ArrayList<>();

	public StringListAdapter() {
		items = new ArrayList<>();
	}

	/**
	 * Both lists get the same strings, so a filter run right after setItems searches exactly what
	 * is shown.
	 */
	public void setItems(List<String> list) {
		items.clear();
		items.addAll(list);
		allItems.clear();
		allItems.addAll(list);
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
				return (String) resultValue;
			}

			@Override
			protected FilterResults performFiltering(CharSequence key) {
				String match = String.valueOf(key).toLowerCase();
				ArrayList<String> results = new ArrayList<>();
				// Both the key and each item are lower-cased, so matching ignores letter case.
				for (String str : allItems) {
					if (str.toLowerCase().contains(match))
						results.add(str);
				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = results;
				filterResults.count = results.size();
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// When nothing matches, items keeps its previous contents and the list is only
				// invalidated.
				if (results != null && results.count > 0)
					replaceItems((List<String>) results.values);
				else
					notifyDataSetInvalidated();
			}
		};
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an item's id changes when filtering drops or reorders items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) convertView = View.inflate(parent.getContext(), R.layout.filter_item, null);
		String text = getItem(position);
		((TextView) convertView).setText(text);
		return convertView;
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	public void appendItems(List<String> stations) {
		items.addAll(stations);
		allItems.addAll(stations);
		notifyDataSetChanged();
	}

	/**
	 * Empties both the shown list and the searched list, so a later filter finds nothing until new
	 * strings are added.
	 */
	public void clear() {
		items.clear();
		allItems.clear();
		notifyDataSetChanged();
	}

	/**
	 * Matches replace the shown list; a later filter still searches every string set or appended.
	 */
	private void replaceItems(Collection<? extends String> results) {
		items.clear();
		items.addAll(results);
		notifyDataSetChanged();
	}
}
