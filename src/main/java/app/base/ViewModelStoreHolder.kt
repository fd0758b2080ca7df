/*
 * Base of FloatWindowService: an AccessibilityService that is also a LifecycleOwner and a
 * ViewModelStoreOwner, its lifecycle driven by a ServiceLifecycleDispatcher.
 */
package app.base

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import androidx.activity.e_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Ties the service's lifecycle to a ServiceLifecycleDispatcher so observers see create, start and
 * destroy. It keeps one ViewModelStore for the service's whole life.
 */
abstract class ViewModelStoreHolder : AccessibilityService(), LifecycleOwner, ViewModelStoreOwner {
    /**
     * Built lazily on first use, which is onCreate unless lifecycle is read earlier; the result is
     * cast to ServiceLifecycleDispatcher.
     */
    private val dispatcher by lazy { e_2(this, 7).invoke() as ServiceLifecycleDispatcher }
    override val lifecycle: Lifecycle get() = dispatcher.lifecycle
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onServiceConnected() {
        // A system bind of the accessibility service and a start command both report ON_START,
        // each before super runs.
        dispatcher.onServicePreSuperOnStart()
        super.onServiceConnected()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        dispatcher.onServicePreSuperOnStart()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        dispatcher.onServicePreSuperOnDestroy()
        // The store is cleared after the destroy events are dispatched and before super, so each
        // ViewModel's onCleared runs while the service still exists.
        viewModelStore.clear()
        super.onDestroy()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}
}
