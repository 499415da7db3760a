/*
 * Maps animated property names to per-property values built by i.a from ObjectAnimators. The
 * static loader inflates an animator resource, takes either the single animator or the direct
 * children of a set, and stores one entry per property name. Any loading failure is logged and
 * yields null instead. The no-argument a() then reports the largest a() + b() over all stored
 * entries.
 */
package com.google.android.material.a;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Holds per-property timings read from animator resources. */
public class h {

    private final b.a.g_2<String, i> a = new b.a.g_2<>();

    /**
     * Throws for a property that was never added, and also for one whose stored value is null,
     * because b checks for a non-null value.
     */
    public i a(String property) {
        if (b(property)) {
            return a.get(property);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns whether this {@link h} contains a timing element for the {@code property}
     * name provided.
     */
    public boolean b(String property) {
        return a.get(property) != null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to an h.
        if (other == null || h.class != other.getClass()) {
            return false;
        }

        h that = (h) other;
        return a.equals(that.a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "\n"
                + h.class.getName()
                + "{"
                + Integer.toHexString(System.identityHashCode(this))
                + " timings: "
                + a
                + "}\n";
    }

    public void a(String property, i timing) {
        a.put(property, timing);
    }

    /**
     * Returns 0 when empty. For entries giving 100 + 200 and 0 + 250, the result is 300.
     */
    public long a() {
        long duration = 0;

        for (int i = 0, count = a.size(); i < count; i++) {
            i timing = a.d(i);
            duration = Math.max(duration, timing.a() + timing.b());
        }

        return duration;
    }

    /** Loads an instance from {@code context} using the given resource ID. */
    public static h a(Context context, int id) {
        // Any exception during inflation or conversion is caught here, including the one thrown
        // for a child that is not an ObjectAnimator.
        try {
            Animator animator = AnimatorInflater.loadAnimator(context, id);
            if (animator instanceof AnimatorSet) {
                // Only direct children are read, so a nested AnimatorSet reaches the
                // ObjectAnimator check below and ends in the catch.
                return a(((AnimatorSet) animator).getChildAnimations());
            } else if (animator != null) {
                List<Animator> animators = new ArrayList<>();
                animators.add(animator);
                return a(animators);
            }
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(id), e);
        }
        // null is also returned when loadAnimator yields null.
        return null;
    }

    private static h a(List<Animator> animators) {
        h result = new h();
        for (int i = 0, count = animators.size(); i < count; i++) {
            a(result, animators.get(i));
        }
        return result;
    }

    private static void a(h motionSpec, Animator animator) {
        if (animator instanceof ObjectAnimator) {
            ObjectAnimator objectAnimator = (ObjectAnimator) animator;
            motionSpec.a(objectAnimator.getPropertyName(), i.a(objectAnimator));
        } else {
            throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
        }
    }
}
