/*
 * Lists month cards with their remaining time and offers recharge and refund actions on each row.
 * Each holder keeps the position from its latest bind; recharge passes it straight to the
 * callback, while refund first copies it into the adapter-wide pendingPosition and opens one
 * shared confirmation dialog, whose confirm button passes that saved position to onRefund. setData
 * shows either a not-yet-started message or the remaining time, and styles the refund button by
 * refund state.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.CardValue;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.Date;

public class MonthCardAdapter extends RecyclerArrayAdapter<CardValue> {
    /**
     * Shared by all rows, so on confirm only the row whose refund button was pressed last is
     * refunded.
     */
    private int pendingPosition;
    private MonthCardActionListener callback;
    private Dialog refundDialog;

    public MonthCardAdapter(Context context, MonthCardActionListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_month_card, parent, false);
        MonthCardHolder holder = new MonthCardHolder(v);
        return holder;
    }

    @Override
    public void OnBindViewHolder(com.jude.easyrecyclerview.adapter.BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
        if (holder instanceof MonthCardHolder) ((MonthCardHolder) holder).setPosition(position);
    }

    private void showRefundDialog() {
        // The dialog is built once, on first use, with the adapter's context and is reused
        // afterwards.
        if (refundDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("是否确定退费");
            builder.setMessage("该套餐权益将不能使用");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.onRefund(pendingPosition);
                }
            });
            // A null listener on the negative button only dismisses the dialog.
            builder.setNegativeButton("在想想", null);
            refundDialog = builder.create();
        }
        refundDialog.show();
    }


    class MonthCardHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<CardValue> {
        private int position;
        ImageView stationIcon;
        TextView stationNameText;
        TextView monthCardLeaveText;
        TextView rechargeButton;
        TextView refundButton;
        CharSequence refundText;
        ColorStateList refundTextColors;
        Drawable refundBackground;

        public MonthCardHolder(View itemView) {
            super(itemView);
            stationNameText = itemView.findViewById(R.id.station_name);
            monthCardLeaveText = itemView.findViewById(R.id.month_card_leave);
            stationIcon = itemView.findViewById(R.id.iv_sta);
            rechargeButton = itemView.findViewById(R.id.recharge_card);
            refundButton = itemView.findViewById(R.id.refund);
            // The layout's own text, colours and background are kept so that a row styled as
            // refund-pending can be restored when it is rebound to a refundable card.
            refundText = refundButton.getText();
            refundTextColors = refundButton.getTextColors();
            refundBackground = refundButton.getBackground();
            refundButton.setOnClickListener(v->{
                    pendingPosition = position;
                    showRefundDialog();
            });

            rechargeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onRecharge(position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void setData(CardValue data) {
            stationNameText.setText(data.staName());
            if (data.getStartTime() != null) {
                //判断当前时间和开始时间的大小
                String dateresutl = formatStartTime(data.getStartTime());
                // A card whose start date is still ahead shows the start message, keeps recharge
                // visible, hides refund and returns before the remaining-time and refund logic
                // runs.
                if (dateresutl != null) {
                    monthCardLeaveText.setText(dateresutl);
                    rechargeButton.setVisibility(View.VISIBLE);
                    refundButton.setVisibility(View.GONE);
                    return;
                }
            } else {
                // Only cards with no start time get this icon; a card that has already started
                // keeps the icon it had.
                stationIcon.setImageResource(R.drawable.ic_stas);
            }

            String timeDes = null;
            // Remaining minutes are shown as fractional hours, so 90 minutes gives 1.5. With no
            // day count only the hours are shown; with one, the shown day count is one more than
            // the stored value, so 0 days displays as 1.
            if (data.leaveDays() == null) {
                timeDes = getContext().getString(R.string.month_card_time1, data.leaveMinute() / 60f);
            } else
                timeDes = getContext().getString(R.string.month_card_time, data.leaveDays() + 1, (data.leaveMinute() / 60f));
            monthCardLeaveText.setText(timeDes);
            // With no station name the card covers the merchant's stations, so recharge is hidden
            // and the name becomes the merchant name plus a fixed suffix.
            if (HtmlUtils.isEmpty(data.staName())) {
                rechargeButton.setVisibility(View.GONE);
                stationNameText.setText(data.mechantName() + "旗下所有电站");
            } else {
                rechargeButton.setVisibility(View.VISIBLE);
                stationNameText.setText(data.staName());
            }
            if(data.isRefund()){
                //可以退款
                refundButton.setVisibility(View.VISIBLE);
                // Status 1 shows the pending look, disables the button and hides recharge; any
                // other status restores the cached look.
                if(data.timeCardStatus()==1){
                    //退费中
                    refundButton.setText("退费中");
                    refundButton.setTextColor(Color.parseColor("#ED9C65"));
                    refundButton.setBackgroundResource(R.drawable.bg_frame_orange);
                    refundButton.setEnabled(false);
                    rechargeButton.setVisibility(View.GONE);
                } else {
                    refundButton.setText(refundText);
                    refundButton.setTextColor(refundTextColors);
                    refundButton.setBackground(refundBackground);
                    refundButton.setEnabled(true);
                }
            }else{
                refundButton.setVisibility(View.GONE);
            }
        }

        private String formatStartTime(String startTime) {
            // Returns the start message while the current time is before the parsed start date,
            // and null otherwise.
            if (new Date().getTime() < LogUtil.parseTime(startTime, "yyyy-MM-dd"))
                return getContext().getString(R.string.start_alvaliable, startTime);
            else return null;
        }
    }

    /**
     * Both methods receive the adapter position of the row that triggered them.
     */
    public interface MonthCardActionListener {
        void onRefund(int position);

        void onRecharge(int position);
    }
}
