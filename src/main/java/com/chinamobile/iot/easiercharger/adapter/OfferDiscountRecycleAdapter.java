/*
 * Lists discount activities in a RecyclerView, one row per activity bean. OnCreateViewHolder
 * inflates the discount row and MyViewHolder binds its views, then installs a tap handler on the
 * station line. setData writes the activity name, station limit, a start-end date range and the
 * discount figure with a smaller trailing unit. The station line toggles between one line and full
 * text on each tap, with its current mode kept in the view's tag.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.bean.OfferCenterResponse;
import com.chinamobile.iot.easiercharger.util.LogUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class OfferDiscountRecycleAdapter extends RecyclerArrayAdapter<OfferCenterResponse.DataBean.ActListBean> {

    @Override
    public MyViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.recycle_item_discount, parent, false);
        return new MyViewHolder(view);
    }

    public OfferDiscountRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
    }

    static class MyViewHolder extends BaseViewHolder<OfferCenterResponse.DataBean.ActListBean> {
        @BindView(R.id.iv_offer_img)
        TextView itemDiscount;
        @BindView(R.id.tv_offer_title)
        TextView itemTitle;
        @BindView(R.id.tv_offer_station)
        TextView itemStation;
        @BindView(R.id.tv_offer_time)
        TextView itemTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tag is set once per holder, not per bind, so a recycled row keeps whatever line
            // mode the last tap left it in.
            itemStation.setTag(true);
            itemStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the Boolean stored here, flips it and applies it: the first tap passes
                    // false and lets the text wrap, the next restores single-line.
                    boolean tag = (Boolean) itemStation.getTag();
                    tag = !tag;
                    itemStation.setSingleLine(tag);
                    itemStation.setTag(tag);
                }
            });
        }

        @Override
        public void setData(OfferCenterResponse.DataBean.ActListBean datum) {
            super.setData(datum);
            LogUtil.log(datum);
            itemTitle.setText(datum.getActName());
            itemStation.setText(getContext().getString(R.string.limit_sta, datum.getStationNameStr()));
            String date1 = LogUtil.formatDate(datum.getActStart(), "yyyy.MM.dd");
            // Both dates use the same pattern and are joined with a hyphen, producing start-end on
            // one line.
            StringBuffer dateSB = new StringBuffer(date1);
            String date2 = LogUtil.formatDate(datum.getActEnd(), "yyyy.MM.dd");
            dateSB.append("-").append(date2);
            itemTime.setText(dateSB.toString());
            // The stored rate is scaled by 0.1; for example a rate of 80 gives 8.0 as float text.
            String discount = String.valueOf(datum.getActDiscountRate() * 0.1f);
            SpannableString ss = new SpannableString(discount + "折");
            // With dip set to true the sizes are in dp: the number spans its own length at 18, the
            // suffix from there to the end at 10.
            ss.setSpan(new AbsoluteSizeSpan(18, true), 0, discount.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(10, true), discount.length(), ss.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            itemDiscount.setText(ss);
        }
    }
}
