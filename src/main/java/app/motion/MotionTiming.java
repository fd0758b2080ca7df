/*
 * Holds the timing of one animated property as plain public fields and compares timings by value.
 * Two timings are equal when delay, duration, repeat count and repeat mode match and their
 * interpolators are of the same class, so two separate instances of one interpolator type count as
 * equal; hashCode mixes the same fields, the interpolator's class included, so equal timings hash
 * alike.
 */
package app.motion;

import android.animation.TimeInterpolator;

/** One animated property's timing: delay, duration, easing and repetition. */
public final class MotionTiming {
    public long startDelay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MotionTiming)) {
            return false;
        }
        MotionTiming other = (MotionTiming) obj;
        return startDelay == other.startDelay && duration == other.duration && repeatCount == other.repeatCount
                && repeatMode == other.repeatMode && interpolator.getClass().equals(other.interpolator.getClass());
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit delay into an int by XOR of its high and low halves, as is done for
        // duration below.
        int result = (int) (startDelay ^ (startDelay >>> 32));
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        result = 31 * result + interpolator.getClass().hashCode();
        result = 31 * result + repeatCount;
        return 31 * result + repeatMode;
    }

    @Override
    public String toString() {
        return "\n" + getClass().getName() + "{delay: " + startDelay + " duration: " + duration + " interpolator: "
                + interpolator.getClass() + " repeatCount: " + repeatCount + " repeatMode: " + repeatMode + "}\n";
    }
}
