/*
 * Tests the floating overlay run by FloatWindowService under Robolectric. Added windows are read
 * through the shadow window manager, and dispatched gestures through the accessibility service
 * shadow. start creates the service, calls onServiceConnected, then onStartCommand. After that,
 * the static FloatOverlayManager holds the panel (toast), point views, hint and save windows, and
 * play state. Preferences are cleared before each test and release runs after, because both are
 * static and outlive a test. Points are dragged, tapped and long-pressed with synthetic events,
 * then checked through their PointConfig and layout params.
 */
package com.talrevio.tech.autotapper2.service;

import static com.talrevio.tech.autotapper2.screens.Screens.idle;
import static com.talrevio.tech.autotapper2.screens.Screens.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.helpers.PreferenceStore;
import app.overlay.FloatOverlayManager;
import app.overlay.PointOverlayView;

import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.data.local.db.AppDatabase;
import com.talrevio.tech.autotapper2.data.local.db.Record;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowServiceTest {
    /**
     * The instance built by the latest start call. windows() and the gesture checks read from it.
     */
    private FloatWindowService service;

    /** Preferences outlive a test (PreferenceStore keeps the first application's); start each test from the defaults. */
    @Before
    public void clearPreferences() {
        // commit writes synchronously, so the defaults are in place before a test stores its own
        // values and starts the service.
        PreferenceStore.getPreferences().edit().clear().commit();
    }

    /** Creates and connects the service as the system does, then sends it a start command. */
    private FloatWindowService start(boolean single) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FloatWindowService.class);
        // The isSingle extra is added only for a single start, the same extra the create-scripts
        // screen sends.
        if (single) intent.putExtra("isSingle", true);
        service = Robolectric.buildService(FloatWindowService.class, intent).create().get();
        // The connect callback is called by hand before the start command.
        service.onServiceConnected();
        service.onStartCommand(intent, 0, 1);
        // idle(0) runs work already posted to the main looper without moving the clock.
        idle(0);
        return service;
    }

    private List<View> windows() {
        // Lists the overlay windows currently added through the service's WindowManager. Removed
        // windows drop out of this list.
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(WindowManager.class));
        return wm.getViews();
    }

    private static void touch(View v, int action, float x, float y) {
        // The event goes straight to the view, so no parent offsets its coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * A down and up at the same spot with no move between them, which the point handles as a tap.
     */
    private static void tap(View v) {
        touch(v, MotionEvent.ACTION_DOWN, 5, 5);
        touch(v, MotionEvent.ACTION_UP, 5, 5);
    }

    private static String label(PointOverlayView p) {
        return p.binding.numberText.getText().toString();
    }

    @After
    public void tearDown() {
        // Clears the static overlay state so the next test does not inherit this one's points or
        // windows.
        FloatOverlayManager.release(null);
    }

    @Test
    public void startShowsPanelAndStopRemovesEveryWindow() {
        start(false);
        assertNotNull(FloatOverlayManager.toast);
        assertTrue(windows().contains(FloatOverlayManager.toast));
        FloatOverlayManager.addSwipe();
        // addSwipe adds two point windows and a line window next to the panel.
        assertEquals(4, windows().size()); // panel, line, two points

        // Stopping removes every overlay window and clears the point list. It also sends the
        // service a STOP_SERVICE intent; handed back to onStartCommand, that intent returns
        // START_NOT_STICKY.
        FloatOverlayManager.stopFloatService(RuntimeEnvironment.getApplication());
        assertNull(FloatOverlayManager.toast);
        assertTrue(windows().isEmpty());
        assertTrue(FloatOverlayManager.pointViews.isEmpty());
        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("STOP_SERVICE", stop.getAction());
        assertEquals(android.app.Service.START_NOT_STICKY, service.onStartCommand(stop, 0, 2));
    }

    @Test
    public void singleStartAddsOnePointAndSwipeIsJoinedByALineThatFollowsADrag() {
        start(true);
        // A single start places one point straight away, labelled 1.
        assertEquals(1, FloatOverlayManager.pointViews.size());
        assertEquals("1", label(FloatOverlayManager.pointViews.get(0)));

        FloatOverlayManager.addSwipe();
        idle(100);
        PointOverlayView from = FloatOverlayManager.pointViews.get(1);
        PointOverlayView to = FloatOverlayManager.pointViews.get(2);
        // The swipe's points are flagged as gesture start and end. Labels count every point, so
        // after the single point the end is 3.
        assertTrue(from.getPointConfig().isGesture() && to.getPointConfig().isNextToGesture());
        assertEquals("3", label(to));
        // findPointLine returns the line window joining this pair.
        assertNotNull(FloatOverlayManager.INSTANCE.findPointLine(from, to));

        touch(to, MotionEvent.ACTION_DOWN, 0, 0);
        touch(to, MotionEvent.ACTION_MOVE, 300, 900);
        touch(to, MotionEvent.ACTION_UP, 300, 900);
        idle(100);
        // the dragged position is kept in the point's config (the status bar is taken out of y)
        assertEquals(300, to.getPointConfig().getX());
        // The lower bound 800 holds while the status bar is under 100 px. The window's layout y
        // must equal the stored y.
        assertTrue(to.getPointConfig().getY() < 900 && to.getPointConfig().getY() > 800);
        assertEquals(to.getPointConfig().getY(), ((WindowManager.LayoutParams) to.getLayoutParams()).y);
    }

    @Test
    public void aDragInLandscapeKeepsTheTapUnderTheFinger() {
        // The landscape qualifier is set before the service starts, so the overlay is created
        // under the landscape configuration.
        RuntimeEnvironment.setQualifiers("+land");
        start(false);
        FloatOverlayManager.addPoint();
        idle(100);
        PointOverlayView point = FloatOverlayManager.pointViews.get(0);
        touch(point, MotionEvent.ACTION_DOWN, 0, 0);
        touch(point, MotionEvent.ACTION_MOVE, 300, 900);
        touch(point, MotionEvent.ACTION_UP, 300, 900);
        // the drag took the status bar out of x, and the centre puts it back there
        assertTrue(point.getParams().getValue().x < 300);
        // The centre is the drag end plus half the view's size. For example, a view 80 px wide and
        // 60 tall centres at 340, 930.
        assertEquals(new Point(300 + point.getWidth() / 2, 900 + point.getHeight() / 2), point.getCenterPoint());
    }

    @Test
    public void popupSetsDelayInSecondsAndRemovalRenumbersTheRest() {
        start(false);
        FloatOverlayManager.addPoint();
        FloatOverlayManager.addPoint();
        FloatOverlayManager.addPoint();
        idle(100);
        PointOverlayView first = FloatOverlayManager.pointViews.get(0);
        // A tap on the first of three points opens its save popup as an extra window.
        tap(first);
        View popup = FloatOverlayManager.INSTANCE.getSavePopupView();
        assertTrue(windows().contains(popup));
        ((EditText) popup.findViewById(R.id.editText)).setText("2");
        popup.findViewById(R.id.spinner).performClick(); // ms -> s
        assertEquals("s", ((TextView) popup.findViewById(R.id.seconds)).getText().toString());
        popup.findViewById(R.id.msubmitOutLayout).performClick();
        assertEquals(2000, first.getPointConfig().getDelayMs());
        assertFalse(windows().contains(popup));

        PointOverlayView second = FloatOverlayManager.pointViews.get(1);
        tap(second);
        popup = FloatOverlayManager.INSTANCE.getSavePopupView();
        // delete and then removePoint drop the second point and its window. The rest are
        // renumbered 1 and 2, so the next added point gets 3.
        popup.findViewById(R.id.delete).performClick();
        popup.findViewById(R.id.removePoint).performClick();
        idle(100);
        assertEquals(2, FloatOverlayManager.pointViews.size());
        assertFalse(windows().contains(second));
        assertEquals("1", label(FloatOverlayManager.pointViews.get(0)));
        assertEquals("2", label(FloatOverlayManager.pointViews.get(1)));
        FloatOverlayManager.addPoint();
        idle(100);
        assertEquals("3", label(FloatOverlayManager.pointViews.get(2)));
    }

    @Test
    public void hintWindowOfASwipePointStoresItsDelayAndRemovesThePoint() {
        start(false);
        FloatOverlayManager.addSwipe();
        idle(100);
        PointOverlayView from = FloatOverlayManager.pointViews.get(0);
        // A long press on the swipe's start point opens the hint window.
        from.performLongClick();
        View hint = FloatOverlayManager.hintView;
        assertTrue(windows().contains(hint));
        ((EditText) hint.findViewById(R.id.hintDelay)).setText("3");
        hint.findViewById(R.id.hintSubmit).performClick(); // milliseconds
        // With the default milliseconds unit, the entered 3 is stored unchanged as 3 ms.
        assertEquals(3, from.getPointConfig().getDelayMs());
        assertFalse(windows().contains(hint));

        from.performLongClick();
        hint = FloatOverlayManager.hintView;
        // The unit arrow opens a PopupWindow. Choosing its seconds entry switches the hint's unit,
        // so 3 becomes 3000 ms.
        hint.findViewById(R.id.hintUnitArrow).performClick(); // the unit popup
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.seconds).performClick();
        assertEquals("Seconds", ((TextView) hint.findViewById(R.id.hintUnit)).getText().toString());
        ((EditText) hint.findViewById(R.id.hintDelay)).setText("3");
        hint.findViewById(R.id.hintSubmit).performClick();
        assertEquals(3000, from.getPointConfig().getDelayMs());

        from.performLongClick();
        // Removing the swipe's start point leaves one point, and pointNumber drops to 1 to match.
        FloatOverlayManager.hintView.findViewById(R.id.hintRemove).performClick();
        assertEquals(1, FloatOverlayManager.pointViews.size());
        assertFalse(windows().contains(from));
        assertEquals(1, FloatOverlayManager.pointNumber);
    }

    @Test
    public void playTapsEachCentreInOrderWithItsDelayUntilTheCycleEnds() {
        // Finite play with a 1 s cycle and 200 ms between points.
        PreferenceStore.put(Boolean.FALSE, "isInfinite");
        PreferenceStore.put(1L, "cycle"); // under 100: seconds
        PreferenceStore.put(200L, "delayInPoints");
        start(false);
        FloatOverlayManager.addPoint();
        FloatOverlayManager.addPoint();
        idle(100);
        Point a = FloatOverlayManager.pointViews.get(0).getCenterPoint();
        Point b = FloatOverlayManager.pointViews.get(1).getCenterPoint();
        FloatOverlayManager.play();
        idle(0);
        // While playing, point windows carry FLAG_NOT_TOUCHABLE, so touches pass to whatever lies
        // under them. The flag is cleared once play ends.
        assertTrue(FloatOverlayManager.INSTANCE.isPlaying().getValue());
        assertTrue((((WindowManager.LayoutParams) FloatOverlayManager.pointViews.get(0).getLayoutParams()).flags
                & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        // Two points 200 ms apart make a 400 ms pass. Passes starting at 0, 400 and 800 ms fit the
        // 1000 ms cycle, but one at 1200 would not. That gives 3 passes × 2 taps = 6 gestures,
        // well inside the 5000 ms idle.
        idle(5000);
        List<ShadowAccessibilityService.GestureDispatch> taps = ((ShadowAccessibilityService) Shadow.extract(service)).getGesturesDispatched();
        assertEquals(6, taps.size()); // passes start at 0, 400 and 800 ms of a 1 s cycle
        // The first two taps start at the first and second point's centres, in list order.
        assertStartsAt(taps.get(0), a);
        assertStartsAt(taps.get(1), b);
        assertFalse(FloatOverlayManager.INSTANCE.isPlaying().getValue());
        assertEquals(0, ((WindowManager.LayoutParams) FloatOverlayManager.pointViews.get(0).getLayoutParams()).flags
                & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * For a tap path, the bounding box's left-top corner is its start point, compared to within
     * half a pixel.
     */
    private static void assertStartsAt(ShadowAccessibilityService.GestureDispatch g, Point p) {
        RectF r = new RectF();
        g.description().getStroke(0).getPath().computeBounds(r, true);
        assertEquals(p.x, r.left, 0.5);
        assertEquals(p.y, r.top, 0.5);
    }

    @Test
    public void infinitePlayRunsUntilStoppedAndSwipesTakeTheSwipeDelay() {
        // Infinite play, with each swipe taking 300 ms.
        PreferenceStore.put(Boolean.TRUE, "isInfinite");
        PreferenceStore.put(300L, "delaySwipe");
        start(false);
        FloatOverlayManager.addSwipe();
        idle(100);
        FloatOverlayManager.play();
        idle(10_000);
        List<ShadowAccessibilityService.GestureDispatch> swipes = ((ShadowAccessibilityService) Shadow.extract(service)).getGesturesDispatched();
        // More than ten gestures in 10 s shows the play repeats. Each swipe is a single stroke
        // lasting the delaySwipe value.
        assertTrue(swipes.size() > 10);
        assertEquals(300, swipes.get(0).description().getStroke(0).getDuration());
        assertEquals(1, swipes.get(0).description().getStrokeCount());
        // After stopPlaying, another 10 s of looper time adds no gestures and isPlaying reads
        // false.
        FloatOverlayManager.stopPlaying();
        int n = swipes.size();
        idle(10_000);
        assertEquals(n, swipes.size());
        assertFalse(FloatOverlayManager.INSTANCE.isPlaying().getValue());
    }

    /** Lets the IO thread and then the main looper run until done (at most about 4 s). */
    private static void waitFor(int tries, java.util.function.BooleanSupplier done) throws InterruptedException {
        // done is checked before each round. Each round sleeps 20 ms of real time for the IO
        // thread, then idles 10 ms of looper time.
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(10);
        }
    }

    @Test
    public void saveStoresANamedRecordAndRefusesEmptyOrTakenNames() throws Exception {
        start(false);
        FloatOverlayManager.INSTANCE.showSaveWindow();
        View save = FloatOverlayManager.gestureView;
        // The save button checks the name before the points. So the empty-points toast appears
        // only once a name is set.
        save.findViewById(R.id.btnSave).performClick();
        assertEquals("The name cannot be empty.", ShadowToast.getTextOfLatestToast());
        ((EditText) save.findViewById(R.id.scriptName)).setText("my script");
        save.findViewById(R.id.btnSave).performClick();
        assertEquals("The points cannot be empty.", ShadowToast.getTextOfLatestToast());

        FloatOverlayManager.addPoint();
        save.findViewById(R.id.btnSave).performClick();
        // Saving writes on another thread and toasts afterwards, so the test polls for the success
        // toast.
        waitFor(200, () -> "Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(windows().contains(save));
        // The record is read back off the main thread and holds the one point added.
        Record r = io(() -> AppDatabase.INSTANCE.recordDao().loadRecordByName("my script"));
        assertEquals(1, r.getPointConfigs().size());

        FloatOverlayManager.INSTANCE.showSaveWindow();
        View again = FloatOverlayManager.gestureView;
        // done never returns true, so this runs all 25 rounds. That gives the new window time to
        // load existing names before the duplicate is typed.
        waitFor(25, () -> false); // the saved names load
        ((EditText) again.findViewById(R.id.scriptName)).setText("my script");
        again.findViewById(R.id.btnSave).performClick();
        assertEquals("A record with the name has already existed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationAndSettingsButtonOpenMainActivity() {
        start(false);
        // The foreground notification's content intent opens MainActivity. The panel's settings
        // button starts MainActivity with a goToSettings extra.
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("step_counting_channel", n.getChannelId());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        FloatOverlayManager.toast.findViewById(R.id.panelSettings).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.hasExtra("goToSettings"));
    }

    @Test
    public void pendingPointsArePlacedWhenThePanelShows() {
        // pendingPoints set before start are used when the panel shows: they become two point
        // views joined by a line, and the field is reset to null.
        FloatOverlayManager.pendingPoints = java.util.Arrays.asList(
                new com.talrevio.tech.autotapper2.data.local.db.PointConfig(10, 20, 500, true, false),
                new com.talrevio.tech.autotapper2.data.local.db.PointConfig(90, 20, 500, false, true));
        start(false);
        assertNull(FloatOverlayManager.pendingPoints);
        assertEquals(2, FloatOverlayManager.pointViews.size());
        assertNotNull(FloatOverlayManager.INSTANCE.findPointLine(FloatOverlayManager.pointViews.get(0), FloatOverlayManager.pointViews.get(1)));
    }
}
