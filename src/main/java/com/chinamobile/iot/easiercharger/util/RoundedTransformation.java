package com.chinamobile.iot.easiercharger.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation {
    private final int radius;
    private final int margin;
    private final String cacheKey;
    private boolean topCorners = true;
    private boolean bottomCorners = true;

    public RoundedTransformation(final int radius, final int margin) {
        this.radius = radius;
        this.margin = margin;
        // This is string concatenation, not addition: radius 8 and margin 2 give "rounded_82".
        this.cacheKey = "rounded_"+radius + margin;
    }

    @Override public Bitmap transform(final Bitmap source) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The new bitmap starts transparent, so the margin band and the cut-off corners stay
        // see-through.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        if (topCorners && bottomCorners)canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);
        else canvas.drawPath(roundedRectPath(margin,margin,source.getWidth() - margin, source.getHeight() - margin,radius,radius,topCorners,topCorners,bottomCorners,bottomCorners),paint);

        // Picasso requires the source to be recycled when a new bitmap is returned, and output is
        // always a new bitmap here.
        if (source != output) {
            source.recycle();
        }

        return output;
    }

    @Override public String key() {
        return cacheKey;
    }

    /**
     * Creates a rounded rectangle path which is similar to a regular rounded rectangle
     * with the exception that each corner can individually be squared off or rounded. <br>
     * @param rx x radius of oval used to round the corners
     * @param ry y radius of oval used to round the corners
     * @param tl whether the top-left corner is rounded
     * @param tr whether the top-right corner is rounded
     * @param br whether the bottom-right corner is rounded
     * @param bl whether the bottom-left corner is rounded
     * @return Path
     */
    public static Path roundedRectPath(float left, float top, float right, float bottom, float rx, float ry,
                                       boolean tl, boolean tr, boolean br, boolean bl)
    {
        Path p = new Path();
        // Radii are clamped to between 0 and half the side. For width 100 and rx 80, rx becomes 50
        // and the straight top edge shrinks to 0.
        if(rx < 0) rx = 0;
        if(ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        if(rx > width / 2) rx = width / 2;
        if(ry > height / 2) ry = height / 2;
        // This is the straight length between corners. Width 100 and rx 10 give 80.
        float widthMinusCorners = (width - (2 * rx));
        float heightMinusCorners = (height - (2 * ry));

        // The path starts on the right edge, ry below the top, and runs counterclockwise. Each
        // rounded corner uses the corner point as its control point, and each square corner is
        // drawn as two lines through that point.
        p.moveTo(right, top + ry);
        if(tr)
            p.rQuadTo(0, -ry, -rx, -ry);//top-right corner
        else{
            p.rLineTo(0, -ry);
            p.rLineTo(-rx,0);
        }
        p.rLineTo(-widthMinusCorners, 0);
        if(tl)
            p.rQuadTo(-rx, 0, -rx, ry); //top-left corner
        else{
            p.rLineTo(-rx, 0);
            p.rLineTo(0,ry);
        }
        p.rLineTo(0, heightMinusCorners);

        if(bl)
            p.rQuadTo(0, ry, rx, ry);//bottom-left corner
        else{
            p.rLineTo(0, ry);
            p.rLineTo(rx,0);
        }

        p.rLineTo(widthMinusCorners, 0);
        if(br)
            p.rQuadTo(rx, 0, rx, -ry); //bottom-right corner
        else{
            p.rLineTo(rx, 0);
            p.rLineTo(0,-ry);
        }

        p.rLineTo(0, -heightMinusCorners);

        p.close();//Given close, last lineto can be removed.

        return p;
    }
}
