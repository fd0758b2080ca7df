/*
 * Builds a Handler whose messages are posted asynchronously, so they are not held back by
 * synchronization barriers. On API 28 and later it calls the public factory by reflection; below
 * that it tries the three-argument constructor whose boolean asks for async and otherwise falls
 * back to an ordinary Handler. When the class loads, the companion init tries to wrap a
 * main-looper handler in a HandlerDispatcher.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

abstract class MainHandlers {
    companion object {
        @Volatile
        private var choreographer: Choreographer? = null

        init {
            // A failure while creating the main-thread handler leaves the dispatcher null
            val mainDispatcher: HandlerDispatcher? =
                runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
                    .getOrElse { null }
        }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createHandler(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= 28) {
                // createAsync is static, so invoke gets a null receiver; any reflection failure
                // here propagates to the caller.
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            } else try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // Passes a null callback and true for the async flag.
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Only a missing constructor leads here, and this handler is synchronous; other
                // reflection errors are thrown.
                Handler(looper)
            }
        }
    }

}
