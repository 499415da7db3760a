package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

/**
 * Shows a static help screen: sets the no-signal layout and the help title, with no other logic.
 */
public class NoSignalActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_signal);
        setTitle(R.string.help);
    }
}
