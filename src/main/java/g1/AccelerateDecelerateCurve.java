package g1;

/** Material's easing curve FastOutSlowInInterpolator. */
public final class AccelerateDecelerateCurve extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
