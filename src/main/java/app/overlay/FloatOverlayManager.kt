/*
 * Owns every overlay window of FloatWindowService: the control panel (toast), the tap points and
 * their swipe lines, the point popup, the legacy hint window and the save window (gestureView).
 * All windows are TYPE_ACCESSIBILITY_OVERLAY, added through the running service's WindowManager.
 * Play taps each point's centre in order through the service's dispatchGesture.
 */
package app.overlay

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.content.Context
import android.content.Intent
import android.graphics.Path
import android.graphics.PixelFormat
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.helpers.PreferenceStore
import com.powermenu.menu.R
import com.talrevio.tech.autotapper2.data.local.db.AppDatabase
import com.talrevio.tech.autotapper2.data.local.db.PointConfig
import com.talrevio.tech.autotapper2.service.FloatWindowService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

/**
 * Process-wide overlay state. showFloatPanel sets service and windowManager and release clears
 * them; addPoint, addSwipe and addLine dereference both with !!, so they must only be called while
 * a panel is up.
 */
object FloatOverlayManager {
    /** The control panel while it is shown, else null. */
    @JvmField var toast: View? = null
    /** The save-script window. */
    @JvmField var gestureView: View? = null
    /** The legacy per-point window (edit delay / remove). */
    @JvmField var hintView: View? = null
    /** Points to place when the panel next shows (saved-scripts play). */
    @JvmField var pendingPoints: List<PointConfig>? = null
    /**
     * Point windows in play order; play and removePoint rely on a swipe start sitting directly
     * before its end. Being copy-on-write, play's loop iterates a snapshot, so removing a point
     * mid-play does not disturb the round in progress.
     */
    @JvmField val pointViews = CopyOnWriteArrayList<PointOverlayView>()
    /**
     * Number the next added point gets; it also shifts each new plain point 20 px right of the
     * centre so points do not stack.
     */
    @JvmField var pointNumber = 0
    var savePopupView: View? = null
    /**
     * Observed by the panel's play label; it is set with value, which LiveData only allows on the
     * main thread.
     */
    val isPlaying = MutableLiveData(false)
    /**
     * One entry per swipe: its start point, its end point and the line window joining them.
     */
    private val pointLines = mutableListOf<Triple<PointOverlayView, PointOverlayView, LineOverlayView>>()
    private var service: AccessibilityService? = null
    private var windowManager: WindowManager? = null
    private var playJob: Job? = null

    @JvmStatic
    fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** Values below 100 are seconds, as the settings screen shows them. */
    private fun toMillis(value: Long) = if (value < 100L) value * 1000 else value

    /**
     * Every window is an accessibility overlay with a translucent pixel format; callers choose
     * size and flags.
     */
    private fun params(width: Int, height: Int, flags: Int) = WindowManager.LayoutParams(
        width, height, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, flags, PixelFormat.TRANSLUCENT
    )

