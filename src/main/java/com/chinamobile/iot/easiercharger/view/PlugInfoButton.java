/*
 * Compound view inflated from view_plug_info that shows a plug's number in its title text and a
 * serial number in its other text. It also declares three plug states that setPlugStatus accepts.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;

public class PlugInfoButton extends LinearLayout {

    private TextView mTvImage, mTvTitle;

    /**
     * The states a caller can pass to setPlugStatus.
     */
    public enum PLUG_STATUS {FREE, BUSY, UNAVAILABLE}

    public PlugInfoButton(Context context) {
        super(context);

        init(context);
    }

    public PlugInfoButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public PlugInfoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_plug_info, this);

        mTvImage = findViewById(R.id.tv_image);
        mTvTitle = findViewById(R.id.tv_title);

    }

    public void setPlugNumber(String text) {
        mTvTitle.setText(text);
    }

    /**
     * The serial number goes into the view with id tv_image, which is a TextView.
     */
    public void setSerialNumber(String text) {
        mTvImage.setText(text);
    }

    public void setPlugStatus(PLUG_STATUS status) {
        // Switching on a null status throws NullPointerException.
        switch (status) {
            case FREE:

                break;
            case BUSY:

                break;
            case UNAVAILABLE:

                break;
        }
    }
}
