/*
 * Shared activity base implementing BaseView. onCreate caches the activity reference and the app's
 * PreferenceStore, and helper methods start activities with optional extras and show toasts. One
 * ProgressDialog is created lazily and reused for every showLoading/hideLoading pair. The UI
 * injector is also built on first request and cached for the activity's lifetime.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.component.DaggerAppComponent;
import com.chinamobile.iot.easiercharger.component.UiInjector;
import com.chinamobile.iot.easiercharger.di.module.ActivityModule;
import com.chinamobile.iot.easiercharger.util.PreferenceStore;

public class BaseActivity extends AppCompatActivity implements BaseView {
  private UiInjector activityComponent;
  protected ProgressDialog progressDialog;
  /**
   * Dismissed and released in onDestroy before the superclass teardown runs.
   */
  private ProgressDialog pendingDialog;
  protected Activity activity;
  protected PreferenceStore preferenceStore;

  public MyApp getMyApp() {
    return (MyApp)getApplication();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this;
    // Requires the Application to be MyApp, since getMyApp casts it and throws ClassCastException
    // otherwise.
    preferenceStore = getMyApp().getPreferenceHelper();
  }

  @Override protected void onDestroy() {
    if (pendingDialog != null) {
      pendingDialog.dismiss();
    }
    pendingDialog = null;
    super.onDestroy();
  }

  @Override protected void onResume() {
    super.onResume();
  }

  public void startActivityWithExtras(Bundle bundle, Class t) {
    Intent intent = new Intent(this, t);
    // A null bundle starts the target with no extras rather than failing.
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  public void startActivityForResultWithExtras(Bundle bundle, Class t, int requestCode) {
    Intent intent = new Intent(this, t);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivityForResult(intent, requestCode);
  }

  public void showLongToast(String text) {
    // Null or empty text returns without showing anything.
    if (TextUtils.isEmpty(text)) {
      return;
    }

    Toast.makeText(BaseActivity.this, text, Toast.LENGTH_LONG).show();
  }

  public String getStringById(int id) {
    return getString(id);
  }

  public void showToastRes(int id) {
    Toast.makeText(BaseActivity.this, getText(id), Toast.LENGTH_SHORT).show();
  }

  public void showLongToastRes(int id) {
    Toast.makeText(BaseActivity.this, getText(id), Toast.LENGTH_LONG).show();
  }

  @Override public void showToast(String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }

    Toast.makeText(BaseActivity.this, text, Toast.LENGTH_SHORT).show();
  }

  @Override public void showLoading(final String message, boolean cancel) {
    // The dialog is built once per activity and reused, so repeated calls update the message and
    // cancel flag of the same dialog instead of stacking new ones.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
    }
    progressDialog.setCanceledOnTouchOutside(cancel);
    progressDialog.setMessage(message);
    progressDialog.show();
  }

  @Override public void hideLoading() {
    // Does nothing if the dialog was never created or is already hidden.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public UiInjector getActivityComponent() {
    // Built on the first call and cached, so every injection from this activity shares one
    // component bound to it through ActivityModule.
    if (activityComponent == null) {
      activityComponent = DaggerAppComponent.builder()
          .appComponent(MyApp.from(this).getAppComponent())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return activityComponent;
  }
}
