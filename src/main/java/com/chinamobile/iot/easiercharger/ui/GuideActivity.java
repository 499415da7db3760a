/*
 * Help menu screen whose public methods each open one help page. Each method takes the clicked
 * View, the signature that handlers named in a layout's android:onClick need, and ignores it.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

public class GuideActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setTitle(R.string.help);
    }

    /**
     * The view argument is unused; the target screen does not depend on which view was tapped.
     */
    public void startChargeCostActivity(View view) {
        Intent intent = new Intent(this, ChargeCostActivity.class);
        startActivity(intent);
    }

    public void startHow2Charge(View view) {
        Intent intent = new Intent(this, How2ChargeActivity.class);
        startActivity(intent);
    }

    public void startHow2FindStation(View v) {
        Intent intent = new Intent(this, How2FindStationActivity.class);
        startActivity(intent);
    }

    public void startNoSignalActivity(View v) {
        Intent intent = new Intent(this, NoSignalActivity.class);
        startActivity(intent);
    }

    public void startPaymentActivity(View v) {
        Intent intent = new Intent(this, PaymentActivity.class);
        startActivity(intent);
    }
}
