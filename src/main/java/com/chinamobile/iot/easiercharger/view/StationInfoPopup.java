/*
 * Shows a ChargeStation's details in a full-width popup at the bottom of the screen and forwards
 * button taps to a StationActionListener. bindStation must run before show or any tap: it stores
 * the station, fills every text, loads the picture through Picasso and enables the monthly
 * recharge button only for monthly stations. Each tap passes the most recently bound station, and
 * closing the popup by any means calls the listener's onDismiss. The listener is read at the
 * moment of each event, so setListener may be called after construction.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;
import com.chinamobile.iot.easiercharger.util.RoundedTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class StationInfoPopup {
    private View contentView;
    private PopupWindow popupWindow;
    private TextView nameView, actNameView;

    private TextView addressView;
    private TextView distanceView;
    private TextView portInfoView;
    private TextView priceView, serviceView;
    private ImageView naviButton;
    private TextView callButton, rechargeButton;
    private ImageView stationIconView;
    private ChargeStation station;
    private Context context;
    private StationActionListener listener;
    private Resources resources;
    private View clickView;
    private View discountPanel;
    private TextView discountView;

    /**
     * clickView is the anchor used by show(); the popup appears at the bottom of that view's
     * window.
     */
    public StationInfoPopup(Context context, View clickView) {
        this.clickView = clickView;
        resources = context.getResources();
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_station_info, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // Gives the popup a non-null background drawable that draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        bindViews();
        // Fires for every dismissal, whether from dismiss(), a touch outside the popup or the back
        // key.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        this.context = context;
    }

    /**
     * clickListener is a field initializer, so it already exists when the constructor calls this
     * method.
     */
    private void bindViews() {
        nameView = findView(R.id.station_name);
        actNameView = findView(R.id.act_name_tv);
        discountPanel = findView(R.id.elec_price_discount_panel);
        discountView = findView(R.id.elec_price_discount_tv);
        addressView = findView(R.id.station_addr);
        distanceView = findView(R.id.distance);
        portInfoView = findView(R.id.station_info);
        priceView = findView(R.id.elec_price);
        serviceView = findView(R.id.service_price);
        naviButton = findView(R.id.navi_btn);
        naviButton.setOnClickListener(clickListener);
        callButton = findView(R.id.call_btn);
        rechargeButton = findView(R.id.tv_recharge_month);
        rechargeButton.setOnClickListener(clickListener);
        callButton.setOnClickListener(clickListener);
        stationIconView = findView(R.id.station_icon);
        // The station's name and picture open its detail.
        nameView.setOnClickListener(clickListener);
        stationIconView.setOnClickListener(clickListener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void show() {
        popupWindow.showAtLocation(clickView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Every view is overwritten on each call, including the empty activity name and the hidden
     * discount panel, so reusing the popup for another station leaves no stale text.
     */
    public void bindStation(ChargeStation data) {
        this.station = data;
        nameView.setText(data.getTitle());
        addressView.setText(data.getAddress());
        distanceView.setText(resources.getString(R.string.site_distance, String.valueOf(data.getDistance())));
        String actName = data.getActName();
        // Example: an activity name of "Promo" is shown as "(Promo)".
        if (!HtmlUtils.isEmpty(actName)) {
            actNameView.setText("(" + actName + ")");
        } else {
            actNameView.setText("");
        }
        // The discount panel appears only when the station has an activity and that activity has
        // non-empty remark text.
        if (data.hasAct() && !HtmlUtils.isEmpty(data.getActRemark())) {
            discountPanel.setVisibility(View.VISIBLE);
            discountView.setText(data.getActRemark());
        } else {
            discountPanel.setVisibility(View.GONE);
        }
        setPortInfo(data.getBlug(), data.getIdle());
        setElecPrice(data.getMidPower(), data.getMaxPrice(), data.getPrice());
        setServicePrice(data.getService());
        // Loads through the application context so the Picasso instance is not tied to the
        // activity. A missing image address is passed as Uri.EMPTY instead of parsing empty text.
        // The placeholder shows while loading, and the error drawable shows if loading fails.
        RequestCreator creator = Picasso.with(context.getApplicationContext()).load(TextUtils.isEmpty(data.getImg()) ? Uri.EMPTY : Uri.parse(data.getImg()));
        creator.placeholder(R.drawable.default_loading_site_image);
        creator.error(R.drawable.default_failed_site_image);
        creator.transform(new RoundedTransformation(5, 0));
        creator.into(stationIconView);

        // Non-monthly stations get the disabled background and are made unclickable, so their
        // recharge taps never reach onRecharge.
        if (station.isMonthlyStation()) {
            rechargeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_charge));
            rechargeButton.setClickable(true);
        } else {
            rechargeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.btn_charge_no_click));
            rechargeButton.setClickable(false);
        }
    }

    private void setPortInfo(int busy, int idle) {
        // Socket count (blug) first, then idle, both passed as strings to the resource's placeholders.
        Spanned portInfo = HtmlUtils.formatHtml(context, R.string.station_popup_port, busy + "", idle + "");
        portInfoView.setText(portInfo);
    }

    /**
     * Format arguments go in the order middleNum, price, middleNum, maxPrice. Example: 60, 0.8 and
     * 1.2 give (60, 0.8, 60, 1.2).
     */
    private void setElecPrice(int middleNum, double maxPrice, double price) {
        Spanned price1 = HtmlUtils.formatHtml(context, R.string.station_popup_elec_price, middleNum, price, middleNum, maxPrice);
        priceView.setText(price1);
    }

    private void setServicePrice(double service) {
        resources.getString(R.string.station_popup_server_price, String.valueOf(service));
        Spanned servicePrice = HtmlUtils.formatHtml(context, R.string.station_popup_server_price, String.valueOf(service));
        serviceView.setText(servicePrice);
    }

    /**
     * Each case forwards only when a listener is set. The station passed is whatever bindStation
     * stored last, and it is null if bindStation was never called.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.navi_btn:
                    if (listener != null) {
                        listener.onNaviClicked(station);
                    }
                    break;
                case R.id.call_btn:
                    if (listener != null) {
                        listener.onCall(station);
                    }
                    break;
                case R.id.tv_recharge_month:
                    if (listener != null) {
                        listener.onRecharge(station);
                    }
                    break;
                case R.id.station_name:
                case R.id.station_icon:
                    if (listener != null) {
                        listener.onDetailClicked(station);
                    }
                    break;
            }
        }
    };

    public void setListener(StationActionListener listener) {
        this.listener = listener;
    }

    /**
     * The return type is inferred at the call site, so a field declared with the wrong view type
     * fails with a ClassCastException on assignment.
     */
    private <T extends View> T findView(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Callbacks for the popup's buttons and for its dismissal; the name and the picture both lead
     * to onDetailClicked.
     */
    public interface StationActionListener {
        void onDetailClicked(ChargeStation station);

        void onNaviClicked(ChargeStation station);

        void onRecharge(ChargeStation station);

        void onCall(ChargeStation station);

        void onDismiss();
    }
}
