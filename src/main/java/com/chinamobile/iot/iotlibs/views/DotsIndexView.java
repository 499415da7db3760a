/*
 * Draws a horizontal row of `sum` circles in which the circle at `index` is drawn larger and in
 * its own color. init reads radii, spacing, colors, count and index from attributes into fields
 * and builds one paint per dot kind. onMeasure reports a fixed size, and onDraw centers the row in
 * the padded content area, walking left to right. The setters for count, index and colors call
 * invalidate; the size setters only store the value, which onDraw picks up on its next pass.
 */
package com.chinamobile.iot.iotlibs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.chinamobile.iot.iotlibs.R;

public class DotsIndexView extends View {
    /**
     * The initializers for the radii and spacing serve as the attribute fallbacks in init; sum and
     * index are overwritten there with fallbacks of 1 and 0.
     */
    private int sum = 4;
    private int index = 1;
    private int dotRadius = 10;
    private int selDotRadius = 60;
    private int spaceDistance = 15;

    private Paint dotPaint;
    private Paint selDotPaint;

    private int dotColor;
    private int selDotColor;

    public DotsIndexView(Context context) {
        super(context);
        init(null, 0);
    }

    public DotsIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DotsIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.DotsIndexView, defStyle, 0);

        selDotRadius = a.getDimensionPixelSize(R.styleable.DotsIndexView_selDotRadius, selDotRadius);
        selDotColor = a.getColor(R.styleable.DotsIndexView_selDotColor, Color.GRAY);

        dotRadius = a.getDimensionPixelSize(R.styleable.DotsIndexView_dotRadius, dotRadius);
        dotColor = a.getColor(R.styleable.DotsIndexView_dotColor, Color.WHITE);

        spaceDistance = a.getDimensionPixelSize(R.styleable.DotsIndexView_spaceDistance, spaceDistance);

        sum = a.getInt(R.styleable.DotsIndexView_sum, 1);
        index = a.getInt(R.styleable.DotsIndexView_index, 0);

        a.recycle();

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(dotColor);

        // The copy carries over anti-aliasing, so only the color differs between the two paints.
        selDotPaint = new Paint(dotPaint);
        selDotPaint.setColor(selDotColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size ignores both the measure specs and sum: room for nine normal dots, nine gaps
        // and one selected dot. With the defaults this is 20*9 + 15*9 + 120 = 435 wide and 120
        // high, and padding is not added.
        int w = dotRadius * 2 * (9) + spaceDistance * (9) + selDotRadius * 2;
        int h = selDotRadius * 2;
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Row width is sum-1 normal dots, sum-1 gaps and one selected dot. For example, sum 4 with
        // the defaults gives 60 + 45 + 120 = 225. If index is outside 0..sum-1, every dot is drawn
        // normal, so the row is narrower than w and sits left of center.
        int w = dotRadius * 2 * (sum - 1) + spaceDistance * (sum - 1) + selDotRadius * 2;

        int centY = paddingTop + contentHeight / 2;
        int centX = paddingLeft + contentWidth / 2;

        //坐标原点
        int x0 = centX - w / 2;

        // A single dot is drawn at the center with the normal radius but the selected paint.
        if (sum == 1) {
            canvas.drawCircle(centX, centY, dotRadius, selDotPaint); //绘制圆点
        } else {
            int start = x0;

            // start moves by one radius to a dot's center, draws it, then moves another radius and
            // a gap. From x0 = 0 with index 0: the selected center is at 60, and the next center
            // is at 120 + 15 + 10 = 145. A sum of zero or less draws nothing.
            for (int i = 0; i < sum; i++) {
                if (i == index) {  //绘制选中圆点
                    start += selDotRadius;
                    canvas.drawCircle(start, centY, selDotRadius, selDotPaint);
                    start += selDotRadius;
                } else { //绘制普通圆点
                    start += dotRadius;
                    canvas.drawCircle(start, centY, dotRadius, dotPaint);
                    start += dotRadius;
                }
                start += spaceDistance;
            }
        }
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
        invalidate();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
        invalidate();
    }

    public float getdotRadius() {
        return dotRadius;
    }

    /**
     * This does not call invalidate or requestLayout, so the new radius appears only when the view
     * is next drawn.
     */
    public void setdotRadius(int exampleDimension) {
        this.dotRadius = exampleDimension;
    }

    public float getselDotRadius() {
        return selDotRadius;
    }

    public void setselDotRadius(int exampleDimension) {
        this.selDotRadius = exampleDimension;
    }

    public float getSpaceDistance() {
        return spaceDistance;
    }

    public void setSpaceDistance(int spaceDistance) {
        this.spaceDistance = spaceDistance;
    }

    public int getDotColor() {
        return dotColor;
    }

    /**
     * The paint must change too, because onDraw reads only the paints, not the color fields.
     */
    public void setDotColor(int color) {
        this.dotColor = color;
        dotPaint.setColor(color);
        invalidate();
    }

    public int getSelDotColor() {
        return selDotColor;
    }

    public void setSelDotColor(int color) {
        this.selDotColor = color;
        selDotPaint.setColor(color);
        invalidate();
    }
}
