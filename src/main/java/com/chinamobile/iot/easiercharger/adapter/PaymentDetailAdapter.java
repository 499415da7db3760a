/*
 * Lists payment records, showing for each one the payment time, the amount, a heading chosen by
 * bill type and a label chosen by payment type. The adapter gives each holder its click listener
 * when it is created and the row position on every bind, so a click reports the position from the
 * holder's latest bind.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.PaymentDetailRespone;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaymentDetailAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<PaymentDetailRespone.DetailBean> {
    private OnItemClickListener listener;

    public PaymentDetailAdapter(Context context, OnItemClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
        // Stored after the base bind so that clicks report the position now shown.
        if(holder instanceof PaymentDetailHolder) ((PaymentDetailHolder) holder).setPosition(position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_list_item_layout, parent, false);
        PaymentDetailHolder holder = new PaymentDetailHolder(v, parent.getContext().getResources());
        holder.setListener(listener);
        return holder;
    }

    @Override
    public int getViewType(int position) {
        // Each position has its own view type, so holders are never shared between positions.
        return position;
    }

    static class PaymentDetailHolder extends BaseViewHolder<PaymentDetailRespone.DetailBean> {
        private TextView dateText;
        private TextView costText;
        private TextView headerText;
        TextView costStyleText;
        private int position;
        private OnItemClickListener listener;

        public PaymentDetailHolder(View itemView, Resources resources) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time, so it reflects the latest setPosition.
                    if (listener != null) listener.onItemClick(position);
                }
            });
            dateText = itemView.findViewById(R.id.date);
            costText = itemView.findViewById(R.id.cost);
            headerText = itemView.findViewById(R.id.trade_header);
            costStyleText= itemView.findViewById(R.id.costStyle);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void setData(PaymentDetailRespone.DetailBean data) {
            super.setData(data);
            dateText.setText(formatTime(data.getPaymentTime()));
            costText.setText(String.format(getContext().getString(R.string.yuan), data.getTotalMoney()));
            // Bill types 5, 2, 3 and 4 each get their own heading; any other value, including
            // unknown ones, gets recharge_order.
            if(data.getBillType()==5)
                headerText.setText(getContext().getString(R.string.pay_pre_order));
            else if (data.getBillType() == 2)
                headerText.setText(getContext().getString(R.string.pay_order));
            else if (data.getBillType() == 3)
                headerText.setText(getContext().getString(R.string.free_order));
            else if(data.getBillType() == 4)
                headerText.setText(getContext().getString(R.string.month_order));
           else{
               headerText.setText(getContext().getString(R.string.recharge_order));
            }
            // Payment types 2 and 3 have their own labels; any other value is shown with
            // recharge_by_wx.
            if(data.getPaymentType()==2)
                costStyleText.setText(getContext().getString(R.string.recharge_by_zhifubao));
            else if(data.getPaymentType()==3)
                costStyleText.setText(getContext().getString(R.string.recharge_by_yinlian));
            else{
                costStyleText.setText(getContext().getString(R.string.recharge_by_wx));
            }
        }

        /**
         * The time is read as epoch milliseconds; each call creates a new formatter that uses the
         * default time zone and locale.
         */
        private String formatTime(long time) {
            Date date = new Date(time);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return sdf.format(date);
        }
    }

    /**
     * Receives the position saved at the holder's last bind.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
