/*
 * A text view that acts as a checkable tab, with its own text colour and top icon for each state.
 * The checked icon and colour come from styled attributes. The unchecked colour is whatever text
 * colour the view had before the first state was applied. Clicks are forwarded to an optional item
 * listener but do not change the checked state; setChecked or toggle must be called for that.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;

public class CheckedTextView extends TextView implements Checkable {
    private static final String TAG = CheckedTextView.class.getSimpleName();
    private Drawable checkedDrawable;
    private Drawable uncheckedDrawable;
    /**
     * Used when the checked-colour attribute is absent.
     */
    private int checkedColor = Color.GREEN;
    private int uncheckedColor;
    /**
     * Starts false, so construction applies the unchecked look.
     */
    private boolean checked;

    /**
     * Called from the view's own click listener installed in init; may stay null, in which case
     * clicks do nothing further.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        /**
         * Invoked when this view is clicked.
         */
        void onClick(View view);
    }

    public CheckedTextView(Context context) {
        super(context);
        init(null, 0);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // The icon is set as the top compound drawable at its intrinsic size; when the drawable
        // for a state is null, the top icon is cleared.
        this.checked = checked;

        if (this.checked) {
            setTextColor(this.checkedColor);
            setCompoundDrawablesWithIntrinsicBounds(null, this.checkedDrawable, null, null);
        } else {
            setTextColor(this.uncheckedColor);
            setCompoundDrawablesWithIntrinsicBounds(null, this.uncheckedDrawable, null, null);
        }
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    @Override
    public void toggle() {
        // Goes through setChecked, so the colour and icon follow the new state.
        this.setChecked(!this.checked);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CheckedTextView, defStyle, 0);

        // index 0: icon shown when checked
        if (a.hasValue(0)) {
            this.checkedDrawable = a.getDrawable(0);

            if (this.checkedDrawable != null) {
                this.checkedDrawable.setCallback(this);
            }
        }

        // index 3: icon shown when unchecked
        if (a.hasValue(3)) {
            this.uncheckedDrawable = a.getDrawable(3);

            if (this.uncheckedDrawable != null) {
                this.uncheckedDrawable.setCallback(this);
            }
        }

        // index 1: text color when checked
        this.checkedColor = a.getColor(1, this.checkedColor);

        a.recycle();

        // Read before setChecked, which overwrites the text colour; reading it later would capture
        // a colour this view applied instead of the one from the layout.
        this.uncheckedColor = getCurrentTextColor();

        setClickable(true);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setChecked(checked);
        // The view installs its own click listener; a later setOnClickListener call replaces it,
        // and the item listener would then no longer be called.
        setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i(TAG, " onClick");
                if(itemClickListener != null){
                    itemClickListener.onClick(v);
                }
            }
        });
    }

    public CheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public CheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

}
