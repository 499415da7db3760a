/*
 * Shows a single line of text inside a FrameLayout as a diagonal ribbon. The constructor reads the
 * text and color from XML attributes and adds a centered TextView, and after the first layout pass
 * it rotates that view 45 degrees and shifts it up and to the right by an amount scaled from its
 * measured height. setText changes only the inner TextView's text.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;

public class SidelingTextView extends FrameLayout {
    private static final String TAG = "SidelingTextView";
    private TextView textView;
    private String text;
    private int textColor;


    public SidelingTextView(Context context) {
        this(context, null);
    }

    public SidelingTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SidelingTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SidelingTextView, defStyleAttr, 0);
        text = array.getString(R.styleable.SidelingTextView_text);
        // Without the attribute, the color falls back to the field's initial value of 0.
        textColor = array.getColor(R.styleable.SidelingTextView_textColor, textColor);
        array.recycle();
        textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
        // The rotation waits for a global layout pass because the TextView's height is 0 until it
        // has been measured.
        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int textHeigth = textView.getHeight();
                // For a label 40 px high, the shift is 40 × 0.43 = 17.2 px to the right and 17.2
                // px up.
                float newWidth = textHeigth * 0.43f;
                textView.setRotation(45f);
                textView.setTranslationX(newWidth);
                textView.setTranslationY(-newWidth);
                // The listener removes itself, so the rotation and offsets are applied once; the
                // older removal method covers API levels below 16.
                if (hasJellyBean()) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= 16; // Build.VERSION_CODES.JELLY_BEAN
    }
}
