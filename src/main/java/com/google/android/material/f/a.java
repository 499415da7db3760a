/*
 * Provides static helpers that compute shadow padding from a shadow size and a corner radius. When
 * corner padding is requested, they add the part of the radius that lies outside the 45° point of
 * a rounded corner.
 */
package com.google.android.material.f;

import android.graphics.Rect;

import androidx.appcompat.b.a.c_2;

public class a extends c_2 {

    /**
     * cos 45° ≈ 0.7071, so (1 - b) × radius ≈ 0.2929 × radius.
     */
    static final double b = Math.cos(Math.toRadians(45));

    /**
     * Returns the shadow offset for a given shape and raw shadow size.
     */
    public static float a(
            float shadowSize, float cornerRadius, boolean addPaddingForCorners) {
        // For example, shadow 4 with radius 10 gives 4 + 2.93 ≈ 6.93. Without corner padding, the
        // result is just 4.
        return addPaddingForCorners
                ? (float) (shadowSize + (1 - b) * cornerRadius)
                : shadowSize;
    }

    /**
     * Returns scaled shadow size.
     */
    public static float b(
            float scale, float cornerRadius, boolean addPaddingForCorners) {
        // The size is 1.5 × scale. For example, scale 2 with radius 10 gives 3 + 2.93 ≈ 5.93.
        return addPaddingForCorners
                ? (float) (scale * 1.5f + (1 - b) * cornerRadius)
                : scale * 1.5f;
    }


    public final void a(float cornerRadius) {
        throw null;
    }


    public void a(float horizontalShadowSize, float verticalShadowSize) {
        throw null;
    }


    public float b() {
        throw null;
    }


    public void b(float maxShadowSize) {
        throw null;
    }


    @Override
    public boolean getPadding(Rect padding) {
        throw null;
    }

    protected a() {
        super(null);
    }
}
