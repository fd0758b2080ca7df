/*
 * Shows one tap point as a draggable overlay window and keeps its window position, its label and
 * the lines to neighbouring gesture points in step with the finger. Two LiveData values drive the
 * view: number sets the label, shown as number plus one, and the params observer passes each new
 * layout to the WindowManager. onTouchEvent records the grab offset on down. On each move it
 * rewrites params and redraws any line to the next or previous point in
 * FloatOverlayManager.pointViews. On an up without a move it opens a popup to edit the point's
 * delay or remove the point. params must hold a value before getCenterPoint is called, since it
 * dereferences params without a check.
 */
package app.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.helpers.DisplayUtil
import logging.AppLog
import app.ui.util.ViewUtils
import com.talrevio.tech.autotapper2.data.local.db.PointConfig
import com.powermenu.menu.R
import app.databinding.PointBinding

/**
 * pointConfig is held by reference: updatePosition writes its x and y, and the popup's submit
 * writes its delayMs.
 */
class PointOverlayView(context: Context, val pointConfig: PointConfig) : LifecycleConstraintLayout(context, null) {

    /**
     * Zero-based index; the label shows it plus one, so the default 0 reads as 1.
     */
    var number = MutableLiveData(DEFAULT_VALUE)
    /**
     * Empty until set, and the observer skips null. The view must already be added to the
     * WindowManager before a value is posted, since updateViewLayout on a view that isn't attached
     * throws.
     */
    var params = MutableLiveData<WindowManager.LayoutParams>()

    /**
     * Finger position inside the view at ACTION_DOWN. It is subtracted on each move so the same
     * spot stays under the finger instead of the view's top-left corner jumping to it.
     */
    var touchOffsetX = 0f
    var touchOffsetY = 0f
    /**
     * Last move position in screen coordinates, with the status bar already taken out.
     */
    var rawX = 0f
    var rawY = 0f
    /**
     * Set by any ACTION_MOVE. ACTION_UP uses it to tell a tap from a drag, so a single move event
     * suppresses the popup.
     */
    var dragging = false
    /**
     * Looked up on first use rather than at construction.
     */
    private val windowManagerLazy = lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    private val windowManager get() = windowManagerLazy.value

