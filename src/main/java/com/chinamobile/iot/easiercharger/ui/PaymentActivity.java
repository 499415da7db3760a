/*
 * Shows the payment layout under a toolbar titled with the help string. onClick ignores which view
 * was tapped and always starts NoSignalActivity, so every view routed to it leads to the same
 * screen.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

public class PaymentActivity extends ToolbarBaseActivity {
    public void onClick(View view) {
        startActivity(new Intent(this, NoSignalActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        setTitle(R.string.help);
    }
}
