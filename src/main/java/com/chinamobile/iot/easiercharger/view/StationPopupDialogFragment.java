/*
 * Bottom popup for one charging station showing name, address, distance from the current location,
 * electricity and service prices and charge port counts. onViewCreated fills the bound text views
 * from the station field, and button clicks and dismissal are forwarded to a StationPopupListener.
 * station must be set before the view is created and listener before any click, since
 * onViewCreated and onClick use them without null checks; only onDismiss checks the listener.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.ui.base.BaseSupportFragment;
import com.chinamobile.iot.easiercharger.util.HtmlUtils;

import java.util.Locale;

public class StationPopupDialogFragment extends BaseSupportFragment implements View.OnClickListener {

    @BindView(R.id.station_name)
    TextView mStationName;
    @BindView(R.id.distance)
    TextView mDistance;
    @BindView(R.id.station_info)
    TextView mStationInfo;
    @BindView(R.id.elec_price)
    TextView mElecPrice;
    @BindView(R.id.service_price)
    TextView mServicePrice;
    @BindView(R.id.station_addr)
    TextView mStationAddr;
    @BindView(R.id.detail_btn)
    TextView mDetailBtn;
    @BindView(R.id.navi_btn)
    TextView mNaviBtn;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;

    private StationPopupListener listener;
    private ChargeStation station;
    /**
     * May stay null, in which case the distance shown is 0.
     */
    private LatLng currentLocation;
    /**
     * Read in onCreateView, so setCancelable only matters if called before the view is
     * created.
     */
    private boolean cancelableOnTouch = true;

    /**
     * Only stores the flag; super.setCancelable is not called, so the value affects touch-outside
     * cancelling alone.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        cancelableOnTouch = cancelable;
    }

    public interface StationPopupListener {

        void onDetailClicked(ChargeStation station);

        void onNaviClicked(ChargeStation station);

        void onMoreClicked();

        void onDismiss();
    }

    @Override
    @OnClick({R.id.detail_btn, R.id.navi_btn, R.id.more_btn})
    public void onClick(View view) {
        // Detail and navigation pass the current station, the more button passes nothing, and
        // other ids are ignored.
        switch (view.getId()) {
            case R.id.detail_btn:
                listener.onDetailClicked(station);
                break;
            case R.id.navi_btn:
                listener.onNaviClicked(station);
                break;
            case R.id.more_btn:
                listener.onMoreClicked();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(cancelableOnTouch);
        View view = inflater.inflate(R.layout.dialog_popup_station_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Spans the default display's width, keeps the window's current height, pins it to the
        // bottom and paints an opaque black background.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // set size
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = dm.widthPixels;
        params.height = getDialog().getWindow().getAttributes().height;
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
        // set background
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xff000000));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStationName.setText(station.getTitle());
        mStationAddr.setText(station.getAddress());
        // The location list holds longitude at index 0 and latitude at index 1, since LatLng takes
        // latitude first; both entries must be Double or the casts throw.
        LatLng location = new LatLng((Double) station.getLocation().get(1),
                (Double) station.getLocation().get(0));
        int distance = 0;
        if (currentLocation != null) {
            // DistanceUtil gives meters as a double and the cast truncates, so 1234.9 becomes
            // 1234.
            distance = (int) DistanceUtil.getDistance(currentLocation, location);
        }
        // "" + distance turns the whole-meter value into the string argument of the format
        // resource.
        mDistance
                .setText(getActivity().getString(R.string.station_list_distance, "" + distance));

        // Prices use two decimals in the device locale, so 1.5 shows as 1.50, or 1,50 where a
        // decimal comma is used.
        mElecPrice.setText(HtmlUtils.formatHtml(getActivity(), R.string.station_elec_price,
                String.format(Locale.getDefault(), "%.2f", station.getPrice())));

        mServicePrice.setText(HtmlUtils.formatHtml(getActivity(), R.string.map_popup_serve_price,
                String.format(Locale.getDefault(), "%.2f", station.getService())));

        // getBlug() and getIdle() fill the port-count resource's placeholders in that order.
        mStationInfo.setText(HtmlUtils.formatHtml(getActivity(),
                R.string.map_popup_charge_port_count, station.getBlug(), station.getIdle()));
    }
}
