/*
 * Help page for finding a station. Its single click handler opens the charging help page and
 * ignores the clicked view it is passed.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

public class How2FindStationActivity extends ToolbarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how2_find_station);
        setTitle(R.string.help);
    }

    public void onClick(View v) {
        Intent intent = new Intent(this, How2ChargeActivity.class);
        startActivity(intent);
    }
}
