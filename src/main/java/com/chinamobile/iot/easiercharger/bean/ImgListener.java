/*
 * Callback for a bitmap load: a Bitmap on success, an error String on failure.
 */
package com.chinamobile.iot.easiercharger.bean;

import android.graphics.Bitmap;

public interface ImgListener {
    public void loadSuccess(Bitmap bitmap);

    public void loadFailed(String error);
}
