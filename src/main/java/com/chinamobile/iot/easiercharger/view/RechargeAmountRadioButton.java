/*
 * One amount choice in a recharge picker: a compound view showing a number and a unit, styled as
 * normal or selected. init sets the normal background, so every button starts unselected, and the
 * XML constructor then applies the amount and checked attributes. On touch-down the button reports
 * itself to a RechargeAmountRadioGroup parent, which calls setSelected on every button child so
 * that one stays selected.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;

public class RechargeAmountRadioButton extends LinearLayout {

    private TextView mTvNumber, mTvUnit;
    private boolean mChecked;

    public RechargeAmountRadioButton(Context context) {
        super(context);

        init(context);
    }

    public RechargeAmountRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);

        // Only attributes present in the XML are visited, so missing ones keep what init set. The
        // case labels are styleable indices: 0 sets the amount text, so an amount of 50 shows
        // "50", and 1 stores checked and applies the matching look.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RechargeAmountRadioButton);
        final int n = typedArray.getIndexCount();
        for (int i = 0; i < n; ++i) {
            final int attr = typedArray.getIndex(i);
            switch (attr) {
                case 0: // amount
                    int number = typedArray.getInteger(
                            0,
                            10);// defValue
                    mTvNumber.setText(String.valueOf(number));
                    break;
                case 1: // checked
                    mChecked = typedArray.getBoolean(
                            1,
                            false);// defValue
                    setSelected(mChecked);
                    break;
                default:
                    break;
            }
        }
        // A TypedArray must be recycled once read and not used afterwards.
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Notifies the group before normal dispatch; the event still reaches super either way.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final ViewParent parent = getParent();
                if (parent instanceof RechargeAmountRadioGroup)
                    ((RechargeAmountRadioGroup) parent).onClick(this);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_recharge_amount_button, this);

        mTvNumber = findViewById(R.id.tv_number);
        mTvUnit = findViewById(R.id.tv_unit);

        setBackgroundResource(R.drawable.shape_recharge_chooser_normal);
    }

    public void setNumber(int numberStr) {
        mTvNumber.setText(String.valueOf(numberStr));
    }

    /**
     * Recolours the number and unit and swaps the background. mChecked is not updated here, and
     * View.setSelected is not called.
     */
    public void setSelected(boolean b) {
        if (b) {
            mTvNumber.setTextColor(getResources().getColor(R.color.colorTxtWhite));
            mTvUnit.setTextColor(getResources().getColor(R.color.colorTxtWhite));

            setBackgroundResource(R.drawable.shape_recharge_chooser_selected);
        } else {
            mTvNumber.setTextColor(getResources().getColor(R.color.colorTextTitleDarkGrey));
            mTvUnit.setTextColor(getResources().getColor(R.color.colorTextTitleDarkGrey));

            setBackgroundResource(R.drawable.shape_recharge_chooser_normal);
        }
    }
}
