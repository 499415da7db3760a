/*
 * Shows one charge point as a progress view with a single action button, and sends that button
 * either to the scan screen or to a stop-charge dialog. The host hands in the point through
 * setChargePoint, which stores it and redraws. onActivityCreated redraws again from whatever point
 * is already stored. A click first needs a non-empty token and otherwise opens the login screen.
 * Stopping goes through the injected presenter, which is attached in onCreate and detached in
 * onDestroy.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.module.ChargePoint;
import com.chinamobile.iot.easiercharger.ui.base.BaseFragment;
import com.chinamobile.iot.easiercharger.ui.charge.ChargePresenter;
import com.chinamobile.iot.easiercharger.ui.charge.ChargeView;
import com.chinamobile.iot.easiercharger.view.ChargeProgressView;

public class ChargeStatusFrag extends BaseFragment implements ChargeView {
    /**
     * Injected by getFragmentComponent().inject in onCreate, so it is set before attachView and
     * before any stop click can reach stopCharge.
     */
    ChargePresenter presenter;
    @BindView(R.id.charge_progress)
    ChargeProgressView mChargeProgress;
    @BindView(R.id.charge_btn)
    TextView mChargeBtn;
    /**
     * Null until setChargePoint is called; refreshChargeView and onClick both do nothing while it
     * is null.
     */
    private ChargePoint chargePoint;
    /**
     * Returns true only when the app-wide token is non-empty. On a null or empty token it shows a
     * toast, opens LoginActivity and returns false, so the caller skips its action.
     */
    private boolean checkLogin() {
        if (TextUtils.isEmpty(MyApp.getInstance().getToken())) {
            showToast(getString(R.string.please_login));
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Builds an empty dialog and replaces its window content with a custom layout. show() comes
     * first so the window exists when its content is set and its two buttons are looked up.
     */
    private void showStopChargeDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_stop_charge);
        TextView stopBtn = window.findViewById(R.id.stop_charge);
        TextView stopCharging = (TextView) window
                .findViewById(R.id.continue_charge);
        stopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the current point's id to the presenter and closes the dialog; any result
                // comes back through the presenter, not through this listener.
                presenter.stopCharge(chargePoint.getPointId());
                dialog.cancel();
            }
        });
        // The continue_charge button only closes the dialog and leaves the charge running.
        stopCharging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Maps the stored point onto the progress view. Status 0 gives work mode 0 with the start
     * text; any other status gives work mode 1. A positive total time selects value type 1 with
     * the total as maximum, a total of 0 selects value type 0, and a negative total leaves the
     * value type as it was. Example: total 60 and charge time 60 falls back to idle mode; charge
     * time 20 shows current value 20 with port and station names and the stop text.
     */
    private void refreshChargeView() {
        if (chargePoint == null) {
            return;
        }
        if (chargePoint.getStatus() == 0) {
            mChargeProgress.setWorkMode(0);
            mChargeBtn.setText(R.string.main_i_want_charge);
        } else {
            mChargeProgress.setWorkMode(1);
            if (chargePoint.getChargeTotalTime() > 0) {
                mChargeProgress
                        .setValueType(1);
                mChargeProgress.setMaxValue(chargePoint.getChargeTotalTime());
            } else if (chargePoint.getChargeTotalTime() == 0) {
                mChargeProgress
                        .setValueType(0);
            }
            // Once the charge time reaches the total time the point is shown as idle again; a total
            // of 0 charges until full
            if (chargePoint.getChargeTotalTime() != 0 && chargePoint.getChargeTime() >= chargePoint.getChargeTotalTime()) {
                mChargeProgress.setWorkMode(0);
                mChargeBtn.setText(R.string.main_i_want_charge);
            } else {
                mChargeProgress
                        .setCurrentValue(chargePoint.getChargeTime());
                mChargeProgress.setPortName(chargePoint.getNeckname());
                mChargeProgress.setStationName(chargePoint.getStationName());
                mChargeBtn.setText(R.string.main_stop_charge);
            }
        }
        // Runs in every branch once the point is non-null, so the view redraws after all setters
        // above have run.
        mChargeProgress.invalidate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshChargeView();
    }

    @OnClick(R.id.charge_btn)
    public void onClick() {
        // checkLogin runs first, so the login toast and screen appear even before a point is set.
        // With a status of -1 the stop dialog opens; with any other status, including 0, the scan
        // screen opens.
        if (checkLogin() && (chargePoint != null)) {
            // A status of -1 offers to stop the running charge instead of scanning a new one
            if (chargePoint.getStatus() != -1) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CaptureActivity.class);
                startActivity(intent);
            } else {
                showStopChargeDialog();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView, which is called on the injected presenter.
        getFragmentComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_charge_status, container, false);
        // Fills mChargeProgress and mChargeBtn from the inflated view and wires charge_btn to
        // onClick; both are needed before refreshChargeView touches them.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * HomePageFragment passes the first point of each loaded status here, or a default point when
     * there is none, so the view is redrawn on every status load.
     */
    public void setChargePoint(ChargePoint point) {
        this.chargePoint = point;
        refreshChargeView();
    }
}
