/*
 * A ConstraintLayout that is its own LifecycleOwner: created when built, resumed while attached
 * to a window and destroyed when detached, so LiveData reaches it only while it is on screen.
 */
package app.overlay

import android.content.Context
import android.util.AttributeSet
import androidx.activity.e_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class LifecycleConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), LifecycleOwner {
    private val registry by lazy { e_2(this, 5).invoke() as LifecycleRegistry }
    override val lifecycle: Lifecycle get() = registry

    init {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onDetachedFromWindow() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDetachedFromWindow()
    }
}
