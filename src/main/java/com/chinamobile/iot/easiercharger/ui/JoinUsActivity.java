/*
 * Shows a static screen: it inflates the activity_join_us layout and sets the toolbar title from
 * the join_in string, with no other behavior.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

public class JoinUsActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);

        setTitle(R.string.join_in);
    }
}
