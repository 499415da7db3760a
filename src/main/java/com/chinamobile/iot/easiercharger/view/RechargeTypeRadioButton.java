/*
 * One payment-type choice in a recharge picker: a compound view with an icon and a name, whose
 * icon, text colour and background change with selection. The XML constructor reads custom icons
 * for the selected and normal states and the name. setSelected later uses those icons and falls
 * back to bundled default drawables when none was given. Touch-down reports the button to a
 * RechargeTypeRadioGroup parent, which drives setSelected on every button child.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;

public class RechargeTypeRadioButton extends LinearLayout {

    private ImageView mIvIcon;
    private TextView mTvName;
    /**
     * -1 marks that no custom icon was given. A missing or non-resource attribute yields 0 from
     * getResourceId, and both values fail the > 0 checks, so the defaults are used.
     */
    private int mNormalResId = -1, mSelectedResId = -1;

    public RechargeTypeRadioButton(Context context) {
        super(context);

        init(context);
    }

    public RechargeTypeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RechargeTypeRadioButton);
        final int n = typedArray.getIndexCount();
        for (int i = 0; i < n; ++i) {
            final int attr = typedArray.getIndex(i);
            switch (attr) {
                // Cases are styleable indices: 0 is the selected icon, 1 the normal icon and 2 the
                // name. Each icon case also sets the icon background at once, so whichever icon
                // attribute is read last is the one shown before any selection.
                case 0: // selected icon
                    mSelectedResId = typedArray.getResourceId(
                            0, 0);
                    mIvIcon.setBackgroundResource(mSelectedResId > 0 ? mSelectedResId : R.drawable.ic_weixin_nor);
                    break;
                case 1: // normal icon
                    mNormalResId = typedArray.getResourceId(
                            1, 0);
                    mIvIcon.setBackgroundResource(mNormalResId > 0 ? mNormalResId : R.drawable.ic_weixin_nor);
                    break;
                case 2: // name
                    int resourceId = typedArray.getResourceId(
                            2, 0);
                    // A reference such as @string/card_name is loaded from resources, while a
                    // plain string like "Card" has no resource id, so getString returns it as
                    // written.
                    mTvName.setText(resourceId > 0 ? typedArray.getResources().getText(resourceId) : typedArray.getString(2));
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                final ViewParent parent = getParent();
                if (parent instanceof RechargeTypeRadioGroup)
                    ((RechargeTypeRadioGroup) parent).onClick(this);
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_recharge_type_button, this);

        mIvIcon = findViewById(R.id.iv_icon);
        mTvName = findViewById(R.id.tv_name);

        setBackgroundResource(R.drawable.shape_recharge_type_normal);
    }

    public void setIcon(int resId) {
        mIvIcon.setImageResource(resId);
    }

    public void setName(int resId) {
        mTvName.setText(resId);
    }

    /**
     * Picks the selected or normal icon, falling back to the default drawables when the matching
     * id is not positive, and switches the text colour and background to match.
     */
    public void setSelected(boolean b) {
        if (b) {
            mIvIcon.setImageResource(mSelectedResId > 0 ? mSelectedResId : R.drawable.ic_weixin_sel);
            mTvName.setTextColor(getResources().getColor(R.color.colorDisabled));

            setBackgroundResource(R.drawable.shape_recharge_type_selected);
        } else {
            mIvIcon.setImageResource(mNormalResId > 0 ? mNormalResId : R.drawable.ic_weixin_nor);
            mTvName.setTextColor(getResources().getColor(R.color.colorTxtDarkGrey));

            setBackgroundResource(R.drawable.shape_recharge_type_normal);
        }
    }
}
