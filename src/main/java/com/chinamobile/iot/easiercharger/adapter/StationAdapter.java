/*
 * Lists exchange stations with a single-choice check icon on each row. The choice is kept as the
 * station id read from the icon's tag, together with a reference to the icon currently drawn as
 * checked. Clicks move both, and each bind redraws the icon from the stored id, so view reuse
 * keeps the right row checked. getSelectedStationId reports the stored id as text, and
 * clearSelection drops it along with all the data.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ExchangeStationResponse;

public class StationAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ExchangeStationResponse.DataBean.StationsBean> {

	/**
	 * The icon currently drawn as checked, so the next click can uncheck it; null while the
	 * checked row is not bound to any holder.
	 */
	private ImageView selectedIcon;

	/**
	 * The tag of the checked row, kept so the choice survives view reuse.
	 */
	private Object selectedId;

	public StationAdapter(Context context) {
		super(context);
	}

	@Override
	public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycle_tc_sta, parent, false);
		return new StationHolder(view);
	}

	public String getSelectedStationId() {
		if(selectedId == null)
			return null;

		// The cast expects the tag set in setData to be an Integer.
		return (int)selectedId + "";
	}

	class StationHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<ExchangeStationResponse.DataBean.StationsBean> {

		TextView nameView;
		TextView addressView;
		ImageView statusIcon;

		StationHolder(View itemView) {
			super(itemView);
			nameView = (TextView) $(R.id.tv_sta_name);
			addressView = (TextView) $(R.id.tv_sta_address);
			statusIcon = (ImageView) $(R.id.iv_status);

			$(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Unchecks the previous row before checking this one, which keeps at most one
					// icon checked.
					if(selectedIcon != null)
						selectedIcon.setImageResource(R.drawable.unchecked);

					statusIcon.setImageResource(R.drawable.checked);
					selectedIcon = statusIcon;
					// Reads the id that setData put on this icon, so the holder must have been
					// bound before it is clicked.
					selectedId = statusIcon.getTag();
				}
			});
		}

		@Override
		public void setData(ExchangeStationResponse.DataBean.StationsBean data) {
			nameView.setText(data.getStaname());
			addressView.setText(data.getStaaddress());
			// Every bind re-tags the icon and checks it only if it now shows the selected station,
			// so a reused icon reports the id of the row it now shows.
			statusIcon.setTag(data.getStaid());
			// Forgets this icon if it was the checked one, because it may now show another
			// station; the check below marks it again if the stored id still matches.
			if(selectedIcon == statusIcon)
				selectedIcon = null;
			boolean selected = selectedId != null && selectedId.equals(statusIcon.getTag());
			statusIcon.setImageResource(selected ? R.drawable.checked : R.drawable.unchecked);
			if(selected)
				selectedIcon = statusIcon;
		}

		final StationAdapter getOuter() {
			return StationAdapter.this;
		}
	}

	/**
	 * Resets both selection fields before clear() empties the data, so no later bind or
	 * getSelectedStationId call sees the old station.
	 */
	public void clearSelection() {
		selectedIcon = null;
		selectedId = null;
		clear();
	}
}
