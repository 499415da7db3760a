/*
 * Shows the about screen and fills the version label with the app's version name, taken from the
 * package manager and formatted through the about_version string.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.ui.base.ToolbarBaseActivity;

public class AboutActivity extends ToolbarBaseActivity {

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.about_us);
        showVersion();
    }


    private void showVersion() {
        TextView version = findViewById(R.id.version);
        try {
            // Only versionName is read here, so the GET_CONFIGURATIONS flag adds nothing the label
            // uses.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            version.setText(getString(R.string.about_version, packageInfo.versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the error is only logged and the label keeps its layout text.
            Log.e("AboutActivity", "setVersion: ", e);
        }
    }
}
