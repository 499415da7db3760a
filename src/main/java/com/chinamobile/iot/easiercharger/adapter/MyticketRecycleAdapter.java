/*
 * Shows a user's own vouchers in a RecyclerView list, one row per voucher bean. OnCreateViewHolder
 * inflates the ticket row, whose views the generated binding attaches to MyViewHolder, and hides
 * the availability label. The library then calls setData per row to fill in title, amount,
 * validity text, a range-specific background and the station limit. Tapping the arrow expands or
 * collapses the station line; tapping the label does nothing here.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.VourcherListResp;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyticketRecycleAdapter extends RecyclerArrayAdapter<VourcherListResp.DataBean.VoucherListBean> {


    public MyticketRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false attaches nothing now; RecyclerView adds the row itself, while parent still
        // supplies layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recycle_item_ticket, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // INVISIBLE keeps the label's space in the row, and setData never touches it, so it stays
        // hidden for every recycled row.
        viewHolder.isAvailable.setVisibility(View.INVISIBLE);
        return viewHolder;
    }


    class MyViewHolder extends BaseViewHolder<VourcherListResp.DataBean.VoucherListBean> {
        @BindView(R.id.offer_yuan)
        TextView itemYuan;
        @BindView(R.id.offer_title)
        TextView itemTitle;
        @BindView(R.id.limit_station)
        TextView itemStation;
        @BindView(R.id.offer_time)
        TextView itemTime;
        @BindView(R.id.is_avalible)
        TextView isAvailable;
        @BindView(R.id.imageView7)
        ImageView bg;
        @BindView(R.id.down_fresh)
        ImageView fresh;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void setData(VourcherListResp.DataBean.VoucherListBean data) {
            itemTitle.setText(data.getTitle());
            // Longer amounts get a smaller font to fit: "12.50" has 5 characters and gets size 20,
            // "50" gets 30.
            int ts = data.getMoney().length() > 4 ? 20 : 30;
            itemYuan.setTextSize(ts);
            itemYuan.setText(data.getMoney());
            itemTime.setText(data.getTime());
            // The background image is picked from the voucher's apply range through
            // getRangeDrawable.
            bg.setImageDrawable(getContext().getResources().getDrawable(getRangeDrawable(data.getApplyRange())));
            itemStation.setText(getContext().getString(R.string.limit_stat, data.getStationNameStr()));
        }

        /**
         * Both ids are wired to this method by the binding class, but only down_fresh changes
         * anything; a click on is_avalible falls through.
         */
        @OnClick({R.id.is_avalible, R.id.down_fresh})
        public void onClick(View v) {
            int vid = v.getId();
            if (vid == R.id.down_fresh) {
                toggleStationVisibility();
            }
        }

        /**
         * Any state other than GONE, including INVISIBLE, counts as shown and collapses; the arrow
         * icon flips to match.
         */
        private void toggleStationVisibility() {
            if (itemStation.getVisibility()==View.GONE) {
                itemStation.setVisibility(View.VISIBLE);
                fresh.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_up_lash));
            } else {
                itemStation.setVisibility(View.GONE);
                fresh.setImageDrawable(getContext().getResources().getDrawable(R.drawable.ic_down_lash));
            }
        }

        /**
         * Range 1 and 2 get their own icons; 0 and any unknown value fall back to the same default
         * image.
         */
        private int getRangeDrawable(int range) {
            switch (range) {
                case 1:
                    return R.drawable.ic_charge;
                case 2:
                    return R.drawable.ic_month;
                case 0:
                default:
                    return R.drawable.recommend;
            }
        }
    }
}
