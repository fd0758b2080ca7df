/*
 * The floating control panel: play/stop, add point, add swipe, save, settings and close. The play
 * label follows FloatOverlayManager.isPlaying.
 */
package app.overlay

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.util.ViewUtils
import com.powermenu.menu.R
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity

class FloatPanelView(context: Context) : LifecycleConstraintLayout(context, null) {

    init {
        LayoutInflater.from(context).inflate(R.layout.float_panel, this, true)
        val play = findViewById<TextView>(R.id.panelPlay)!!
        FloatOverlayManager.isPlaying.observe(this, Observer { play.text = if (it) "Stop" else "Play" })
        play.setOnClickListener {
            if (FloatOverlayManager.isPlaying.value == true) FloatOverlayManager.stopPlaying() else FloatOverlayManager.play()
        }
        findViewById<TextView>(R.id.panelAdd)!!.setOnClickListener { FloatOverlayManager.addPoint() }
        findViewById<TextView>(R.id.panelSwipe)!!.setOnClickListener { FloatOverlayManager.addSwipe() }
        findViewById<TextView>(R.id.panelSave)!!.setOnClickListener { FloatOverlayManager.showSaveWindow() }
        findViewById<TextView>(R.id.panelSettings)!!.setOnClickListener {
            context.startActivity(Intent(context, MainActivity::class.java)
                .putExtra("goToSettings", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        findViewById<TextView>(R.id.panelClose)!!.setOnClickListener {
            FloatOverlayManager.stopFloatService(context)
            // A connected screen on display follows the closed overlay back to the dashboard.
            connectedFragment?.takeIf { it.isResumed }?.let {
                ViewUtils.navigateSafely(it, R.id.action_connectedFragment_to_dashboardFragment, R.id.connectedFragment, null)
            }
        }
    }

    companion object {
        /** The connected screen last created (ConnectedFragment sets it; it is kept until replaced). */
        @JvmField var connectedFragment: Fragment? = null
    }
}
