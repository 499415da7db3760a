/*
 * Shows charge stations in a RecyclerView list and routes button taps to a listener the caller
 * supplies. OnCreateViewHolder inflates charge_station_item_layout into a ChargeStationViewHolder,
 * whose fields ButterKnife binds. setData fills the texts and the Picasso-loaded image and tags
 * the navigation and call buttons with the station. onClick reads that tag and calls
 * OnStationActionListener. OnBindViewHolder gives the first row a different container background.
 */
package com.chinamobile.iot.easiercharger.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;
import com.chinamobile.iot.easiercharger.util.RoundedTransformation;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ChargeStationListAdapter extends RecyclerArrayAdapter<ChargeStation> {
    /**
     * Optional; while it is null, every button tap is ignored.
     */
    private OnStationActionListener actionListener;
    public interface OnStationActionListener {
        void onCallClick(ChargeStation station);
        void onNaviClick(ChargeStation station);
        void onRechargeClick(ChargeStation station);
    }

    public ChargeStationListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.charge_station_item_layout, parent, false);
        return new ChargeStationViewHolder(itemView);
    }

    public void setActionListener(OnStationActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void OnBindViewHolder(BaseViewHolder holder, int position) {
        super.OnBindViewHolder(holder, position);
        // setData sets recommend_bg1 for every row, so a holder reused away from position 0
        // returns to the normal background. Only position 0 gets recommend_bg2, applied here after
        // super.
        if (position == 0) {
            ((ChargeStationViewHolder) holder).mContainer.setBackgroundResource(R.drawable.recommend_bg2);
        }
    }

    class ChargeStationViewHolder extends BaseViewHolder<ChargeStation> {
        @BindView(R.id.station_name)
        TextView mStationName;
        @BindView(R.id.distance)
        TextView mDistance;
        @BindView(R.id.station_icon)
        ImageView mStationIcon;
        @BindView(R.id.station_info)
        TextView mStationInfo;
        @BindView(R.id.station_addr)
        TextView mStationAddr;
        @BindView(R.id.navi_btn)
        TextView mNaviBtn;
        @BindView(R.id.container)
        LinearLayout mContainer;
        @BindView(R.id.call_btn)
        TextView callBtn;
        @BindView(R.id.tv_recharge_month)
        TextView rechargeMonth;

        public ChargeStationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ChargeStation station) {
            super.setData(station);

            Context context = itemView.getContext();

            mStationAddr.setText(station.getAddress());
            mStationName.setText(station.getTitle());
            // The distance is turned into a string by concatenation and inserted into the
            // station_list_distance format.
            mDistance.setText(context.getString(R.string.station_list_distance, "" + station.getFixedDistance()));

            HtmlUtils.formatHtml(context,
                    R.string.station_popup_elec_price, station.getMidPower(),
                    station.getPrice(), station.getMidPower(), station.getMaxPrice());

            // getBlug() and getIdle() fill the map_popup_charge_port_count format, which HtmlUtils
            // renders.
            mStationInfo.setText(HtmlUtils.formatHtml(context, R.string.map_popup_charge_port_count,
                    station.getBlug(), station.getIdle()));

            // TextUtils.isEmpty covers both null and "", so Uri.parse is never given null; such
            // stations load Uri.EMPTY instead.
            RequestCreator creator = Picasso.with(context.getApplicationContext())
                    .load(TextUtils.isEmpty(station.getImg()) ? Uri.EMPTY : Uri.parse(station.getImg()));
            creator.placeholder(R.drawable.default_loading_site_image);
            creator.error(R.drawable.default_failed_site_image);
            creator.transform(new RoundedTransformation(5, 0));
            creator.into(mStationIcon);

            // The station is stored on the button tags so onClick can tell which row was tapped.
            // rechargeMonth is not tagged, which is why its branch reads callBtn's tag.
            mNaviBtn.setTag(station);
            callBtn.setTag(station);

            mContainer.setBackgroundResource(R.drawable.recommend_bg1);
            // Monthly stations get the active drawable and a clickable button. For other stations
            // clickable is turned off, so taps on the button produce no click and never reach
            // onClick.
            if (station.isMonthlyStation()) {
                rechargeMonth.setBackgroundResource(R.drawable.btn_charge);
                rechargeMonth.setClickable(true);
            } else {
                rechargeMonth.setBackgroundResource(R.drawable.btn_charge_no_click);
                rechargeMonth.setClickable(false);
            }
        }

        @OnClick({R.id.navi_btn, R.id.call_btn, R.id.tv_recharge_month})
        public void onClick(View view) {
            int id = view.getId();
            // Each case forwards the station from a tag only when a listener is set; an id outside
            // the three bound buttons does nothing.
            switch (id) {
                case R.id.navi_btn:
                    if (actionListener != null) {
                        ChargeStation data = (ChargeStation) view.getTag();
                        actionListener.onNaviClick(data);
                    }
                    break;
                case R.id.call_btn:
                    if (actionListener != null) {
                        ChargeStation data = (ChargeStation) view.getTag();
                        actionListener.onCallClick(data);
                    }
                    break;
                case R.id.tv_recharge_month:
                    if (actionListener != null) {
                        ChargeStation data = (ChargeStation) callBtn.getTag();
                        actionListener.onRechargeClick(data);
                    }
                    break;
            }
        }
    }
}
