/*
 * Keeps the selection as one index in the adapter rather than as a flag in each item. Each bind
 * gives the holder its row position and recolors it against selectedPosition. A tap moves
 * selectedPosition and redraws all rows.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Arrays;

/**
 * Search radius choices of the filter popup, in metres and shown in km. One is selected at a
 * time; the first is selected at the start.
 */
public class DistanceAdapter extends RecyclerArrayAdapter<Integer> {
    private int selectedPosition;

    public DistanceAdapter(Context context) {
        super(context);
    }

    public void initData() {
        clear();
        // Clearing first keeps repeated calls from duplicating the six radii; selectedPosition is
        // left as it was.
        addAll(Arrays.asList(1000, 3000, 5000, 10000, 20000, 50000));
    }

    public int getSelectedDistance() {
        // Returns metres; for example, selectedPosition 2 gives 5000. initData must have filled
        // the list first.
        return getItem(selectedPosition);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
        if (holder instanceof DistanceHolder) ((DistanceHolder) holder).setPosition(position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.filter_item, parent, false);
        return new DistanceHolder(v);
    }

    class DistanceHolder extends BaseViewHolder<Integer> {
        private TextView textView;
        private int position;

        DistanceHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            });
        }

        void setPosition(int position) {
            this.position = position;
            // The color is set here rather than in setData because it depends on the row's
            // position, not its value.
            textView.setTextColor(position == selectedPosition ? Color.parseColor("#659c00") : Color.BLACK);
        }

        @Override
        public void setData(Integer distance) {
            // Integer division drops the metres: 1000 shows as 1 and 50000 as 50.
            textView.setText(getContext().getString(R.string.filter_distance_km, String.valueOf(distance / 1000)));
        }
    }
}
