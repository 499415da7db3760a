/*
 * Lists charge and recharge records in an EasyRecyclerView array adapter, showing each record's
 * time, signed amount and station. The adapter hands its click listener to every holder it creates
 * and, on each bind, tells the holder its position. The holder's click handler then reports that
 * stored position, while the holder's setData fills in the record's text and colour.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.module.ChargeRecord;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CostRecordsAdapter extends RecyclerArrayAdapter<ChargeRecord>{

    public OnItemClickListener itemClickListener;

    public CostRecordsAdapter(Context context, OnItemClickListener listener) {
        super(context);
        itemClickListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.record_list_item_layout, parent, false);
        // The holder gets the app Resources so it can look up the amount colours when binding.
        CostRecordsViewHolder holder = new CostRecordsViewHolder(view, parent.getContext().getResources());
        holder.setListener(itemClickListener);
        return holder;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        // Base binding runs first; the position is then stored on the holder for its click
        // handler.
        super.OnBindViewHolder(holder, position);
        if(holder instanceof CostRecordsViewHolder){
            CostRecordsViewHolder h = (CostRecordsViewHolder)holder;
            h.setPosition(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * A static holder with no reference to the adapter, so it receives the listener and its
     * position through setters.
     */
    static class CostRecordsViewHolder extends BaseViewHolder<ChargeRecord> {
        final Resources res;

        public int position;
        public void setPosition(int position){
            this.position = position;
        }

        public TextView date;
        public TextView cost;
        public TextView station;
        private OnItemClickListener listener;

        public void setListener(OnItemClickListener listener){
            this.listener = listener;
        }

        public CostRecordsViewHolder(View itemView, Resources res) {
            super(itemView);
            // The listener field is read at click time, so the setListener call made after
            // construction still takes effect. With no listener, the tap is ignored.
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(listener != null)
                        listener.onItemClick(position);
                }
            });
            this.res = res;
            date = itemView.findViewById(R.id.date);
            cost = itemView.findViewById(R.id.cost);
            station = itemView.findViewById(R.id.trade_header);
        }

        @Override
        public void setData(ChargeRecord item) {
            super.setData(item);
            date.setText(item.time);
            // type 0 is a charge (spending), anything else a recharge
            if (item.type == 0){
                // Shows two decimals: a cost of 12.5 shows as 12.50 for a charge and as +12.50 for
                // a recharge.
                cost.setText(String.format("%.2f", item.cost));
                cost.setTextColor(res.getColor(R.color.colorChargeColor));
            }
            else {
                cost.setText(String.format("+%.2f", item.cost));
                cost.setTextColor(res.getColor(R.color.colorRechargeColor));
            }

            station.setText(item.chargeStation);
        }
    }
}
