/*
 * Observer that turns errors into user feedback. Every error is logged, network failures become
 * short toasts built from string resources, and HTTP errors stay silent. An ApiException either
 * sends the user to LoginActivity when its token has expired or shows its message. onNext,
 * onSubscribe and onComplete are empty, so subclasses supply any success handling.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.data.remote.ApiException;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;
import com.chinamobile.iot.easiercharger.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ErrorObserver<T> implements Observer<T> {

  protected final Context context;

  public ErrorObserver(Context context) {
    this.context = context;
  }

  @Override public void onError(Throwable e) {
    // Logging happens before any branch, so errors that match no case still leave a trace.
    LogUtil.logError(null, e);

    Context context = this.context;
    if (e instanceof UnknownHostException) {
      Toast.makeText(context, context.getString(R.string.net_err_no_network), Toast.LENGTH_SHORT)
          .show();
    } else if (e instanceof HttpException) {
      // HTTP errors are not reported here
    } else if (e instanceof SocketTimeoutException) {
      Toast.makeText(context, context.getString(R.string.connect_time_out_error), Toast.LENGTH_SHORT)
          .show();
    } else if (e instanceof SocketException) {
      Toast.makeText(context, context.getString(R.string.cannot_connected_server),
          Toast.LENGTH_SHORT).show();
    } else if (e instanceof ApiException) {
      ApiException apiException = (ApiException) e;
      if(apiException.isTokenExpried()) {
        // Token expiry opens LoginActivity with the token_flag extra, then blanks the token and
        // user name stored on MyApp.
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        intent.putExtra("token_flag", true);
        context.startActivity(intent);
        ((MyApp) context.getApplicationContext()).setToken("");
        ((MyApp) context.getApplicationContext()).setUserName("");
      } else if (apiException.getErrorCode() != 2) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(T t) {

  }

  @Override public void onComplete() {

  }
}
