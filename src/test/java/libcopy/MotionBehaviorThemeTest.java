/*
 * Drives motion-spec loading and the interpolation helpers, a HeaderBehavior subclass fed
 * hand-made touch events, theme-overlay wrapping and SavedState parceling under Robolectric with
 * one themed context. The Header subclass swaps real scrolling and flinging for recorded values,
 * so the tests see only what HeaderBehavior forwards from its touch handling. Each test builds its
 * own parent, child and behavior; only the context field is shared.
 */
package libcopy;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import org.robolectric.RuntimeEnvironment;

import app.behavior.HeaderBehavior;
import app.behavior.SavedState;
import app.behavior.ViewOffsetBehavior;
import app.motion.MotionSpec;
import app.motion.MotionTiming;
import app.motion.MotionUtils;
import app.theme.ThemeOverlayUtils;

import com.powermenu.menu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** app.motion, app.behavior and app.theme. */
@RunWith(RobolectricTestRunner.class)
public class MotionBehaviorThemeTest {
    /**
     * Wrapping the application in the MaterialComponents light theme gives the animator load and
     * the overlay wrapping a base theme; the overlay test expects this very wrapper back when no
     * attributes are given.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light);

    @Test
    public void motionSpecLoadsAnAnimatorResourcesTimingsAndMotionUtilsInterpolates() {
        MotionSpec spec = MotionSpec.fromResource(context, R.animator.design_fab_show_motion_spec);
        MotionTiming alpha = (MotionTiming) spec.timings.get("opacity");
        assertEquals(200, alpha.duration);
        assertNotNull(spec.propertyValues.get("scale"));
        // A second load compares equal to the first, so MotionSpec equality follows content rather
        // than identity.
        assertEquals(spec, MotionSpec.fromResource(context, R.animator.design_fab_show_motion_spec));
        assertEquals(2.5f, MotionUtils.lerp(0f, 10f, 0.25f), 0f);
        // Argument order is output range, then input range, then value: 2 lies halfway through
        // 0..4, and halfway through 0..10 is 5.
        assertEquals(5f, MotionUtils.mapRange(0f, 10f, 0f, 4f, 2f), 0f);
        // Unlike lerp, lerpInt takes the fraction first: 10 + 0.5 * (20 - 10) = 15.
        assertEquals(15, MotionUtils.lerpInt(0.5f, 10, 20));
    }

    /**
     * Fixes the drag range and records what HeaderBehavior forwards: scroll adds each dy and
     * reports all of it consumed, fling keeps the last velocity, and canDragView lets every touch
     * start a drag.
     */
    static final class Header extends HeaderBehavior {
        int scrolled;
        float flung;

        @Override
        public boolean canDragView(View child) { return true; }

        @Override
        public int getScrollRangeForDragFling(View child) { return 100; }

        @Override
        public int getMaxDragOffset(View child) { return -100; }

        @Override
        public boolean fling(CoordinatorLayout parent, View child, int min, int max, float velocityY) { flung = velocityY; return true; }

        @Override
        public int scroll(CoordinatorLayout parent, View child, int dy, int min, int max) { scrolled += dy; return dy; }
    }

    private static MotionEvent event(int action, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0);
    }

    /**
     * Takes an explicit event time so the velocity tracker sees a fixed spacing between samples.
     */
    private static MotionEvent event(int action, float y, long time) {
        return MotionEvent.obtain(0, time, action, 10f, y, 0);
    }

    @Test
    public void offsetSurvivesLayoutsAndHeaderDragReachesScroll() {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        View child = new View(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(100, 100);
        Header header = new Header();
        params.setBehavior(header);
        parent.addView(child, params);
        // Set before the first layout; the loop lays out twice to show the offset of 30 is applied
        // on layout and kept on a later pass, not lost or added again.
        header.pendingOffset = 30;
        for (int i = 0; i < 2; i++) {
            parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            parent.layout(0, 0, 400, 400);
            assertEquals(30, child.getTop());
        }
        // Down at y 50 returns false from interception yet already marks the drag as started.
        assertFalse(header.onInterceptTouchEvent(parent, child, event(MotionEvent.ACTION_DOWN, 50f)));
        assertTrue(header.isDragging);
        // Moving from 50 to 40 reaches scroll with dy 10, the previous y minus the new one.
        header.onTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, 40f));
        assertEquals(10, header.scrolled);
        header.onTouchEvent(parent, child, event(MotionEvent.ACTION_UP, 40f));
        assertFalse(header.isDragging);
        assertNull(header.velocityTracker);
    }

    @Test
    public void headerFlingAfterADragReachesFlingWithTheUpwardVelocity() {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        View child = new View(context);
        parent.addView(child, new CoordinatorLayout.LayoutParams(100, 100));
        parent.layout(0, 0, 100, 100);
        child.layout(0, 0, 100, 100);
        Header header = new Header();
        header.onInterceptTouchEvent(parent, child, event(MotionEvent.ACTION_DOWN, 90f, 0));
        // Moves to y 70, 50, 30 and 10 at 10, 20, 30 and 40 ms: 20 px upward every 10 ms.
        for (int t = 1; t <= 4; t++) header.onTouchEvent(parent, child, event(MotionEvent.ACTION_MOVE, 90f - 20 * t, 10 * t));
        header.onTouchEvent(parent, child, event(MotionEvent.ACTION_UP, 10f, 41));
        // A negative velocity is upward; the bound of -1000 only checks the direction and a fast
        // enough speed from those samples.
        assertTrue(header.flung < -1000f);
        assertNull(header.velocityTracker);
    }

    @Test
    public void themeOverlayWrapsOnceAndSavedStateParcels() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.MaterialComponents.Dark").build();
        Context wrapped = ThemeOverlayUtils.wrapWithThemeOverlay(context, attrs, 0, 0);
        assertEquals(R.style.ThemeOverlay_MaterialComponents_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        // Wrapping an already wrapped context returns it unchanged, so the overlay is not stacked
        // twice.
        assertSame(wrapped, ThemeOverlayUtils.wrapWithThemeOverlay(wrapped, attrs, 0, 0));
        assertSame(context, ThemeOverlayUtils.wrapWithThemeOverlay(context, null, 0, 0));

        Parcel parcel = Parcel.obtain();
        // Written in the order the creator reads: null super state, two flag bytes, the int state,
        // the float offset and a last flag byte, read back as open, not locked, state 4, offset
        // 0.5 and hidden.
        parcel.writeParcelable(null, 0);
        parcel.writeByte((byte) 1);
        parcel.writeByte((byte) 0);
        parcel.writeInt(4);
        parcel.writeFloat(0.5f);
        parcel.writeByte((byte) 1);
        parcel.setDataPosition(0);
        SavedState state = SavedState.CREATOR.createFromParcel(parcel);
        Parcel out = Parcel.obtain();
        // Writing the restored state out and reading it again checks that writeToParcel uses the
        // same layout as the creator.
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        SavedState copy = SavedState.CREATOR.createFromParcel(out);
        assertTrue(copy.isOpen && !copy.isLocked && copy.isHidden);
        assertEquals(4, copy.state);
        assertEquals(0.5f, copy.offset, 0f);
    }
}
