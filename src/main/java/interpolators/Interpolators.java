/*
 * Builds Interpolators through PathInterpolatorCompat, either from a ready Path or from two cubic
 * Bézier control points.
 */
package interpolators;

import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** Path-based interpolators. */
public final class Interpolators {
    private Interpolators() {
    }

    public static Interpolator fromPath(Path path) { return PathInterpolatorCompat.create(path); }

    /**
     * The curve runs from (0,0) to (1,1), with (x1,y1) and (x2,y2) as its two control points.
     */
    public static Interpolator cubicBezier(float x1, float y1, float x2, float y2) { return PathInterpolatorCompat.create(x1, y1, x2, y2); }
}
