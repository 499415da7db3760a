/*
 * Shows the user-setting layout and nothing else, with no listeners, state or toolbar setup of its
 * own.
 */
package com.chinamobile.iot.easiercharger.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.chinamobile.iot.easiercharger.R;

public class UserSettingActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_setting);
  }
}