    /**
     * Inflated with attachToRoot false and then added by hand, so the binding wraps that single
     * added child.
     */
    @JvmField val binding: PointBinding = PointBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.point, this, false).also { addView(it) }
    )

    init {
        // With this view as the lifecycle owner, updates are delivered only while its lifecycle is
        // at least started.
        number.observe(this, Observer {
            binding.numberText.text = (number.value!! + 1).toString()
        })


        // Every write to params, including each drag step, becomes one updateViewLayout call.
        params.observe(this, Observer {
            if (params.value == null) return@Observer
            AppLog.log("params: ${params.value?.x} ${params.value?.y}")
            windowManager.updateViewLayout(this, params.value!!)
        })
    }


    /**
     * Gives the centre in screen coordinates, adding the status bar height back to params.y.
     * Example: params (480, 710), a view 80 by 80 and a 60 px status bar give (520, 810).
     * In landscape the height goes back to params.x instead, the axis the drag took it from.
     */
    fun getCenterPoint(): Point {
        if (!DisplayUtil.isPortrait())
            return Point(
                params.value!!.x + DisplayUtil.getStatusBarHeight() + width / 2,
                params.value!!.y + height / 2
            )
        return Point(
            params.value!!.x + width / 2,
            params.value!!.y + DisplayUtil.getStatusBarHeight() + height / 2
        )
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x
        val y = event?.y
        val rawX = event?.rawX
        val rawY = event?.rawY
        AppLog.log("x: $x,y: $y,rawX: $rawX,rawY: $rawY, event: $event")


        // A null event matches no branch and goes straight to the superclass.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                ViewUtils.logValue("down", this, "AutoTapperLogs")
                touchOffsetX = event.x
                touchOffsetY = event.y
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                ViewUtils.logValue("move", this, "AutoTapperLogs")
                this.rawX = event.rawX
                this.rawY = event.rawY
                dragging = true
                // Take the status bar out of the axis it occupies: the top in portrait,
                // the side in landscape
                if (DisplayUtil.isPortrait())
                    this.rawY -= DisplayUtil.getStatusBarHeight()
                else
                    this.rawX -= DisplayUtil.getStatusBarHeight()
                // Example: a grab offset of (20, 30), a move to raw (500, 800) and a 60 px status
                // bar in portrait give params (480, 710).
                params.value?.x = (this.rawX - touchOffsetX).toInt()
                params.value?.y = (this.rawY - touchOffsetY).toInt()
                params.value = params.value
                AppLog.log("x: ${params.value?.x}, y: ${params.value?.y}")

                // A gesture start point redraws the line to the point after it in pointViews. The
                // line's ends are the two views' centres in window coordinates, without the status
                // bar height that getCenterPoint adds.
                if (pointConfig.isGesture) {
                    val index = FloatOverlayManager.pointViews.indexOf(this)

                    // The last point in the list has no successor, so no line is redrawn for it.
                    if (index != -1 && index < FloatOverlayManager.pointViews.size - 1) {
                        val pointView = FloatOverlayManager.pointViews[index + 1] as PointOverlayView
                        val pointLine = FloatOverlayManager.findPointLine(this, pointView)
                        pointLine?.let {

                            val originX = params.value?.x?.toFloat()?.plus(width / 2) ?: 0f
                            val originY = params.value?.y?.toFloat()?.plus(height / 2) ?: 0f
                            val toX = pointView.params.value?.x?.toFloat()?.plus(pointView.width / 2) ?: 0f
                            val toY = pointView.params.value?.y?.toFloat()?.plus(pointView.height / 2) ?: 0f

                            (it.second as LineOverlayView).setLine(
                                originX.toInt(),
                                originY.toInt(),
                                toX.toInt(),
                                toY.toInt(),
                                height
                            )

                            it.first.params.value = it.first.params.value
                        }

                    }
                }
                // The mirror case: a point that follows a gesture point redraws the line from its
                // predecessor. The predecessor's centre is the origin, and the predecessor's
                // height is passed.
                if (pointConfig.isNextToGesture) {
                    val index = FloatOverlayManager.pointViews.indexOf(this)

                    if (index != -1 && index > 0) {
                        val pointView = FloatOverlayManager.pointViews[index - 1] as PointOverlayView
                        val pointLine = FloatOverlayManager.findPointLine(pointView, this)
                        pointLine?.let {

                            val originX = pointView.params.value?.x?.toFloat()?.plus(pointView.width / 2) ?: 0f
                            val originY = pointView.params.value?.y?.toFloat()?.plus(pointView.height / 2) ?: 0f
                            val toX = params.value?.x?.toFloat()?.plus(width / 2) ?: 0f
                            val toY = params.value?.y?.toFloat()?.plus(height / 2) ?: 0f

                            (it.second as LineOverlayView).setLine(
                                originX.toInt(),
                                originY.toInt(),
                                toX.toInt(),
                                toY.toInt(),
                                pointView.height
                            )

                            it.first.params.value = it.first.params.value
                        }

                    }
                }
            }

            // Only a tap on a plain point opens the popup; taps on gesture points and on the
            // points that follow them do nothing here.
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    AppLog.log("Point clicked.")

                    if (!pointConfig.isGesture && !pointConfig.isNextToGesture) {
                        // Unit flag shared by the spinner and submit listeners below, so each new
                        // popup starts in milliseconds.
                        var inMilliseconds = true
                        // The popup is refused while playback runs, and a toast says so instead.
                        if (FloatOverlayManager.isPlaying.value == true) {
                            AppLog.log("It's playing, showing save popup window at this time isn't allowed.")
                            FloatOverlayManager.showToast(
                                context,
                                "It's playing, showing save popup window at this time isn't allowed. "
                            )
                        } else {
                            val shownPopup = FloatOverlayManager.savePopupView
                            // Only one popup at a time: a popup still attached to a window blocks
                            // a new one, while a removed popup is replaced by a fresh inflation.
                            if (shownPopup != null && shownPopup.isAttachedToWindow) {
                                AppLog.log("It's already shown.")
                            } else {
                                FloatOverlayManager.savePopupView =
                                    LayoutInflater.from(context).inflate(R.layout.single_click_on_point, null)
                                AppLog.log("Show SavePopupWindow")
                                val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                                // TYPE_ACCESSIBILITY_OVERLAY windows can be added only through a
                                // running accessibility service's context. MATCH_PARENT width with
                                // CENTER gravity places the popup across the middle of the screen.
                                val popupParams = WindowManager.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                                    PixelFormat.TRANSLUCENT
                                )
                                popupParams.gravity = Gravity.CENTER
                                val editText = FloatOverlayManager.savePopupView?.findViewById<EditText>(R.id.editText)
                                val secondsView = FloatOverlayManager.savePopupView?.findViewById<TextView>(R.id.seconds)
                                val spinnerView = FloatOverlayManager.savePopupView?.findViewById<ImageView>(R.id.spinner)
                                val submitView = FloatOverlayManager.savePopupView?.findViewById<CardView>(R.id.msubmitOutLayout)
                                val cancelView = FloatOverlayManager.savePopupView?.findViewById<CardView>(R.id.mcancelOutLayout)
                                val imageView = FloatOverlayManager.savePopupView?.findViewById<ImageView>(R.id.imageView)
                                val removePointView = FloatOverlayManager.savePopupView?.findViewById<TextView>(R.id.removePoint)
                                val deleteView = FloatOverlayManager.savePopupView?.findViewById<ImageView>(R.id.delete)

                                // The delete icon only toggles the remove text. Tapping that text
                                // closes the popup first and then removes the point.
                                deleteView?.setOnClickListener {
                                    removePointView?.visibility =
                                        if (removePointView?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                                }
                                removePointView?.setOnClickListener {
                                    manager.removeView(FloatOverlayManager.savePopupView)
                                    FloatOverlayManager.removePoint(this)
                                }
                                imageView?.imageTintList = ContextCompat.getColorStateList(context, R.color.white)
                                cancelView?.setOnClickListener {
                                    manager.removeView(FloatOverlayManager.savePopupView)
                                }
                                submitView?.setOnClickListener {
                                    // Input that is empty or not a whole number leaves delayMs
                                    // unchanged but still closes the popup. Example: 2 entered in
                                    // seconds mode stores 2000.
                                    val value = editText?.text?.toString()?.toLongOrNull()
                                    if (value != null) {
                                        pointConfig.delayMs = if (inMilliseconds) value else value * 1000
                                    }
                                    manager.removeView(FloatOverlayManager.savePopupView)
                                }
                                if (editText != null) {
                                    editText.isFocusable = true
                                    editText.isClickable = true
                                    // Prefilled with the stored delay, which is in milliseconds
                                    // and matches the popup's starting unit.
                                    editText.setText(pointConfig.delayMs.toString())
                                    editText.setOnClickListener {
                                        editText.requestFocus()
                                        val inputManager =
                                            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                                    }
                                }
                                editText?.addTextChangedListener(EmptyTextWatcher())
                                // Tapping the unit label forwards to the spinner, so both toggle
                                // the unit.
                                secondsView?.setOnClickListener {
                                    spinnerView?.performClick()
                                }
                                spinnerView?.setOnClickListener {
                                    // Toggling changes only how submit reads the typed number; the
                                    // text in the field is not converted.
                                    inMilliseconds = !inMilliseconds
                                    secondsView?.text = if (inMilliseconds) "ms" else "s"
                                }
                                manager.addView(FloatOverlayManager.savePopupView, popupParams)
                            }
                        }
                    }
                }
                // Reset here as well as on down, so the next touch starts as a tap.
                dragging = false
            }

        }


        // Moves and the up arrive only if the superclass claims ACTION_DOWN, which depends on this
        // view being clickable.
        return super.onTouchEvent(event)
    }


    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun updatePosition(x: PointOverlayView, params: WindowManager.LayoutParams) {
            x.pointConfig.x = params.x
            x.pointConfig.y = params.y

            x.windowManager.updateViewLayout(x, params)
        }
    }
}
