/*
 * Turns an animator resource into two tables keyed by animated property name: per-property timing
 * and per-property values. fromResource inflates the resource and hands either the set's direct
 * children or the single animator to fromAnimators, which fills both tables in one pass. Only the
 * timings take part in equality and hashing, so two specs with equal timings but different
 * property values compare equal.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

public final class MotionSpec {
    /**
     * Maps property name to MotionTiming; this is the only state read by equals, hashCode and
     * toString.
     */
    public final SimpleArrayMap timings = new SimpleArrayMap();
    /**
     * Maps property name to the PropertyValuesHolder array taken from the same animator.
     */
    public final SimpleArrayMap propertyValues = new SimpleArrayMap();

    /**
     * Never throws. A null inflation result returns null without logging. Any exception, including
     * fromAnimators rejecting a child that is not an ObjectAnimator, is logged with the hex
     * resource id and also returns null.
     */
    public static MotionSpec fromResource(Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            if (loadAnimator instanceof AnimatorSet) {
                // Only the set's direct children are read, so a nested AnimatorSet child is not an
                // ObjectAnimator and makes fromAnimators throw.
                return fromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator == null) {
                return null;
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(loadAnimator);
            return fromAnimators(arrayList);
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(i), e);
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException at the first element that is not an ObjectAnimator, and the
     * partly built spec is discarded. Two animators for the same property name overwrite each
     * other, so the last one wins in both tables.
     */
    public static MotionSpec fromAnimators(ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                String propertyName = objectAnimator.getPropertyName();
                PropertyValuesHolder[] values = objectAnimator.getValues();
                SimpleArrayMap arrayMap = motionSpec.propertyValues;
                arrayMap.put(propertyName, values);
                String propertyName2 = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // A null interpolator or an AccelerateDecelerateInterpolator becomes
                // accelerateDecelerateCurve. AccelerateInterpolator and DecelerateInterpolator map
                // to their matching curves, and any other interpolator is kept as it is.
                if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                    if (interpolator instanceof AccelerateInterpolator) {
                        interpolator = MotionUtils.accelerateCurve;
                    } else if (interpolator instanceof DecelerateInterpolator) {
                        interpolator = MotionUtils.decelerateCurve;
                    }
                } else {
                    interpolator = MotionUtils.accelerateDecelerateCurve;
                }
                MotionTiming motionTiming = new MotionTiming();
                motionTiming.repeatCount = 0;
                motionTiming.repeatMode = 1;
                motionTiming.startDelay = startDelay;
                motionTiming.duration = duration;
                motionTiming.interpolator = interpolator;
                motionTiming.repeatCount = objectAnimator.getRepeatCount();
                motionTiming.repeatMode = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName2, motionTiming);
            } else {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
