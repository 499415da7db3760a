/*
 * Fragment counterpart of BaseActivity that implements BaseView with the fragment's context.
 * Toasts skip empty text, and one ProgressDialog is created on the first showLoading and then
 * reused. A UI injector is built from the host activity on first request and cached.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.component.DaggerAppComponent;
import com.chinamobile.iot.easiercharger.component.UiInjector;
import com.chinamobile.iot.easiercharger.di.module.ActivityModule;

public class BaseFragment extends Fragment implements BaseView {
  private UiInjector component;

  protected ProgressDialog progressDialog;

  public UiInjector getFragmentComponent() {
    // Uses getActivity(), so the first call must come while the fragment is attached; after that
    // the cached component is returned.
    if (component == null) {
      component = DaggerAppComponent.builder()
          .appComponent(MyApp.from(getActivity()).getAppComponent())
          .activityModule(new ActivityModule(getActivity()))
          .build();
    }
    return component;
  }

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
    // Unlike showToast, there is no empty check here, and the resource id is resolved through
    // getContext(), which must be non-null at this point.
    Toast.makeText(getContext(), getContext().getText(id), Toast.LENGTH_SHORT).show();
  }

  @Override public void hideLoading() {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override public void showLoading(final String message, boolean cancel) {
    // Created with the context current at first use and reused afterwards for every loading
    // message.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getContext());
    }
    progressDialog.setCanceledOnTouchOutside(cancel);
    progressDialog.setMessage(message);
    progressDialog.show();
  }

  public void startActivityWithExtras(Bundle bundle, Class t) {
    // A null bundle just starts the target activity without extras.
    Intent intent = new Intent(getActivity(), t);
    if(bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);

  }
}
