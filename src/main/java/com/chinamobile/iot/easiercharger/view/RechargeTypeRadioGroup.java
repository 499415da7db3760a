/*
 * Keeps a single selection across the RechargeTypeRadioButton children of a LinearLayout. When
 * this listener receives a click, the clicked child is marked selected and every other such child
 * is deselected, and the clicked child's position is remembered for getSelectedId.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RechargeTypeRadioGroup extends LinearLayout implements View.OnClickListener {
    /**
     * Holds the child index of the last clicked button, not a view id; it stays -1 until a click
     * arrives.
     */
    private int mSelectedRadioButtonId=-1;


    public RechargeTypeRadioGroup(Context context) {
        super(context);
    }

    public RechargeTypeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RechargeTypeRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        int len = getChildCount();
        for (int i = 0; i < len; i++) {
            if (getChildAt(i) instanceof RechargeTypeRadioButton) {
                RechargeTypeRadioButton rtrBtn = ((RechargeTypeRadioButton) getChildAt(i));
                if (rtrBtn == v) {
                    mSelectedRadioButtonId = i;
                    rtrBtn.setSelected(true);
                } else
                    rtrBtn.setSelected(false);
            }
        }

    }

    public int getSelectedId(){
        return mSelectedRadioButtonId;
    }

}
