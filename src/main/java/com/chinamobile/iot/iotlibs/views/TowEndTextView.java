/*
 * Inflates a layout that holds two TextViews and styles each one from XML attributes: text, color,
 * pixel size, an optional end-side drawable and drawable padding. The three-argument constructor
 * does all the setup, and the shorter constructors chain into it. After construction, callers can
 * change the text and the left drawable, or reach the inner TextViews directly through the
 * getters.
 */
package com.chinamobile.iot.iotlibs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chinamobile.iot.iotlibs.R;

/**
 * 带图片的两个TextView
 */
public class TowEndTextView extends FrameLayout{

    private TextView leftText;
    private TextView rightText;

    private final static String TAG = TowEndTextView.class.getSimpleName();


    //leftRightDrawable 	：两个TextView之间的图片的drawable
    //rightRightDrawable	：最右边的图片的drawable
    //leftTextSize			：两个TextView的左边TextView textSize
    //rightTextSize			：两个TextView的右边TextView textSize
    //leftTextColor			：两个TextView的左边TextView textColor
    //rightTextColor		：两个TextView的右边TextView textColor
    //leftText				：两个TextView的左边TextView text
    //rightText				：两个TextView的右边TextView text
    //leftDrawablePadding	：左边TextView Drawable的Padding
    //rightDrawablePadding	：右边TextView Drawable的Padding


    public TextView getLeftText() {
        return leftText;
    }

    public TextView getRightText() {
        return rightText;
    }

    public TowEndTextView(Context context) {
        // Chaining means init runs exactly once, whichever constructor is used.
        this(context, null);
    }

    public TowEndTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 控件的中间的间隔
     */
    private int space;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public TowEndTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {

        // Passing this as the root attaches the layout's views to this FrameLayout. The
        // findViewById calls below depend on that.
        View.inflate(getContext(), R.layout.tow_end_text_view_layout, this);

        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);

        /**
         * 获取TypedArray 中的属性值
         */
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TowEndTextView, defStyleAttr, 0);
        // getDimension returns pixels, and the default is 20 px, not 20 sp. The size is applied
        // later with COMPLEX_UNIT_PX, so it is not scaled a second time.
        float leftTextSize = a.getDimension(R.styleable.TowEndTextView_leftTextSize, 20);
        int leftTextColor = a.getColor(R.styleable.TowEndTextView_leftTextColor, 0xffff0000);
        // This local shadows the leftText field, which is why the field is reached through
        // this.leftText from here on.
        String leftText = a.getString(R.styleable.TowEndTextView_leftText);

        int leftDrawablePadding = a.getDimensionPixelOffset(R.styleable.TowEndTextView_leftDrawablePadding, 10);
        this.leftText.setCompoundDrawablePadding(leftDrawablePadding);

        if (a.hasValue(R.styleable.TowEndTextView_leftRightDrawable)) {
            Drawable leftRightDrawable = a.getDrawable(R.styleable.TowEndTextView_leftRightDrawable);
            if (leftRightDrawable != null) {
                leftRightDrawable.setCallback(this);
                // setCompoundDrawables uses the bounds as given, so they are set to the drawable's
                // minimum size. Without bounds, the drawable would not show.
                leftRightDrawable.setBounds(0, 0, leftRightDrawable.getMinimumWidth(), leftRightDrawable.getMinimumHeight());
            }
            // The drawable goes on the end side of the left text. If the attribute resolves to no
            // drawable, null is passed and the compound drawables are cleared.
            this.leftText.setCompoundDrawables(null, null, leftRightDrawable, null);
        }

        if (a.hasValue(R.styleable.TowEndTextView_rightRightDrawable)) {
            Drawable drawableR = a.getDrawable(R.styleable.TowEndTextView_rightRightDrawable);
            drawableR.setCallback(this);
            if (drawableR != null) {
                drawableR.setBounds(0, 0, drawableR.getMinimumWidth(), drawableR.getMinimumHeight());
                this.rightText.setCompoundDrawables(null, null, drawableR, null);
            }
        }

        // Defaults to 10 px, the same as the left padding.
        int rightDrawablePadding = a.getDimensionPixelOffset(R.styleable.TowEndTextView_rightDrawablePadding, 10);
        this.rightText.setCompoundDrawablePadding(rightDrawablePadding);

        float rightTextSize = a.getDimension(R.styleable.TowEndTextView_rightTextSize, 20);
        int rightTextColor = a.getColor(R.styleable.TowEndTextView_rightTextColor, 0xffff0000);
        String rightText = a.getString(R.styleable.TowEndTextView_rightText);

        /**
         * 使用完后要做回收处理
         */
        a.recycle();

        // If the text attribute is absent, getString returned null and the TextView shows empty
        // text.
        this.leftText.setText(leftText);
        this.leftText.setTextColor(leftTextColor);
        this.leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

        this.rightText.setText(rightText);
        this.rightText.setTextColor(rightTextColor);
        this.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        // The spacing comes from a shared dimension resource rather than from this view's
        // attributes. Here it is only logged.
        space = getResources().getDimensionPixelSize(R.dimen.space);

        Log.e(TAG, "space = " + space);
    }
    
    /**
     * The drawable needs bounds set by the caller. This call replaces all four compound drawables,
     * including any end drawable set from attributes.
     */
    public void setLeftDrawable(Drawable drawable){
        leftText.setCompoundDrawables(drawable,null,null,null);
    }

    public void setLeftText(String leftText) {
        this.leftText.setText(leftText);
    }

    public void setRightText(String rightText) {
        this.rightText.setText(rightText);
    }
}
