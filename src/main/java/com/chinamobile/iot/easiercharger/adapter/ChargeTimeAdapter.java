/*
 * Feeds a list of charge-length choices to a RecyclerView. getDiscountIndex builds the items, and
 * OnCreateViewHolder makes one TimeHolder per row. Each bind hands that holder both its bean and
 * its row position. The checked flag lives in the beans, not the holders, so a recycled holder
 * redraws the right color from setData. A tap unchecks every other bean, redraws the whole list
 * and then calls the listener, if one is set.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.ChargeTimeBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Charge time choices: type 1 is a fixed number of hours (0 = until full), type 2 opens the
 * manual hour picker. Tapping a choice checks it and reports it with its position.
 */
public class ChargeTimeAdapter extends RecyclerArrayAdapter<ChargeTimeBean> {
    /**
     * Each entry becomes one type-1 choice, in this order, so positions 0 to 6 are these hours and
     * position 0 is the until-full choice.
     */
    private static final int[] HOURS = {0, 1, 2, 3, 4, 6, 8};
    private static final int MAX_MANUAL_HOURS = 12;

    /**
     * Null until setOnTimeSelectListener is called; the click handler checks for null before
     * calling it.
     */
    private OnTimeSelectListener listener;

    public ChargeTimeAdapter(Context context) {
        super(context);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the choices once the station is known and returns the hour limit of the manual
     * choice.
     */
    public int getDiscountIndex(double price, String staTag) {
        List<ChargeTimeBean> times = new ArrayList<>();
        for (int hour : HOURS) {
            times.add(newTime(1, hour));
        }
        // The manual choice always comes last, at position 7 after the seven fixed hours.
        times.add(newTime(2, 1));
        // Clearing first makes a repeated call replace the list instead of appending to it, and
        // the new beans start unchecked.
        clear();
        addAll(times);
        return MAX_MANUAL_HOURS;
    }

    private static ChargeTimeBean newTime(int type, int time) {
        ChargeTimeBean bean = new ChargeTimeBean();
        bean.setType(type);
        bean.setTime(time);
        return bean;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
        // Holders are reused across rows, so the position is refreshed on each bind for the click
        // handler to read.
        if (holder instanceof TimeHolder) ((TimeHolder) holder).setPosition(position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.filter_item, parent, false);
        return new TimeHolder(v);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(ChargeTimeBean time, int position);
    }

    class TimeHolder extends BaseViewHolder<ChargeTimeBean> {
        private TextView textView;
        private int position;

        TimeHolder(View itemView) {
            super(itemView);
            // The root of filter_item must be a TextView, or this cast throws.
            textView = (TextView) itemView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only one choice is checked at a time.
                    for (int i = 0; i < getCount(); i++) {
                        // Example: tapping position 2 leaves item 2 checked and items 0, 1 and 3
                        // to 7 unchecked.
                        getItem(i).setChecked(i == position);
                    }
                    // Redraws every row so the one checked before turns black again.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onTimeSelected(getItem(position), position);
                    }
                }
            });
        }

        void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void setData(ChargeTimeBean time) {
            // Any type other than 1 shows the charge_limit text. For type 1, time 0 shows the full
            // text and time 4 fills the hour string with "4".
            if (time.getType() != 1) {
                textView.setText(R.string.charge_limit);
            } else if (time.getTime() == 0) {
                textView.setText(R.string.be_full_of);
            } else {
                textView.setText(getContext().getString(R.string.hour, String.valueOf(time.getTime())));
            }
            // Set on every bind, since a recycled view still carries the previous row's color.
            textView.setTextColor(time.isChecked() ? Color.parseColor("#659c00") : Color.BLACK);
        }
    }
}
