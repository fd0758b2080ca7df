/*
 * Each call maps the integer kind to a value fetched at that moment: the accessibility manager, a
 * private preferences file, a new DefaultConfig or the window manager.
 */
package app.presentation.actions

import android.content.Context
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import json.DefaultConfig
import com.talrevio.tech.autotapper2.di.App

class SystemServiceProvider(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Kinds 0 and 1 give Unit, not null; any unlisted kind, such as 7, falls through to the
        // window manager.
        0 -> Unit
        1 -> Unit
        2 -> App.instance?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        3 -> App.instance?.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        4 -> DefaultConfig()
        else -> App.instance?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
