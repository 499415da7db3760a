/*
 * Container that keeps one RechargeAmountRadioButton selected. A child calls onClick on
 * touch-down, and the group then selects that button, deselects every other button child and
 * stores its position.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RechargeAmountRadioGroup extends LinearLayout implements View.OnClickListener {

    /**
     * Child index of the selected button, counting non-button children too, or -1 before any
     * press. With children [A, Divider, B], pressing B gives 2.
     */
    private int mSelectedRadioButtonId = -1;

    public RechargeAmountRadioGroup(Context context) {
        super(context);
    }

    public RechargeAmountRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RechargeAmountRadioGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onClick(View v) {
        final int len = getChildCount();

        for (int i = 0; i < len; i++) {
            if (getChildAt(i) instanceof RechargeAmountRadioButton) {
                RechargeAmountRadioButton rarBtn = (RechargeAmountRadioButton) getChildAt(i);
                if (rarBtn == v) {
                    mSelectedRadioButtonId = i;
                    rarBtn.setSelected(true);
                } else {
                    rarBtn.setSelected(false);
                }
            }
        }
    }

    public int getSelectedId() {
        return mSelectedRadioButtonId;
    }
}
