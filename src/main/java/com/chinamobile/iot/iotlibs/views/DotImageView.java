/*
 * Draws an image with an optional filled circle in its top-right corner. The radius, color and
 * initial visibility are read once from XML attributes at construction. onSizeChanged records the
 * width that onDraw uses to place the circle, and setDotShown toggles the circle and asks for a
 * redraw.
 */
package com.chinamobile.iot.iotlibs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.chinamobile.iot.iotlibs.R;

/**
 * 带点的ImageView
 * <p>
 * dotShown 表示是否显示
 * dotImageRadius 表示点的半径
 * dotImageColor 红点的颜色
 * </p>
 */
public class DotImageView extends AppCompatImageView{

    private Paint paint;
    private int width;
    private int dotRadius;

    private boolean dotShown;

    public int getDotRadius() {
        return dotRadius;
    }

    public DotImageView(Context context) {
        super(context);
        parseAttributes(null,0);
    }

    public DotImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(attrs,0);
    }

    public DotImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs,defStyleAttr);
    }

    private void parseAttributes(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.DotImageView,defStyle,0);
        // Defaults apply when an attribute is absent: a 10 px radius, opaque red and hidden.
        dotRadius = a.getDimensionPixelSize(R.styleable.DotImageView_dotImageRadius,10);
        int dotColor = a.getColor(R.styleable.DotImageView_dotImageColor,0xffff0000);
        dotShown = a.getBoolean(R.styleable.DotImageView_dotShown,false);
        // Recycle only after the last read, because the TypedArray cannot be used afterwards.
        a.recycle();

        paint = new Paint();
        paint.setColor(dotColor);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(dotShown){
            // This runs after the image is drawn, so the image is not shifted. It puts the
            // circle's center at (width - r, r) so the circle touches the top and right edges; for
            // example, width 100 and r 10 give a center at (90, 10).
            canvas.translate(width - dotRadius,dotRadius);
            canvas.drawCircle(0,0,dotRadius,paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // width stays 0 until the first layout, so a dot drawn before then is centered at x =
        // -radius, mostly off the view.
        width = w;
    }

    /**
     * 设置是否展示红点
     * @param dotShown true:展示，false不展示
     */
    public void setDotShown(boolean dotShown) {
        this.dotShown = dotShown;
        // Without this call, the change would show only on the next redraw.
        invalidate();
    }

}