    @JvmStatic
    fun showFloatPanel(accessibilityService: AccessibilityService) {
        release(accessibilityService) // a new start replaces the overlay that is shown
        service = accessibilityService
        val manager = accessibilityService.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager = manager
        val panel = FloatPanelView(accessibilityService)
        val layoutParams = params(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        manager.addView(panel, layoutParams)
        toast = panel
        // Points handed over for a saved script are placed once, then cleared so a later start
        // opens an empty panel.
        val pending = pendingPoints ?: return
        pendingPoints = null
        pending.forEachIndexed { index, config ->
            val pointView = addPoint(config.copy())
            // A swipe end joins the point added just before it, which sits second to last in
            // pointViews; the first config is never joined since it has no predecessor.
            if (config.isNextToGesture && index > 0) addLine(pointViews[pointViews.size - 2], pointView)
        }
    }

    @JvmStatic
    fun showFloatPanelAndAdd(accessibilityService: AccessibilityService) {
        showFloatPanel(accessibilityService)
        addPoint()
    }

    /**
     * Reads "delayInPoints" through toMillis: the default 200 stays 200 ms, while a stored 2
     * becomes 2000 ms.
     */
    private fun defaultDelay() = toMillis(PreferenceStore.getPreferences().getLong("delayInPoints", 200L))

    /** Adds a plain point near the screen centre. */
    @JvmStatic
    fun addPoint(): PointOverlayView {
        val metrics = service!!.resources.displayMetrics
        // Example: on a 1080 px wide screen with three points placed, the new point goes to x =
        // 540 + 60 = 600, at half the screen height.
        return addPoint(PointConfig(metrics.widthPixels / 2 + 20 * pointNumber, metrics.heightPixels / 2, defaultDelay()))
    }

    /** Adds a swipe: a start point, an end point and the line joining them. */
    @JvmStatic
    fun addSwipe() {
        val metrics = service!!.resources.displayMetrics
        val lineY = metrics.heightPixels / 3
        // Start at a quarter of the width and end at three quarters, both a third down; isGesture
        // and isNextToGesture mark the pair so play sends them as one stroke.
        val start = addPoint(PointConfig(metrics.widthPixels / 4, lineY, defaultDelay(), isGesture = true))
        addLine(start, addPoint(PointConfig(metrics.widthPixels * 3 / 4, lineY, defaultDelay(), isNextToGesture = true)))
    }

    private fun addPoint(config: PointConfig): PointOverlayView {
        val pointOverlayView = PointOverlayView(service!!, config)
        val layoutParams = params(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        layoutParams.gravity = Gravity.TOP or Gravity.START
        layoutParams.x = config.x
        layoutParams.y = config.y
        windowManager!!.addView(pointOverlayView, layoutParams)
        // The params LiveData carries the window's layout params; setTouchable and the observer
        // registered next both work through it.
        pointOverlayView.params.value = layoutParams
        pointOverlayView.params.observe(pointOverlayView, Observer(PointUiCallback(pointOverlayView, 1)::invoke))
        // Numbering uses the value before the increment, so points are numbered from 0.
        pointOverlayView.number.value = pointNumber++
        pointViews.add(pointOverlayView)
        // Swipe ends have no tap popup; a long press opens the hint window for them instead.
        pointOverlayView.setOnLongClickListener {
            // Ignored while dragging or playing; returning true consumes the long press either
            // way.
            if (!pointOverlayView.dragging && isPlaying.value != true && (config.isGesture || config.isNextToGesture)) showHint(pointOverlayView)
            true
        }
        return pointOverlayView
    }

    private fun addLine(startView: PointOverlayView, endView: PointOverlayView) {
        val line = LineOverlayView(service!!)
        // The line gets its own full-screen window that is not touchable, so touches pass to the
        // windows beneath it.
        windowManager!!.addView(line, params(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE))
        pointLines.add(Triple(startView, endView, line))
        // Posting waits until the end point has been laid out, so both points' width and height
        // are known; the line runs centre to centre.
        endView.post {
            val startParams = startView.params.value!!
            val endParams = endView.params.value!!
            line.setLine(startParams.x + startView.width / 2, startParams.y + startView.height / 2,
                endParams.x + endView.width / 2, endParams.y + endView.height / 2, startView.height)
        }
    }

    /**
     * Returns the start point and the line window for an exact start and end pair, or null when
     * the pair has no line.
     */
    fun findPointLine(startView: PointOverlayView, endView: PointOverlayView): Pair<PointOverlayView, View>? =
        pointLines.firstOrNull { it.first == startView && it.second == endView }?.let { Pair(it.first, it.third) }

    /**
     * Removal errors, such as for a view that was never added or is already gone, are swallowed,
     * so release can pass every slot without checks.
     */
    private fun remove(view: View?) {
        try {
            windowManager?.removeView(view)
        } catch (ignored: Exception) {
        }
    }

    /** Removes a point (and its swipe partner and line), then renumbers the rest. */
    @JvmStatic
    fun removePoint(pointOverlayView: PointOverlayView) {
        val index = pointViews.indexOf(pointOverlayView)
        // A swipe start takes the next point with it and a swipe end the previous one, so neither
        // half of a swipe is left alone.
        val partner = when {
            pointOverlayView.pointConfig.isGesture -> pointViews.getOrNull(index + 1)
            pointOverlayView.pointConfig.isNextToGesture -> pointViews.getOrNull(index - 1)
            else -> null
        }
        for (view in listOfNotNull(pointOverlayView, partner)) {
            remove(view)
            pointViews.remove(view)
        }
        // filter builds a separate list, so removing from pointLines inside forEach is allowed.
        pointLines.filter { it.first == pointOverlayView || it.second == pointOverlayView }
            .forEach { remove(it.third); pointLines.remove(it) }
        // Numbers are reassigned from 0 in list order; removing point 1 of 0, 1, 2 leaves 0, 1,
        // and the next point gets 2.
        pointViews.forEachIndexed { number, view -> view.number.value = number }
        pointNumber = pointViews.size
    }

    private fun setTouchable(touchable: Boolean) {
        for (pointView in pointViews) {
            val layoutParams = pointView.params.value ?: continue
            // Only FLAG_NOT_TOUCHABLE is toggled; the other flags stay as they were, and setting
            // the same params object again still notifies the params observer.
            layoutParams.flags = if (touchable) layoutParams.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
            else layoutParams.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            pointView.params.value = layoutParams
        }
    }

    /** Taps every point in order, with its delay, until stopped or the cycle time has passed. */
    @JvmStatic
    fun play() {
        val accessibilityService = service ?: return
        // A second play call while one runs, or with no points, does nothing.
        if (pointViews.isEmpty() || isPlaying.value == true) return
        val prefs = PreferenceStore.getPreferences()
        // Example: a cycle stored as 30 runs taps for 30000 ms when isInfinite is false; with the
        // default cycle of 0 and isInfinite false, the loop body never runs.
        val infinite = prefs.getBoolean("isInfinite", true)
        val cycle = toMillis(prefs.getLong("cycle", 0L))
        val swipe = toMillis(prefs.getLong("delaySwipe", 0L))
        isPlaying.value = true
        // Untouchable points let the taps dispatched at their centres reach the windows beneath
        // instead of the points themselves.
        setTouchable(false)
        val start = SystemClock.uptimeMillis()
        playJob = CoroutineScope(Dispatchers.Main).launch {
            // The time limit is checked only between rounds, so the round in progress finishes
            // even past the cycle time.
            while (isActive && (infinite || SystemClock.uptimeMillis() - start < cycle)) {
                for ((index, pointView) in pointViews.withIndex()) {
                    // Swipe ends are covered by the stroke sent from their start.
                    if (pointView.pointConfig.isNextToGesture) continue
                    HighlightCoroutine(pointView, null).invoke(this, null)
                    val center = pointView.getCenterPoint()
                    val path = Path()
                    path.moveTo(center.x.toFloat(), center.y.toFloat())
                    // A plain tap is a 10 ms stroke on one spot.
                    var duration = 10L
                    val end = pointViews.getOrNull(index + 1)
                    if (pointView.pointConfig.isGesture && end != null) {
                        val endCenter = end.getCenterPoint()
                        path.lineTo(endCenter.x.toFloat(), endCenter.y.toFloat())
                        // StrokeDescription needs a positive duration, so a swipe delay of 0
                        // becomes 1 ms.
                        duration = swipe.coerceAtLeast(1L)
                    }
                    // dispatchGesture does not wait for the gesture, so the point's delay starts
                    // counting right after it is sent.
                    accessibilityService.dispatchGesture(GestureDescription.Builder()
                        .addStroke(GestureDescription.StrokeDescription(path, 0, duration)).build(), null, null)
                    // Cancellation from stopPlaying takes effect at this suspension point.
                    delay(pointView.pointConfig.delayMs)
                    ResetHighlightCoroutine(pointView, null).invoke(this, null)
                }
                // delay returns at once for 0, so yield keeps one suspension point per round even
                // when every delay is zero.
                yield()
            }
            StopAutoTapCoroutine(2, null).invoke(this, null)
        }
    }

    @JvmStatic
    fun stopPlaying() {
        // Cancelling the job ends the loop at its next suspension point; then each point's
        // ResetHighlightCoroutine runs and points become touchable again.
        playJob?.cancel()
        playJob = null
        if (isPlaying.value == true) isPlaying.value = false
        for (pointView in pointViews) ResetHighlightCoroutine(pointView, null).invoke(null, null)
        setTouchable(true)
    }

    /** The legacy window for one point: delay with its unit, and remove. */
    fun showHint(pointOverlayView: PointOverlayView) {
        val accessibilityService = service ?: return
        val manager = windowManager!!
        // Only one hint window is shown; any earlier one is removed first.
        remove(hintView)
        val hintWindow = LayoutInflater.from(accessibilityService).inflate(R.layout.hint_window, null)
        hintView = hintWindow
        val delayInput = hintWindow.findViewById<EditText>(R.id.hintDelay)!!
        delayInput.setText(pointOverlayView.pointConfig.delayMs.toString())
        // Shared by the unit arrow and the submit button, so submit reads the unit last chosen; it
        // starts as milliseconds.
        val inMillis = Ref.BooleanRef()
        inMillis.element = true
        hintWindow.findViewById<View>(R.id.hintSubmit)!!.setOnClickListener(
            DelayEditClickListener(delayInput, inMillis, pointOverlayView, manager, accessibilityService))
        hintWindow.findViewById<View>(R.id.hintRemove)!!.setOnClickListener(DialogClickListener(0, manager, pointOverlayView))
        hintWindow.findViewById<View>(R.id.hintUnitArrow)!!.setOnClickListener(ActionClickListener(accessibilityService,
            hintWindow.findViewById<ImageView>(R.id.hintUnitArrow)!!, inMillis, hintWindow.findViewById<TextView>(R.id.hintUnit)!!))
        val layoutParams = params(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        layoutParams.gravity = Gravity.CENTER
        manager.addView(hintWindow, layoutParams)
    }

    /** The save window: a name, save (ActionClickListener mode 0) and cancel. */
    fun showSaveWindow() {
        val accessibilityService = service ?: return
        val manager = windowManager!!
        remove(gestureView)
        val saveWindow = LayoutInflater.from(accessibilityService).inflate(R.layout.save_script, null)
        gestureView = saveWindow
        // The list is filled after the window shows: records are loaded on IO and added on the
        // main thread.
        val adapter = RecordAdapter(accessibilityService, ArrayList<Any?>(), false, null, 16)
        (accessibilityService as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            val records = AppDatabase.INSTANCE.recordDao().loadAllRecords()
            withContext(Dispatchers.Main) { adapter.records.addAll(records) }
        }
        saveWindow.findViewById<View>(R.id.btnSave)!!.setOnClickListener(
            ActionClickListener(saveWindow.findViewById<EditText>(R.id.scriptName)!!, accessibilityService, adapter, manager))
        // Cancel only removes the window; gestureView keeps the reference until the next
        // showSaveWindow or release.
        saveWindow.findViewById<View>(R.id.btnCancel)!!.setOnClickListener { remove(saveWindow) }
        val layoutParams = params(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        layoutParams.gravity = Gravity.CENTER
        manager.addView(saveWindow, layoutParams)
    }

    /** Stops playback, removes every overlay window and lets go of the service, synchronously. */
    @JvmStatic
    fun release(context: Context?) {
        stopPlaying()
        // Each slot may be null or already removed; remove swallows those cases.
        for (view in listOf(toast, savePopupView, hintView, gestureView)) remove(view)
        for (pointView in pointViews) remove(pointView)
        for (pointLine in pointLines) remove(pointLine.third)
        pointViews.clear()
        pointLines.clear()
        pointNumber = 0
        toast = null
        savePopupView = null
        hintView = null
        gestureView = null
        service = null
        windowManager = null
    }

    @JvmStatic
    fun stopFloatService(context: Context) {
        release(context)
        // The stop request is sent only after the overlays are gone and the service reference is
        // dropped.
        context.startService(Intent(context, FloatWindowService::class.java).setAction("STOP_SERVICE"))
    }
}
