/*
 * Shared easing curves, which MotionSpec uses in place of the platform interpolators, plus clamped
 * and integer interpolation helpers.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import g1.AccelerateCurve;
import g1.AccelerateDecelerateCurve;
import g1.DecelerateCurve;

public abstract class MotionUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final AccelerateDecelerateCurve accelerateDecelerateCurve = new AccelerateDecelerateCurve();
    public static final AccelerateCurve accelerateCurve = new AccelerateCurve();
    public static final DecelerateCurve decelerateCurve = new DecelerateCurve();

    static {
        new DecelerateInterpolator();
    }

    public static float lerp(float f, float f2, float f3) {
        return f + f3 * (f2 - f);
    }

    public static float mapRange(float f, float f2, float f3, float f4, float f5) {
        // Inputs at or beyond either end return f or f2 directly. Otherwise, with f3=0, f4=10 and
        // f5=2.5, the fraction passed to lerp is 0.25. When f3 equals f4, the two range checks
        // catch every value, so the division is never reached.
        return f5 <= f3 ? f : f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(float f, int i, int i2) {
        // Rounds the scaled span and adds it to the start value: f=0.5 from 10 to 20 gives 10 +
        // round(5.0) = 15.
        return i + Math.round(f * (i2 - i));
    }
}
