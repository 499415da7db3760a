/*
 * One choice in a charge-mode picker: a compound view inflated from view_fee_chooser, with a title
 * text and a content text whose background shows selection. On each touch-down it reports itself
 * to a ChargeModeRadioGroup parent. That group then calls setSelected on every button child, so
 * selection is driven by the group rather than by the button.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;

public class ChargeModeRadioButton extends LinearLayout {

    private TextView mTvImage, mTvTitle;

    public ChargeModeRadioButton(Context context) {
        super(context);

        init(context);
    }

    public ChargeModeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ChargeModeRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The group is notified on ACTION_DOWN before normal dispatch, and the event still goes on
        // to super, so children and listeners see it as usual. Outside such a group nothing is
        // notified.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final ViewParent parent = getParent();
                if (parent instanceof ChargeModeRadioGroup)
                    ((ChargeModeRadioGroup) parent).onClick(this);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_fee_chooser,
                this);

        mTvImage = findViewById(R.id.tv_image);
        mTvTitle = findViewById(R.id.tv_title);

    }

    public void setTitle(CharSequence text) {
        mTvTitle.setText(text);
    }

    public void setTitle(int resId) {
        mTvTitle.setText(resId);
    }

    public void setContent(CharSequence text) {
        mTvImage.setText(text);
    }

    public void setContent(int resId) {
        mTvImage.setText(resId);
    }

    /**
     * Only swaps the content background; View.setSelected is not called, so the view's built-in
     * selected state stays as it was.
     */
    public void setSelected(boolean b) {
        if (b)
            mTvImage.setBackgroundResource(R.drawable.fee_chooser_selected);
        else
            mTvImage.setBackgroundResource(R.drawable.fee_chooser_normal);
    }
}
