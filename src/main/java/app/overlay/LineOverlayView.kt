/*
 * A full-screen, untouchable overlay that draws the line of a swipe between its two points.
 */
package app.overlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class LineOverlayView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var x1 = 0f
    private var y1 = 0f
    private var x2 = 0f
    private var y2 = 0f

    /**
     * Takes screen-pixel centres of the two points; stroke width is a sixth of the point height,
     * so 120 px gives 20 px.
     */
    fun setLine(x1: Int, y1: Int, x2: Int, y2: Int, pointHeight: Int) {
        this.x1 = x1.toFloat()
        this.y1 = y1.toFloat()
        this.x2 = x2.toFloat()
        this.y2 = y2.toFloat()
        paint.strokeWidth = pointHeight / 6f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Semi-transparent orange (alpha 160 of 255), drawn straight between the stored ends.
        paint.color = Color.argb(160, 255, 152, 0)
        canvas.drawLine(x1, y1, x2, y2, paint)
    }
}
