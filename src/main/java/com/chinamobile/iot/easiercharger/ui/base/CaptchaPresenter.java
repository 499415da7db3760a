package com.chinamobile.iot.easiercharger.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chinamobile.iot.easiercharger.bean.ImgListener;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.chinamobile.iot.easiercharger.util.LogUtil;

import java.io.IOException;

import okhttp3.c0;

import retrofit2.b_2;
import retrofit2.d_2;
import retrofit2.l;

public abstract class CaptchaPresenter<V extends MvpView> extends BasePresenter<V> {
  protected String cookie;

  public CaptchaPresenter(Context context, DataManager dataComponent) {
    super(context, dataComponent);
  }

  /**
   * The current time in milliseconds goes in as the request argument, so each load asks with a
   * distinct value, e.g. 1712345678901.
   */
  public void loadCaptcha(final ImgListener listener) {
    String captchaUrl = String.valueOf(System.currentTimeMillis());
    b_2<c0> call = dataComponent.getApiService().getCaptchaImage(captchaUrl);
    call.a(new d_2<c0>() {
      @Override public void a(b_2<c0> call, l<c0> response) {
        // Saved before the body is checked, so the cookie is kept even when the image fails to
        // decode.
        cookie = response.c().a("Set-Cookie");
        LogUtil.log("header " + cookie);
        if (response.a() == null) {
          listener.loadFailed("图片下载失败");
          return;
        }
        Bitmap bitmap = decodeBitmap(response.a());
        if (bitmap == null) {
          listener.loadFailed("图片下载失败");
          return;
        }
        listener.loadSuccess(bitmap);
      }

      @Override public void a(b_2<c0> call, Throwable t) {
        // The message may be null for some throwables.
        listener.loadFailed(t.getMessage());
      }
    });
  }

  /**
   * Returns null when reading fails or the bytes are not a decodable image; callers treat both as
   * a failed load.
   */
  private Bitmap decodeBitmap(c0 body) {
    try {
      byte[] bytes = body.d();
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }
}
