/*
 * Provides four shared TimeInterpolator instances, created once when the class loads, and two
 * helpers that interpolate linearly between a start and an end value by a fraction.
 */
package com.google.android.material.a;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Shared interpolators and linear interpolation helpers for animations.
 */
public class a {

    public final static TimeInterpolator a;
    public final static TimeInterpolator b;
    public final static TimeInterpolator c;
    public final static TimeInterpolator d;

    static {
        new LinearInterpolator();
        a = new androidx.interpolator.a.a.b_2();
        b = new androidx.interpolator.a.a.a();
        c = new androidx.interpolator.a.a.c_2();
        d = new DecelerateInterpolator();
    }

    public static int a(int startValue, int endValue, float fraction) {
        // The result is rounded. For example, 0 to 10 at fraction 0.25 gives 0 + round(2.5) = 3.
        // Fractions outside 0..1 extrapolate past the ends.
        return startValue + Math.round(fraction * (endValue - startValue));
    }

    public static float a(float startValue, float endValue, float fraction) {
        // Same formula as above, without rounding.
        return startValue + (fraction * (endValue - startValue));
    }
}
