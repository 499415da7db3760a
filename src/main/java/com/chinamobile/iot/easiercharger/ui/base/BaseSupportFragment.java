/*
 * Gives dialog-style fragments the same view helpers as BaseFragment. Toasts go through the
 * fragment's context and skip empty text, the loading dialog is created lazily, and an injector is
 * built from the host activity and cached after the first call.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.component.DaggerAppComponent;
import com.chinamobile.iot.easiercharger.component.UiInjector;
import com.chinamobile.iot.easiercharger.di.module.ActivityModule;

/**
 * BaseView implementation for fragments of the DialogFragment type, with one reusable progress dialog.
 */
public class BaseSupportFragment extends DialogFragment implements BaseView {
  private UiInjector component;
  protected ProgressDialog progressDialog;

  @Override public void showToast(String text) {
    if (TextUtils.isEmpty(text)) {
      return;
    }

    Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
  }

  @Override public void showLongToast(String message) {
    if (TextUtils.isEmpty(message)) {
      return;
    }
    Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
  }

  @Override public String getStringById(int id) {
    return getString(id);
  }

  @Override public void showToastRes(int id) {
    // There is no empty-text guard here, and getContext() must be non-null, so call this only
    // while the fragment is attached.
    Toast.makeText(getContext(), getContext().getText(id), Toast.LENGTH_SHORT).show();
  }

  @Override public void hideLoading() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  public UiInjector getSupportFragmentComponent() {
    // Requires an attached fragment, since both the app component and ActivityModule come from
    // getActivity().
    if (component == null) {
      component = DaggerAppComponent.builder()
              .appComponent(MyApp.from(getActivity()).getAppComponent())
              .activityModule(new ActivityModule(getActivity()))
              .build();
    }
    return component;
  }

  @Override public void showLoading(final String message, boolean cancel) {
    // One dialog per fragment; each call only updates its cancel-on-touch flag and message before
    // showing it again.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getContext());
    }
    progressDialog.setCanceledOnTouchOutside(cancel);
    progressDialog.setMessage(message);
    progressDialog.show();
  }
}
