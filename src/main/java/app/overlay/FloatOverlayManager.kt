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

object FloatOverlayManager {
    /** The control panel while it is shown, else null. */
    @JvmField var toast: View? = null
    /** The save-script window. */
    @JvmField var gestureView: View? = null
    /** The legacy per-point window (edit delay / remove). */
    @JvmField var hintView: View? = null
    /** Points to place when the panel next shows (saved-scripts play). */
    @JvmField var pendingPoints: List<PointConfig>? = null
    @JvmField val pointViews = CopyOnWriteArrayList<PointOverlayView>()
    private var pointNumber = 0
    var savePopupView: View? = null
    val isPlaying = MutableLiveData(false)
    private val pointLines = mutableListOf<Triple<PointOverlayView, PointOverlayView, LineOverlayView>>()
    private var service: AccessibilityService? = null
    private var windowManager: WindowManager? = null
    private var playJob: Job? = null

    @JvmStatic
    fun showToast(c: Context, msg: String) = Toast.makeText(c, msg, Toast.LENGTH_SHORT).show()

    /** Values below 100 are seconds, as the settings screen shows them. */
    private fun toMillis(v: Long) = if (v < 100L) v * 1000 else v

    private fun params(w: Int, h: Int, flags: Int) = WindowManager.LayoutParams(
        w, h, WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY, flags, PixelFormat.TRANSLUCENT
    )

    @JvmStatic
    fun showFloatPanel(s: AccessibilityService) {
        release(s) // a new start replaces the overlay that is shown
        service = s
        val wm = s.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager = wm
        val panel = FloatPanelView(s)
        val lp = params(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        lp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        wm.addView(panel, lp)
        toast = panel
        val pending = pendingPoints ?: return
        pendingPoints = null
        pending.forEachIndexed { i, c ->
            val p = addPoint(c.copy())
            if (c.isNextToGesture && i > 0) addLine(pointViews[pointViews.size - 2], p)
        }
    }

    @JvmStatic
    fun showFloatPanelAndAdd(s: AccessibilityService) {
        showFloatPanel(s)
        addPoint()
    }

    private fun defaultDelay() = toMillis(PreferenceStore.getPreferences().getLong("delayInPoints", 200L))

    /** Adds a plain point near the screen centre. */
    @JvmStatic
    fun addPoint(): PointOverlayView {
        val m = service!!.resources.displayMetrics
        return addPoint(PointConfig(m.widthPixels / 2 + 20 * pointNumber, m.heightPixels / 2, defaultDelay()))
    }

    /** Adds a swipe: a start point, an end point and the line joining them. */
    @JvmStatic
    fun addSwipe() {
        val m = service!!.resources.displayMetrics
        val y = m.heightPixels / 3
        val start = addPoint(PointConfig(m.widthPixels / 4, y, defaultDelay(), isGesture = true))
        addLine(start, addPoint(PointConfig(m.widthPixels * 3 / 4, y, defaultDelay(), isNextToGesture = true)))
    }

    private fun addPoint(c: PointConfig): PointOverlayView {
        val p = PointOverlayView(service!!, c)
        val lp = params(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        lp.gravity = Gravity.TOP or Gravity.START
        lp.x = c.x
        lp.y = c.y
        windowManager!!.addView(p, lp)
        p.params.value = lp
        p.params.observe(p, Observer(PointUiCallback(p, 1)::invoke))
        p.number.value = pointNumber++
        pointViews.add(p)
        // Swipe ends have no tap popup; a long press opens the hint window for them instead.
        p.setOnLongClickListener {
            if (!p.dragging && isPlaying.value != true && (c.isGesture || c.isNextToGesture)) showHint(p)
            true
        }
        return p
    }

    private fun addLine(a: PointOverlayView, b: PointOverlayView) {
        val line = LineOverlayView(service!!)
        windowManager!!.addView(line, params(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE))
        pointLines.add(Triple(a, b, line))
        b.post {
            val pa = a.params.value!!
            val pb = b.params.value!!
            line.setLine(pa.x + a.width / 2, pa.y + a.height / 2, pb.x + b.width / 2, pb.y + b.height / 2, a.height)
        }
    }

    fun findPointLine(a: PointOverlayView, b: PointOverlayView): Pair<PointOverlayView, View>? =
        pointLines.firstOrNull { it.first == a && it.second == b }?.let { Pair(it.first, it.third) }

    private fun remove(v: View?) {
        try {
            windowManager?.removeView(v)
        } catch (e: Exception) {
        }
    }

    /** Removes a point (and its swipe partner and line), then renumbers the rest. */
    @JvmStatic
    fun removePoint(p: PointOverlayView) {
        val i = pointViews.indexOf(p)
        val partner = when {
            p.pointConfig.isGesture -> pointViews.getOrNull(i + 1)
            p.pointConfig.isNextToGesture -> pointViews.getOrNull(i - 1)
            else -> null
        }
        for (v in listOfNotNull(p, partner)) {
            remove(v)
            pointViews.remove(v)
        }
        pointLines.filter { it.first == p || it.second == p }.forEach { remove(it.third); pointLines.remove(it) }
        pointViews.forEachIndexed { n, v -> v.number.value = n }
        pointNumber = pointViews.size
    }

    private fun setTouchable(touchable: Boolean) {
        for (p in pointViews) {
            val lp = p.params.value ?: continue
            lp.flags = if (touchable) lp.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE.inv()
            else lp.flags or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            p.params.value = lp
        }
    }

    /** Taps every point in order, with its delay, until stopped or the cycle time has passed. */
    @JvmStatic
    fun play() {
        val s = service ?: return
        if (pointViews.isEmpty() || isPlaying.value == true) return
        val prefs = PreferenceStore.getPreferences()
        val infinite = prefs.getBoolean("isInfinite", true)
        val cycle = toMillis(prefs.getLong("cycle", 0L))
        val swipe = toMillis(prefs.getLong("delaySwipe", 0L))
        isPlaying.value = true
        setTouchable(false)
        val start = SystemClock.uptimeMillis()
        playJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive && (infinite || SystemClock.uptimeMillis() - start < cycle)) {
                for ((i, p) in pointViews.withIndex()) {
                    if (p.pointConfig.isNextToGesture) continue
                    (HighlightCoroutine(p, null) as Function2<Any?, Any?, Any?>).invoke(this, null)
                    val c = p.getCenterPoint()
                    val path = Path()
                    path.moveTo(c.x.toFloat(), c.y.toFloat())
                    var duration = 10L
                    val end = pointViews.getOrNull(i + 1)
                    if (p.pointConfig.isGesture && end != null) {
                        val e = end.getCenterPoint()
                        path.lineTo(e.x.toFloat(), e.y.toFloat())
                        duration = swipe.coerceAtLeast(1L)
                    }
                    s.dispatchGesture(GestureDescription.Builder()
                        .addStroke(GestureDescription.StrokeDescription(path, 0, duration)).build(), null, null)
                    delay(p.pointConfig.delayMs)
                    (ResetHighlightCoroutine(p, null) as Function2<Any?, Any?, Any?>).invoke(this, null)
                }
                yield()
            }
            (StopAutoTapCoroutine(2, null) as Function2<Any?, Any?, Any?>).invoke(this, null)
        }
    }

