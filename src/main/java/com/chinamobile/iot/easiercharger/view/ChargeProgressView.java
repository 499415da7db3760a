/*
 * Draws a square, circular charge gauge from layered drawables, with a timer, port name and
 * station name in its centre. In work mode 0 it shows a single not-started image. Any other mode
 * stacks bottom, middle and top drawables; for a non-zero value type, the middle layer is masked
 * by a pie whose angle follows currentValue over maxValue. setCurrentValue turns the value into
 * mm:ss text, either counting up or showing the time left, and each text setter re-measures its
 * text so onDraw can centre it. A station name wider than about half the gauge scrolls left one
 * pixel per frame inside a clipped band. In work mode 1, a Handler toggles a blink flag and
 * redraws once a second while the view is attached.
 */
package com.chinamobile.iot.easiercharger.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.util.TypefaceCache;

public class ChargeProgressView extends View {

    private final Rect drawBounds = new Rect();
    /**
     * Message 0 flips blinkOn and redraws, then reposts itself after 1000 ms only while workMode
     * is still 1, so the loop ends by itself when the mode changes.
     */
    private final Handler blinkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    blinkOn = ! blinkOn;
                    invalidate();
                    if( 1== workMode)
                        sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    };
    private Drawable bottomDrawable;
    private Drawable middleDrawable;
    private Drawable topDrawable;
    private Drawable emptyDrawable;
    private TextPaint timeTextPaint;
    private TextPaint stationNamePaint;
    private TextPaint portNamePaint;
    private float timeTextWidth;
    private float portNameWidth;
    private float stationNameWidth;
    private float portNameBottom;
    private float stationNameBottom;
    /**
     * Created on the first progress frame from the padding and size at that moment, and reused
     * afterwards.
     */
    private RectF progressRect;
    private Paint paint;
    /**
     * Rebuilt on every frame with a non-zero value type; the previous bitmap is recycled first.
     */
    private Bitmap progressBitmap;
    /**
     * Integer.MIN_VALUE marks that scrolling has not started; the first scrolling frame replaces
     * it with the band's left edge.
     */
    private int scrollOffset = Integer.MIN_VALUE;
    private final RectF stationNameRect = new RectF();
    private int stationNameMaxWidth = 0;

    private int maxValue;
    private int currentValue;
    /**
     * Any value other than 0 draws the progress layers; 1 also drives the blink loop.
     */
    private int workMode = 0; // 0: 未启动
    private String stationName = "";
    private String portName = "";
    private String timeText = "00:00";
    /**
     * 0:正序 1:倒序
     */
    private int valueType;
    private boolean blinkOn;

    public ChargeProgressView(Context context) {
        super(context);
        init(null, 0);
    }

    public String getPortName() {
        return portName;
    }

    public String getStationName() {
        return stationName;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        final int totalWidth = getWidth() - paddingLeft - paddingRight ;
        final int totalHeight = getHeight() - paddingTop - paddingBottom ;

        int centerX = paddingLeft + totalWidth/2;
        int centerY = paddingTop + totalHeight/2;

        // The bounds are rebuilt from the centre using half sizes, so an odd size loses a pixel:
        // with paddingLeft 10 and totalWidth 201, centerX is 110 and the bounds run from 10 to
        // 210.
        drawBounds.set(centerX - totalWidth/2, centerY - totalHeight/2, centerX + totalWidth/2, centerY + totalHeight/2);
        if(workMode == 0){
            emptyDrawable.setBounds(drawBounds);
            emptyDrawable.draw(canvas);
        }else{
            bottomDrawable.setBounds(drawBounds);
            bottomDrawable.draw(canvas);

            if(progressRect == null)
                progressRect = new RectF(paddingLeft, paddingTop, paddingLeft + totalWidth, paddingTop + totalHeight);

            // Value type 0 draws the middle layer whole, with no arc mask.
            if( this.valueType == 0){
                middleDrawable.setBounds(drawBounds);
                middleDrawable.draw(canvas);
            }else{
                // An offscreen layer confines the DST_IN paint to what was drawn into it, so the
                // middle layer survives only where the pie bitmap is opaque; only the bitmap's
                // alpha matters, not its colour.
                int saveCount = canvas.saveLayer(progressRect, null, Canvas.ALL_SAVE_FLAG);

                // the arc bitmap masks the middle layer (DST_IN)
                middleDrawable.setBounds(drawBounds);
                middleDrawable.draw(canvas);
                if(progressBitmap!=null) {
                    progressBitmap.recycle();
                    progressBitmap = null;
                }
                // The sweep is currentValue * 360 / maxValue, so 30 of 120 gives 90 degrees; with
                // value type 1 the bitmap draws the remaining 270 degrees instead.
                progressBitmap = createProgressBitmap(totalWidth, totalHeight, this.currentValue * 360.0f / this.maxValue, this.valueType == 1);
                canvas.drawBitmap(progressBitmap, paddingLeft, paddingTop, paint);
                canvas.restoreToCount(saveCount);
            }

            topDrawable.setBounds(drawBounds);
            topDrawable.draw(canvas);

            // Centred horizontally using the width measured in updateTimeMetrics, with the
            // baseline on the vertical centre.
            float x = paddingLeft + (totalWidth - timeTextWidth)/2;
            float y = centerY;
            canvas.drawText(this.timeText, x,y, this.timeTextPaint);

            // The station and port name lines sit 10% and 25% of the height below the centre, each
            // lowered further by its font's bottom metric.
            int yoffset = (int) (0.1f * totalHeight) ;
            int portNameYoffset = (int) (0.25f * totalHeight) ;

             if(this.portName != null) {
                 x = paddingLeft + (totalWidth - portNameWidth) / 2;
                 canvas.drawText(this.portName, x, y + portNameBottom + portNameYoffset, this.portNamePaint);
             }

            if(this.stationName!=null ) {
                // The station name may use 52% of the inner width, e.g. 208 px on a 400 px gauge;
                // names that fit are centred and do not scroll.
                stationNameMaxWidth = (int) (totalWidth * 0.52f);
                if(this.stationNameWidth <= stationNameMaxWidth) {
                    x = paddingLeft + (totalWidth - stationNameWidth) / 2;
                    canvas.drawText(this.stationName, x, y + stationNameBottom + yoffset, this.stationNamePaint);
                }else{
                    // name too wide: scroll it inside a clipped band
                    int stationNameLeft = (totalWidth- stationNameMaxWidth )/2 +  paddingLeft;
                    int stationNameRight= stationNameLeft + stationNameMaxWidth ;

                    // The band runs from 10 px below the centre down to 10 px past the name's
                    // baseline offset.
                    int stationNameTop = centerY + 10;
                    int stationNameRectBottom = centerY + (int) stationNameBottom + yoffset + 10;
                    // The first frame puts the text at the band's left edge. Each later frame
                    // moves it 1 px left, and once its x reaches minus its width (-300 for a 300
                    // px name), it jumps to the band's right edge. The test uses the absolute x,
                    // not the band's left edge.
                    if(scrollOffset == Integer.MIN_VALUE) {
                        this.scrollOffset = stationNameLeft;
                    }else if(this.scrollOffset <= -stationNameWidth){
                        this.scrollOffset = stationNameRight;
                    }else {
                        this.scrollOffset -= 1;
                    }
                    stationNameRect.set(stationNameLeft, stationNameTop, stationNameRight, stationNameRectBottom);
                    int saveCount = canvas.saveLayer(stationNameRect, null, Canvas.ALL_SAVE_FLAG);
                    canvas.drawText(this.stationName,this.scrollOffset, y + stationNameBottom + yoffset,  this.stationNamePaint);
                    // The layer bounds already clip the text to the band; the opaque rectangle
                    // drawn with DST_IN leaves the text inside it unchanged.
                    canvas.drawRect(stationNameRect, paint);
                    canvas.restoreToCount(saveCount);

                    // Requesting another frame from inside onDraw keeps the scroll running for as
                    // long as the name is too wide and the view keeps drawing.
                    invalidate();
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the blink loop on reattach, removing any pending message first so that only one
        // loop runs.
        if( 1== workMode){
            blinkHandler.removeMessages(0);
            blinkHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops every pending message so the Handler stops reposting once the view leaves the
        // window.
        blinkHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Only EXACTLY uses the given size; AT_MOST and UNSPECIFIED both fall back to the
        // not-started drawable's minimum size plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : getPaddingLeft() + emptyDrawable.getMinimumWidth() + getPaddingRight();
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : getPaddingTop() + emptyDrawable.getMinimumHeight() + getPaddingBottom();

        // The smaller side wins so the gauge stays square: an exact width of 400 with a 300 px
        // drawable and 10 px padding on each side gives 320 by 320.
        width = Math.min(width, height);
        height = width;
        setMeasuredDimension(width, height);

    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;

        if(this.valueType == 0){
            // Value type 0 shows elapsed seconds as mm:ss, so 125 becomes 02:05.
            timeText = String.format("%02d:%02d", this.currentValue / 60, this.currentValue % 60);
        }else{
            // Other value types show the time left: maxValue 600 and currentValue 125 give 475
            // seconds, shown as 07:55.
            timeText = String.format("%02d:%02d", (this.maxValue - this.currentValue) / 60, (this.maxValue - this.currentValue) % 60);
        }

        // The text width changes with the digits, so it is re-measured to keep the text centred.
        updateTimeMetrics();

        invalidate();
    }

    public void setMaxValue(int maxValue) {
        // The timer text is not rebuilt here; it reflects the new maximum only after
        // setCurrentValue or setValueType runs.
        this.maxValue = maxValue;
        invalidate();
    }

    public void setPortName(String portName) {
        // Null becomes an empty string so measuring and drawing never see null; this setter does
        // not request a redraw itself.
        if(portName == null)
            this.portName="";
        else
            this.portName = portName;

        updatePortNameMetrics();
    }

    public void setStationName(String stationName) {
        if(stationName == null)
            this.stationName = "";
        else
            this.stationName = stationName;

        updateStationNameMetrics();
    }

    public void setValueType(int valueType) {
        // Rebuilds the timer text, because the counting direction depends on the value type.
        this.valueType = valueType;
        setCurrentValue(this.currentValue);
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
        invalidate();


        // Mode 1 starts the one-second blink loop after clearing any pending message; any other
        // mode cancels all pending messages.
        if( 1== workMode){
            blinkHandler.removeMessages(0);
            blinkHandler.sendEmptyMessageDelayed(0, 1000);
        }else{
            blinkHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Size and colour come from resources before measuring, so the width and bottom metric match
     * what onDraw paints; onDraw compares this width with the band to choose between centring and
     * scrolling.
     */
    private void updateStationNameMetrics() {
        float textSize = getContext().getResources().getDimension(R.dimen.chargeStaNameTxtSize);
        this.stationNamePaint.setTextSize(textSize);
        this.stationNamePaint.setColor(getContext().getResources().getColor(R.color.colorStationNameColor));
        this.stationNameWidth = this.stationNamePaint.measureText(stationName);

        this.stationNameBottom = stationNamePaint.getFontMetrics().bottom;
    }

    /**
     * Configuration comes from fixed resources only; the attribute set and style arguments are not
     * read.
     */
    private void init(AttributeSet attrs, int defStyle) {
        this.valueType = 0; // 正序

        final Resources res = getContext().getResources();
        this.emptyDrawable = res.getDrawable(R.drawable.main_charge_no_start);
        this.bottomDrawable = res.getDrawable(R.drawable.main_charge_bottom);
        this.middleDrawable = res.getDrawable(R.drawable.main_charge_middle);
        this.topDrawable = res.getDrawable(R.drawable.main_charge_top);
        this.paint = new Paint();
        this.paint.setColor(Color.BLACK);
        this.paint.setAntiAlias(true);
        this.paint.setAlpha(255);
        // DST_IN keeps existing pixels only where this paint's source is opaque; it serves both
        // the arc mask and the station-name band.
        this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        // The time paint takes the typeface only when one is returned; the port paint takes it
        // directly, where null means the default typeface.
        Typeface typeface = TypefaceCache.getTypeface(getContext(), "fonts/impact.ttf");
        // Set up a default TextPaint object
        timeTextPaint = new TextPaint();
        timeTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        timeTextPaint.setTextAlign(Paint.Align.LEFT);
        if(typeface!= null){
            timeTextPaint.setTypeface(typeface);
        }

        stationNamePaint = new TextPaint();
        stationNamePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        stationNamePaint.setTextAlign(Paint.Align.LEFT);

        portNamePaint = new TextPaint();
        portNamePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        portNamePaint.setTextAlign(Paint.Align.LEFT);
        portNamePaint.setTypeface(typeface);

        // Measures the initial texts so onDraw has widths before any setter runs.
        updateTimeMetrics();
        updateStationNameMetrics();
        updatePortNameMetrics();
    }

    private void updateTimeMetrics() {
        float textSize = getContext().getResources().getDimension(R.dimen.chargeTimeTxtSize);
        this.timeTextPaint.setTextSize(textSize);
        this.timeTextPaint.setColor(getContext().getResources().getColor(R.color.colorListChargeColor));
        this.timeTextWidth = this.timeTextPaint.measureText(timeText);
    }

    private void updatePortNameMetrics() {
        float textSize = getContext().getResources().getDimension(R.dimen.chargePortNameTxtSize);
        this.portNamePaint.setTextSize(textSize);
        this.portNamePaint.setColor(getContext().getResources().getColor(R.color.colorPortNameColor));
        this.portNameWidth = this.portNamePaint.measureText(portName);

        this.portNameBottom = portNamePaint.getFontMetrics().bottom;
    }
    public ChargeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ChargeProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * Draws an opaque pie clockwise from 12 o'clock over sweepAngle degrees, or over 360 -
     * sweepAngle when reverse is set; onDraw uses it only as an alpha mask.
     */
    static Bitmap createProgressBitmap(int width, int height, float sweepAngle, boolean reverse) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffffcc44);
        if(reverse){
            canvas.drawArc(new RectF(0, 0, width, height), -90, 360 - sweepAngle, true, paint);
        }else{
            canvas.drawArc(new RectF(0, 0, width, height), -90, sweepAngle, true, paint);
        }

        return result;
    }

}
