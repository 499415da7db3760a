/*
 * Rx subscriber base that turns request failures into user feedback. Network and HTTP exceptions
 * each show their own localized toast. An ApiException either sends the user to login and clears
 * the stored token, or only logs for error code 2, or toasts its message. Any other exception is
 * only logged. onCompleted and onNext do nothing, so subclasses override onNext for results and
 * call super.onError to keep this handling.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.data.remote.ApiException;
import com.chinamobile.iot.easiercharger.ui.LoginActivity;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * Used for toasts, string lookups and starting LoginActivity; its application context is cast
     * to MyApp, so it must belong to that application.
     */
    protected final Context mContext;

    public BaseSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof UnknownHostException) {
            Toast.makeText(mContext, mContext.getString(R.string.net_err_no_network),
                    Toast.LENGTH_SHORT).show();
        } else if (e instanceof HttpException) {
            Toast.makeText(mContext, mContext.getString(R.string.server_internal_error),
                    Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketTimeoutException) {
            Toast.makeText(mContext, mContext.getString(R.string.connect_time_out_error),
                    Toast.LENGTH_SHORT).show();
        } else if (e instanceof SocketException) {
            Toast.makeText(mContext, mContext.getString(R.string.cannot_connected_server),
                    Toast.LENGTH_SHORT).show();
        } else if (e instanceof ApiException) {
            ApiException ee = (ApiException) e;
            // Expired token: open LoginActivity with token_flag set to true, then clear the token
            // held by MyApp. With an empty token, ChargePresenterLogout.getChargeStatus sends no
            // request at all.
            if (ee.isTokenExpried()) {
                //token失效，退出登录
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                intent.putExtra("token_flag", true);
                mContext.startActivity(intent);
                ((MyApp) mContext.getApplicationContext()).setToken("");
            } else if (ee.getErrorCode() == 2) //用户没有进行中的订单
            {
                Log.w("error code = 2", ee.getMessage());
            } else {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Unrecognized failures reach neither a toast nor the user, only the log.
            Log.w("Subscriber onError", e);
        }
    }

    @Override
    public void onNext(T t) {

    }
}
