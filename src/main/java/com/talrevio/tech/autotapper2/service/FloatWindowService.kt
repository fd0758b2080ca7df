/*
 * Runs the floating auto-clicker panel as a foreground service. Each start command either tears
 * down the service and overlay when the action is STOP_SERVICE, or moves the service to the
 * foreground with a notification and then asks FloatOverlayManager to show the panel. The
 * notification is rebuilt on every start, and its PendingIntent launches MainActivity. Both the
 * stop path and onServiceConnected release the overlay through FloatOverlayManager.
 */
package com.talrevio.tech.autotapper2.service

import android.app.Notification
import android.app.Service
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.base.ViewModelStoreHolder
import logging.AppLog
import app.overlay.FloatOverlayManager
import app.ui.util.ViewUtils.logValue
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity
import com.powermenu.menu.R
import androidx.core.app.NotificationCompat

class FloatWindowService : ViewModelStoreHolder(), LifecycleEventObserver {


    /**
     * The same id is used on every start, so repeated foreground calls replace one notification
     * instead of stacking new ones.
     */
    val notificationId = 1241
    /**
     * Only logs the event and changes no state.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppLog.log("source = [${source}], event = [${event}]")
    }

    override fun onDestroy() {
        Log.d("TAG", "onDestroy:called ")
        super.onDestroy()
        stopSelf()
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        AppLog.log("onServiceConnected, automatically launch MainActivity to save the user's time.")
        // Releases whatever overlay FloatOverlayManager holds; nothing here starts an activity.
        FloatOverlayManager.release(this)
    }

    fun createNotification(): Notification {
        // Notification channels exist only from Android O onward, so older levels skip channel
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("step_counting_channel", "Auto Clicker", NotificationManager.IMPORTANCE_LOW)
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions; request code 0
        // lets repeated starts share one PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, MainActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, "step_counting_channel")
        builder.setContentTitle("Auto Clicker")
        builder.setContentText("auto clicker")
        builder.setSmallIcon(R.mipmap.ic_launcher_round)
        builder.setAutoCancel(true)
        builder.setOngoing(false)
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()

        return notification
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logValue(intent?.action.toString(), this, "AutoTapperLogs")
        logValue("mStartService", this, "AutoTapperLogs")

        // Returning START_NOT_STICKY keeps the system from recreating the service after this stop,
        // and it skips the foreground and panel steps below.
        if (intent?.action == "STOP_SERVICE") {
            logValue("stopping service", this, "AutoTapperLogs")
            stopSelf()
            stopForeground(true)
            FloatOverlayManager.release(this)
            return START_NOT_STICKY
        }


        val sdkVersion = Build.VERSION.SDK_INT
        // The foreground call depends on the API level: 29 to 33 use one helper, and 34 and above
        // use another inside a try. For example, on SDK 34 an exception there is dropped and the
        // panel is still shown. Below 29, startForeground is called directly.
        if (sdkVersion in 29..33) {
            startForeground(
                this,
                notificationId,
                createNotification()
            )
            logValue("mStartServices", this, "AutoTapperLogs")

        } else if (sdkVersion > 33) {
            try {
                startForeground(
                    this,
                    notificationId,
                    createNotification()
                )
            } catch (e: Exception) {
            }
        } else {
            startForeground(notificationId,
                createNotification())
        }

        // Any isSingle extra, whatever its value, selects showFloatPanelAndAdd. A null intent or a
        // missing extra falls back to showFloatPanel.
        if (intent != null && intent.hasExtra("isSingle")) {
            try {
                FloatOverlayManager.showFloatPanelAndAdd(this)
            } catch (e: Exception) {
                // If the overlay is not yet registered, the call throws, and the exception is
                // logged here rather than rethrown.
                logValue("service not yet registered", this, "AutoTapperLogs")
            }
        } else {
            try {
                FloatOverlayManager.showFloatPanel(this)
            } catch (e: Exception) {
                logValue("service not yet registered", this, "AutoTapperLogs")
            }
        }
        // Commands other than stop take their restart mode from the superclass.
        return super.onStartCommand(intent, flags, startId)
    }

    /** Moves the given service to the foreground with the notification. */
    private fun startForeground(service: Service, id: Int, notification: Notification) =
        service.startForeground(id, notification)
}
