/*
 * Wraps a PopupWindow that shows one charging station's details at the bottom of a parent view.
 * The constructor inflates the layout, configures the popup and looks up its child views.
 * setStationInfo then fills the name, address, distance, port counts, price lines and image from a
 * ChargeStation, and show and dismiss display or close the popup. Taps on the navigation and call
 * buttons, and the popup's own dismissal, are forwarded to an optional StationPopupOp, which
 * receives the station last passed to setStationInfo.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import androidx.annotation.IdRes;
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
import com.chinamobile.iot.easiercharger.util.RoundedTransformation;
import com.squareup.picasso.Picasso;

public class StationPopupWindow {

    private static final String TAG = StationPopupWindow.class.getSimpleName();
    private PopupWindow popupWindow;
    private ImageView stationIcon;
    private TextView name;
    private TextView addr;
    private TextView distance;
    private TextView chargePort;
    private TextView chargePrice;
    private TextView servicePrice;
    private ImageView naviBtn;
    private ImageView callBtn;
    private View parentView;
    private View mainView;
    private Resources resources;
    private Context context;
    /**
     * Set by setStationInfo and handed to the callbacks; it is null until then.
     */
    private ChargeStation station;
    /**
     * Shared by both buttons and dispatched on the clicked view's id; clicks are dropped when no
     * StationPopupOp is set.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.navi_btn:
                    if (stationPopupOp != null)
                        stationPopupOp.onNaviClick(station);
                    break;
                case R.id.call_btn:
                    if (stationPopupOp != null)
                        stationPopupOp.callStation(station);
                    break;
            }
        }
    };
    private StationPopupOp stationPopupOp;

    public StationPopupWindow(Context context, View parentView) {
        this.parentView = parentView;
        this.resources = context.getResources();
        mainView = LayoutInflater.from(context).inflate(R.layout.popup_station_info, null);
        // The popup is full width with content height, and it is focusable (last argument), so it
        // takes key and touch focus while shown.
        popupWindow = new PopupWindow(mainView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty BitmapDrawable is set as the background because older PopupWindow versions
        // react to outside touches and back presses only when a background is present.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        initViews();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (stationPopupOp!=null)
                    stationPopupOp.onDismiss();
            }
        });
        this.context = context;
    }

    public void show() {
        popupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }


    private void initViews() {
        name = $(R.id.station_name);
        addr = $(R.id.station_addr);
        distance = $(R.id.distance);
        chargePort = $(R.id.station_info);
        chargePrice = $(R.id.elec_price);
        servicePrice = $(R.id.service_price);
        naviBtn = $(R.id.navi_btn);
        naviBtn.setOnClickListener(clickListener);
        callBtn = $(R.id.call_btn);
        callBtn.setOnClickListener(clickListener);
        stationIcon = $(R.id.station_icon);

    }

    /**
     * Must run after construction and before show for the popup to display data; every call
     * replaces the station that the buttons report.
     */
    public void setStationInfo(ChargeStation station) {
        this.station = station;
        name.setText(station.getTitle());
        addr.setText(station.getAddress());
        // The distance is formatted with String.valueOf, so 1.5 becomes "1.5" inside the
        // site_distance string.
        distance.setText(resources.getString(R.string.site_distance, String.valueOf(station.getDistance())));
        setChargePort(station.getBlug(), station.getIdle());
        setChargePrice(station.getMidPower(), station.getMaxPrice(), station.getPrice());
        setServicePrice(station.getService());
        // An empty image address becomes Uri.EMPTY rather than a parsed empty string. The
        // placeholder shows while loading, and the error drawable shows if loading fails.
        Picasso.with(context.getApplicationContext()).load(TextUtils.isEmpty(station.getImg())? Uri.EMPTY :Uri.parse(station.getImg()))
                .placeholder(R.drawable.default_loading_site_image).error(R.drawable.default_failed_site_image)
                .transform(new RoundedTransformation(5,0))
                .into(stationIcon);
    }

    /**
     * Fills station_popup_port with the total and free port counts as strings and renders the
     * result as HTML.
     */
    private void setChargePort(int total, int free) {
        Spanned textSpan = com.chinamobile.iot.easiercharger.utils.TextUtils.getHtmlText(
                context,
                R.string.station_popup_port,
                String.valueOf(total),
                String.valueOf(free));
        chargePort.setText(textSpan);
    }

    /**
     * The argument order matches the format string: power and lowPrice for the first pair, then
     * power and upPrice for the second. setStationInfo passes the station's price as lowPrice and
     * its maximum price as upPrice.
     */
    private void setChargePrice(int power, double upPrice, double lowPrice) {
        Spanned textSpan = com.chinamobile.iot.easiercharger.utils.TextUtils.getHtmlText(
                context,
                R.string.station_popup_elec_price,
                power,
                lowPrice,
                power,
                upPrice);
        chargePrice.setText(textSpan);
    }

    private void setServicePrice(double service) {
        String servicePriceRaw =
                resources.getString(R.string.station_popup_server_price, String.valueOf(service));
        Spanned textSpan = com.chinamobile.iot.easiercharger.utils.TextUtils
                .getHtmlText(context, R.string.station_popup_server_price, String.valueOf(service));
        servicePrice.setText(textSpan);
    }

    public StationPopupOp getStationPopupOp() {
        return stationPopupOp;
    }

    public void setStationPopupOp(StationPopupOp stationPopupOp) {
        this.stationPopupOp = stationPopupOp;
    }

    /**
     * Looks up a child in the inflated popup layout. The return type is inferred from the
     * assignment target, so an id of the wrong view type fails with a ClassCastException at the
     * caller.
     */
    private <T extends View> T $(@IdRes int id) {
        return mainView.findViewById(id);
    }

    public interface StationPopupOp {
        void onNaviClick(ChargeStation station);

        void callStation(ChargeStation station);
        void onDismiss();
    }
}
