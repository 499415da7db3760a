/*
 * Shows a list of charge records, one row per record, with the status coloured and the creation
 * time turned into a day label and an hours-and-minutes clock. The constructor works out the start
 * of the current day once, and each holder compares parsed creation times against it and against
 * the start of the previous day. The adapter gives each holder the shared date parser and the
 * click listener when it is created, and the row index on every bind, so a click reports the index
 * from the holder's latest bind.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.module.ChargeRecord;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ChargeRecordAdapter extends RecyclerArrayAdapter<ChargeRecord> {
    /**
     * Static, so every instance reads the midnight computed by the most recent constructor; rows
     * keep being labelled against it until a new adapter is built.
     */
    private static long todayStart;
    private static long yesterdayStart;
    private OnRecordClickListener listener;
    private SimpleDateFormat dateFormat;

    public ChargeRecordAdapter(Context context , OnRecordClickListener listener) {
        super(context);
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);// 时(24小时)
        calendar.set(Calendar.MINUTE, 0);// 分
        calendar.set(Calendar.SECOND, 0);// 秒
        calendar.set(Calendar.MILLISECOND, 0);// 毫秒
        todayStart = calendar.getTimeInMillis();
        // Yesterday starts exactly 86,400,000 ms (24 × 60 × 60 × 1000) before today's midnight;
        // that product still fits in an int.
        yesterdayStart = todayStart - 24 * 60 * 60 * 1000;
        // The pattern must match the createTime strings, which setData also slices by the first
        // space and the last colon.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
        // The position is stored after the base bind so the click listener reports the row now
        // shown.
        if(holder instanceof ChargeRecordHolder) ((ChargeRecordHolder) holder).setPosition(position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.recycle_charging_history, parent, false);
        ChargeRecordHolder holder = new ChargeRecordHolder(v, parent.getContext().getResources(), dateFormat);
        holder.setListener(listener);
        return holder;
    }

    @Override
    public int getViewType(int position) {
        // Every position becomes its own view type, so a holder is only reused for the position it
        // was created for.
        return position;
    }

    static class ChargeRecordHolder extends BaseViewHolder<ChargeRecord> {
        private TextView timeText;
        private TextView dateText;
        private TextView durationText;
        private TextView statusText;
        private TextView amountText;
        private OnRecordClickListener listener;
        private SimpleDateFormat dateFormat;

        private int position;

        public ChargeRecordHolder(View itemView, Resources resources, SimpleDateFormat dateFormat) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position field at click time, so it gives the value from the most
                    // recent setPosition, not the one at construction.
                    if (listener != null)
                        listener.onRecordClick(position);
                }
            });
            timeText = itemView.findViewById(R.id.tv_time);
            dateText = itemView.findViewById(R.id.tv_charging_date);
            durationText = itemView.findViewById(R.id.tv_durion);
            statusText = itemView.findViewById(R.id.tv_is_pay);
            amountText = itemView.findViewById(R.id.tv_amount);
            this.dateFormat = dateFormat;
        }

        /**
         * The duration is split into whole hours and leftover minutes, with the hours text first;
         * 135 gives 2 and 15. The hours part is left out when it is zero, but the minutes part is
         * always added, so 45 gives only the minutes text.
         */
        private String formatDuration(int duration) {
            int h = duration / 60;
            int m = duration % 60;
            String durationString = h > 0 ? String.format(getContext().getString(R.string.total_charge_hours), h) : "";
            // A negative remainder from negative input becomes 0; for example -5 gives h 0 and m
            // 0.
            m = m > 0 ? m : 0;
            durationString += String.format(getContext().getString(R.string.total_charge_min), m);
            return durationString;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setListener(OnRecordClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void setData(ChargeRecord data) {
            if (data == null) return;
            String status = data.getOrderStatus();
            statusText.setText(status);
            // A status containing 已 or 对 is shown green, and any other status red.
            statusText.setTextColor(status.contains("已") || status.contains("对") ? Color.GREEN : Color.RED);
            // A status containing 中 hides the amount and duration with INVISIBLE, which keeps
            // their layout space so the row does not shift.
            if (status.contains("中")) {
                amountText.setVisibility(View.INVISIBLE);
                durationText.setVisibility(View.INVISIBLE);
            } else {
                amountText.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                amountText.setText(String.format(getContext().getString(R.string.yuan1), data.getBillCost()));
                durationText.setText(formatDuration(data.getChargeDuration()));
            }

            String dateRecord = data.getCreateTime();
            // With no creation time the date and time views keep whatever they showed before.
            if (TextUtils.isEmpty(dateRecord)) return;
            // The raw date part before the first space is the fallback label, used when parsing
            // fails or the time is older than yesterday.
            String date = dateRecord.substring(0, dateRecord.indexOf(" "));
            try {
                long time = dateFormat.parse(data.getCreateTime()).getTime();
                // Times at or after today's midnight read as today, and times from the previous
                // midnight up to it read as yesterday; older times keep the raw date.
                if (time >= todayStart) date = getContext().getString(R.string.today);
                else if (time >= yesterdayStart) date = getContext().getString(R.string.yesterday);
            } catch (ParseException e) {
                e.printStackTrace();
                LogUtil.logError(ChargeRecordAdapter.class.getName());
            }
            dateText.setText(date);
            // Takes the text from the first space up to the last colon, so for yyyy-MM-dd HH:mm:ss
            // the result is a space followed by HH:mm, with the seconds dropped.
            String time = dateRecord.substring(dateRecord.indexOf(" "), dateRecord.lastIndexOf(":"));
            timeText.setText(time);

        }
    }

    /**
     * Receives the adapter position saved at the holder's last bind.
     */
    public interface OnRecordClickListener {
        void onRecordClick(int position);
    }
}