    @JvmStatic
    fun stopPlaying() {
        playJob?.cancel()
        playJob = null
        if (isPlaying.value == true) isPlaying.value = false
        for (p in pointViews) (ResetHighlightCoroutine(p, null) as Function2<Any?, Any?, Any?>).invoke(null, null)
        setTouchable(true)
    }

    /** The legacy window for one point: delay with its unit, and remove. */
    fun showHint(p: PointOverlayView) {
        val s = service ?: return
        val wm = windowManager!!
        remove(hintView)
        val v = LayoutInflater.from(s).inflate(R.layout.hint_window, null)
        hintView = v
        val edit = v.findViewById<EditText>(R.id.hintDelay)!!
        edit.setText(p.pointConfig.delayMs.toString())
        val inMillis = Ref.BooleanRef()
        inMillis.element = true
        v.findViewById<View>(R.id.hintSubmit)!!.setOnClickListener(DelayEditClickListener(edit, inMillis, p, wm, s))
        v.findViewById<View>(R.id.hintRemove)!!.setOnClickListener(DialogClickListener(0, wm, p))
        v.findViewById<View>(R.id.hintUnitArrow)!!.setOnClickListener(
            ActionClickListener(s, v.findViewById<ImageView>(R.id.hintUnitArrow)!!, inMillis, v.findViewById<TextView>(R.id.hintUnit)!!))
        val lp = params(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        lp.gravity = Gravity.CENTER
        wm.addView(v, lp)
    }

    /** The save window: a name, save (ActionClickListener mode 0) and cancel. */
    fun showSaveWindow() {
        val s = service ?: return
        val wm = windowManager!!
        remove(gestureView)
        val v = LayoutInflater.from(s).inflate(R.layout.save_script, null)
        gestureView = v
        val adapter = RecordAdapter(s, ArrayList<Any?>(), false, null, 16)
        (s as LifecycleOwner).lifecycleScope.launch(Dispatchers.IO) {
            val all = AppDatabase.INSTANCE.recordDao().loadAllRecords()
            withContext(Dispatchers.Main) { (adapter.records as MutableList<Any?>).addAll(all) }
        }
        v.findViewById<View>(R.id.btnSave)!!.setOnClickListener(
            ActionClickListener(v.findViewById<EditText>(R.id.scriptName)!!, s, adapter, wm))
        v.findViewById<View>(R.id.btnCancel)!!.setOnClickListener { remove(v) }
        val lp = params(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        lp.gravity = Gravity.CENTER
        wm.addView(v, lp)
    }

    /** Stops playback, removes every overlay window and lets go of the service, synchronously. */
    @JvmStatic
    fun release(c: Context?) {
        stopPlaying()
        for (v in listOf(toast, savePopupView, hintView, gestureView)) remove(v)
        for (p in pointViews) remove(p)
        for (l in pointLines) remove(l.third)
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
    fun stopFloatService(c: Context) {
        release(c)
        c.startService(Intent(c, FloatWindowService::class.java).setAction("STOP_SERVICE"))
    }
}
