package g1;

/** Material's easing curve LinearOutSlowInInterpolator. */
public final class DecelerateCurve extends androidx.interpolator.view.animation.LinearOutSlowInInterpolator {
}
