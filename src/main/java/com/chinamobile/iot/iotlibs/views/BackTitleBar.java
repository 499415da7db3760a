/*
 * Builds a title bar by inflating a fixed layout into itself and configuring its back icon and
 * title text from XML attributes. Every constructor chains down to the three-argument one, which
 * calls init once. init reads the styled attributes (title size, color and text, per-side icon
 * padding and an optional icon drawable), recycles the array, and then applies the values to the
 * ImageView and TextView found in the inflated layout. The public methods use the two view fields
 * set by init, so they work only after construction has finished.
 */
package com.chinamobile.iot.iotlibs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chinamobile.iot.iotlibs.R;

/**
 * 返回标题按钮，该控件是继承自FrameLayout
 * <p/>
 * <h1>属性说明：</h1>
 * <p><li> backIcon 返回按钮图标</li>
 * <p><li> backIconPadding 返回按钮边距</li>
 * <p><li> backIconPaddingTop 返回按钮上边距</li>
 * <p><li> backIconPaddingBottom 返回按钮下边距</li>
 * <p><li> backIconPaddingLeft 返回按钮左边距</li>
 * <p><li> backIconPaddingRight 返回按钮右边距</li>
 * <p><li> titleSize 标题文字大小</li>
 * <p><li> titleColor 标题文字颜色</li>
 * <p><li> titleText 标题文字内容</li>
 */
public class BackTitleBar extends FrameLayout {

    private static final String TAG = BackTitleBar.class.getSimpleName();
    private ImageView backView;
    private TextView titleView;

    public BackTitleBar(Context context) {
        this(context, null);
    }

    public BackTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors land here, with null attributes and a zero default style, so init
     * runs exactly once per instance.
     */
    public BackTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle) {
        //载入视图
        inflate(getContext(), R.layout.back_title_bar_layout, this);

        //载入属性
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.BackTitleBar, defStyle, 0);
        //标题文字大小
        float titleSize = a.getDimension(R.styleable.BackTitleBar_titleSize, 20);
        //标题文字颜色
        int textColor = a.getColor(R.styleable.BackTitleBar_titleColor, Color.RED);
        //标题文字
        String textStr = a.getString(R.styleable.BackTitleBar_titleText);

        // A shared padding acts as the default for each side. For example, a padding of 8px with
        // only a top padding of 4px gives top 4 and left, right and bottom 8;
        // getDimensionPixelOffset truncates fractions.
        int padding = a.getDimensionPixelOffset(R.styleable.BackTitleBar_backIconPadding, 0);
        int paddingTop = a.getDimensionPixelOffset(R.styleable.BackTitleBar_backIconPaddingTop, padding);
        int paddingBottom = a.getDimensionPixelOffset(R.styleable.BackTitleBar_backIconPaddingBottom, padding);
        int paddingLeft = a.getDimensionPixelOffset(R.styleable.BackTitleBar_backIconPaddingLeft, padding);
        int paddingRight = a.getDimensionPixelOffset(R.styleable.BackTitleBar_backIconPaddingRight, padding);

        //返回按钮图标
        Drawable backDrawable = null;
        // The drawable is read only when the attribute is present; setting this view as its
        // callback lets the drawable ask for redraws.
        if (a.hasValue(R.styleable.BackTitleBar_backIcon)) {
            backDrawable = a.getDrawable(R.styleable.BackTitleBar_backIcon);
            if (backDrawable != null) {
                backDrawable.setCallback(this);
            }
        }
        // Recycle only after every attribute read above, since the TypedArray must not be used
        // afterwards.
        a.recycle();

        //初始化控建内容
        backView = findViewById(R.id.back_icon);
        // Padding goes on the icon view itself, not on the bar, so it enlarges the icon's touch
        // area.
        backView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // With no backIcon attribute, the image defined in the layout stays in place.
        if (backDrawable != null) {
            backView.setImageDrawable(backDrawable);
        }

        titleView = findViewById(R.id.title_text);
        // getDimension has already converted to pixels, so the size is applied as PX to avoid
        // scaling it twice; the fallback of 20 therefore means 20 pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setTextColor(textColor);
        // textStr is null when titleText is absent, which leaves the title empty.
        titleView.setText(textStr);
    }

    /**
     * The listener goes only on the icon; taps elsewhere on the bar do not trigger it.
     */
    public void setOnBackClickListener(OnClickListener clickListener) {
        backView.setOnClickListener(clickListener);
    }

    public ImageView getBackView() {
        return backView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Takes a string resource id rather than literal text.
     */
    public void setTitle(int textId) {
        titleView.setText(textId);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }
}
