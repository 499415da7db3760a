/*
 * Settings row built as a custom ViewGroup with three children at fixed indices 0 to 2: icon,
 * title and a right arrow. Every constructor runs initViews, which takes the icon and title from
 * XML attributes. onMeasure takes the full offered width and the taller of icon and title, and
 * onLayout places the icon at the left, the title 22 pixels after it and the arrow flush right.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.iot.easiercharger.R;

public class SettingItemView extends ViewGroup {

    /**
     * Parsed once and shared by all instances.
     */
    private static final int textColor = Color.parseColor("#3c3c3e");

    public SettingItemView(Context context) {
        super(context);
        initViews(context, null);
    }

    private void initViews(Context context, AttributeSet attrs) {
        ImageView icon = new ImageView(context);
        TextView title = new TextView(context);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.ic_next);
        title.setTextColor(textColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        if (typedArray == null) {
            return;
        }
        // index 0: icon, index 1: title
        icon.setImageResource(typedArray.getResourceId(0, R.drawable.ic_ph_modify));
        title.setText(typedArray.getResourceId(1, R.string.app_name));
        typedArray.recycle();
        // The explicit indices are what onLayout and getMaxHeight rely on when they call
        // getChildAt.
        addView(icon, 0);
        addView(title, 1);
        addView(arrow, 2);
    }

    /**
     * The arrow is left out, so a taller arrow does not make the row taller.
     */
    private int getMaxHeight() {
        int iconHeight = getChildAt(0).getMeasuredHeight();
        int titleHeight = getChildAt(1).getMeasuredHeight();
        return iconHeight > titleHeight ? iconHeight : titleHeight;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View icon = getChildAt(0);
        int iconH = icon.getMeasuredHeight();
        int iconW = icon.getMeasuredWidth();
        icon.layout(0, 0, iconW, iconH);
        View title = getChildAt(1);
        // Title and arrow take the icon's height as their bottom. Example: width 1080, icon 48x48,
        // title 200 wide and arrow 24 wide give icon 0..48, title 70..270 and arrow 1056..1080,
        // all from top 0 to 48.
        title.layout(iconW + 22, 0, iconW + 22 + title.getMeasuredWidth(), iconH);
        View arrow = getChildAt(2);
        int width = r - l;
        arrow.layout(width - arrow.getMeasuredWidth(), 0, width, iconH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The width is the parent spec's size whatever its mode, and setMeasuredDimension replaces
        // what super.onMeasure set.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(maxWidth, getMaxHeight());
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }
}
