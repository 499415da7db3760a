/*
 * Presenter base that downloads a captcha image asynchronously and reports either the decoded
 * Bitmap or a failure message to an ImgListener. It keeps the response's Set-Cookie header in the
 * protected cookie field, where subclasses can read it.
 */
package com.chinamobile.iot.easiercharger.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chinamobile.iot.easiercharger.bean.ImgListener;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.util.LogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CaptchaPresenter<V extends MvpView> extends BasePresenter<V> {
  protected String cookie;

  public CaptchaPresenter(Context context, DataManager dataManager) {
    super(context, dataManager);
  }

  public void loadCaptcha(final ImgListener listener) {
    // A fresh millisecond timestamp is passed to fetchValidation on every call.
    String captchaUrl = String.valueOf(System.currentTimeMillis());
    Call<ResponseBody> call = dataManager.getApiService().fetchValidation(captchaUrl);
    call.enqueue(new Callback<ResponseBody>() {
      @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // The cookie is captured before the body is checked, so it is updated even when the image
        // then fails.
        cookie = response.headers().get("Set-Cookie");
        LogUtil.log("header " + cookie);
        if (response.body() == null) {
          listener.loadFailed("图片下载失败");
          return;
        }
        Bitmap bitmap = decodeBitmap(response.body());
        if (bitmap == null) {
          listener.loadFailed("图片下载失败");
          return;
        }
        listener.loadSuccess(bitmap);
      }

      @Override public void onFailure(Call<ResponseBody> call, Throwable t) {
        listener.loadFailed(t.getMessage());
      }
    });
  }

  /**
   * Reads the whole body into memory. An IOException, or bytes that BitmapFactory cannot decode,
   * both yield null, which the caller reports as a failure.
   */
  private Bitmap decodeBitmap(ResponseBody body) {
    try {
      byte[] bytes = body.bytes();
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }
}
