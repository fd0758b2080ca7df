package g1;

/** Material's easing curve FastOutLinearInInterpolator. */
public final class AccelerateCurve extends androidx.interpolator.view.animation.FastOutLinearInInterpolator {
}
