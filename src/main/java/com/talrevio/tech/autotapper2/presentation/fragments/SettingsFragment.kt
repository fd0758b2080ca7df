/*
 * Settings screen that reads delay, cycle and detection values from PreferenceStore into editable
 * fields and connects every control to a listener class. Each listener is told which control it
 * serves by an integer index. The view binding is created lazily by SettingsBinder with index 0,
 * and C registers SettingsBinder with index 1 as the back-key handler. When w builds the view, it
 * sets up the toolbar, a banner ad, toggle buttons, field text, the detection switch tint, popups,
 * save-on-action tasks and text watchers, in that order.
 */
package com.talrevio.tech.autotapper2.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.databinding.SettingsBinding
import app.helpers.PreferenceStore
import app.presentation.actions.AdvancedDetectListener
import app.presentation.actions.DelayTextWatcher
import app.presentation.actions.ProxyClickListener
import app.presentation.actions.SaveSettingsTask
import app.presentation.actions.SettingsBinder
import app.presentation.actions.SettingsClickListener
import app.presentation.actions.SettingsPopupClickListener
import app.ui.listeners.EditorActionListener
import app.ui.util.ViewUtils
import com.google.android.gms.ads.AdSize
import com.talrevio.tech.autotapper2.di.App
import com.powermenu.menu.R

class SettingsFragment : Fragment() {

    /**
     * Start states: auto-stop is off, while swipe, cycle and point editing are on.
     */
    @JvmField
    var isAutoStopEnabled = false
    @JvmField
    var isSwipeEnabled = true
    @JvmField
    var isCycleEnabled = true
    @JvmField
    var isPointEditEnabled = true

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    override fun onResume() {
        super.onResume()
        // Allows the app-open ad to show again.
        App.canShowAppOpenAd = true
        ViewUtils.setBackKeyListener(this, SettingsBinder(this, 1))
    }

    /**
     * SettingsBinder with index 0 creates the binding on first access, so every later access
     * returns the same instance.
     */
    val bindingLazy = lazy(SettingsBinder(this, 0))

    val binding: SettingsBinding
        get() = bindingLazy.value as SettingsBinding


    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding.toolbar.let {
            // Indices 7 and 8 follow on from the 0–6 used for the settings buttons below, so every
            // index of SettingsClickListener is used only once.
            it.btnBack.setOnClickListener(SettingsClickListener(this, 7))
            it.btnMenu.setOnClickListener(SettingsClickListener(this, 8))
        }

        // Requests a large banner for adFrame and passes shimmerLayout along with it.
        App.instance?.adsManager?.loadBanner(
            requireActivity(),
            AdSize.LARGE_BANNER,
            binding.adFrame,
            requireActivity().getString(R.string.BANNER_AD), binding.shimmerLayout
        )

        binding.apply {
            btnAutoStop.setOnClickListener(SettingsClickListener(this@SettingsFragment, 0))
            btnCycle.setOnClickListener(SettingsClickListener(this@SettingsFragment, 1))
            btnSwipe.setOnClickListener(SettingsClickListener(this@SettingsFragment, 2))
            btnPointEdit.setOnClickListener(SettingsClickListener(this@SettingsFragment, 3))
            btnShare.setOnClickListener(SettingsClickListener(this@SettingsFragment, 4))
            btnPrivacy.setOnClickListener(SettingsClickListener(this@SettingsFragment, 5))
            btnRateUs.setOnClickListener(SettingsClickListener(this@SettingsFragment, 6))

            // Defaults are 200 for the point delay, 0 for the swipe delay and cycle, and true for
            // infinite. If preferences is null, each as cast throws, so the store must be ready
            // before this view is built.
            var delayInPoints =
                PreferenceStore.preferences?.getLong("delayInPoints", 200L) as Long
            val delaySwipe = PreferenceStore.preferences?.getLong("delaySwipe", 0L) as Long
            val cycle = PreferenceStore.preferences?.getLong("cycle", 0L) as Long
            val isInfinite = PreferenceStore.preferences?.getBoolean("isInfinite", true) as Boolean

            if (isInfinite) {
                tvCycleMode.setText("Infinitely")
            } else {
                tvCycleMode.setText("Milliseconds")
            }
            // Values below 100 are treated as seconds and shown in milliseconds
            if (delayInPoints < 100L) {
                // For example, a stored 5 is shown as 5000, while the default 200 stays 200.
                delayInPoints *= 1000
            }
            etPointsDelay.setText(delayInPoints.toString())
            etSwipeDelay.setText(
                (if (delaySwipe < 100L) delaySwipe * 1000 else delaySwipe).toString()
            )
            if (!isInfinite) {
                // In infinite mode the repeat field keeps its layout text; otherwise a stored 3 is
                // shown as 3000.
                cycleInput.setText((if (cycle < 100L) 1000 * cycle else cycle).toString())
            }

            // Inside apply, this is the binding, so these listeners receive the views rather than
            // the fragment.
            delayUnitLabel.setOnClickListener(ProxyClickListener(this, 0))
            swipeUnitLabel.setOnClickListener(ProxyClickListener(this, 1))
            tvCycleMode.setOnClickListener(ProxyClickListener(this, 2))

            val advancedDetection =
                PreferenceStore.preferences?.getBoolean("advancedDetection", true) as Boolean
            switchAdvancedDetection.isChecked = advancedDetection

            switchAdvancedDetection.setOnCheckedChangeListener(
                AdvancedDetectListener(this, this@SettingsFragment)
            )


            // The tint is set once, from the stored value: a grey track when the switch is on and
            // a white one when it is off, with the thumb always apptheme.
            if (switchAdvancedDetection.isChecked) {
                switchAdvancedDetection.trackTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.grey)
                switchAdvancedDetection.thumbTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.apptheme)
            } else {
                switchAdvancedDetection.trackTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.white)
                switchAdvancedDetection.thumbTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.apptheme)
            }

            // Popup indices are 0 for the point delay, 1 for the repeat cycle and 2 for the swipe
            // delay.
            popupPointsDelay.setOnClickListener(SettingsPopupClickListener(
                this@SettingsFragment,
                this,
                0
            ))
            popupRepeatCycle.setOnClickListener(SettingsPopupClickListener(
                this@SettingsFragment,
                this,
                1
            ))
            popupSwipeDelay.setOnClickListener(SettingsPopupClickListener(
                this@SettingsFragment,
                this,
                2
            ))

            etPointsDelay.setOnEditorActionListener(
                EditorActionListener(
                    SaveSettingsTask(
                        0,
                        this,
                        this@SettingsFragment
                    )
                )
            )

            cycleInput.setOnEditorActionListener(
                EditorActionListener(
                    SaveSettingsTask(
                        1,
                        this,
                        this@SettingsFragment
                    )
                )
            )

            etSwipeDelay.setOnEditorActionListener(
                EditorActionListener(
                    SaveSettingsTask(
                        2,
                        this,
                        this@SettingsFragment
                    )
                )
            )

            // Watcher indices follow a different order: here 1 is the swipe delay and 2 the repeat
            // cycle, unlike the popup and save indices.
            etPointsDelay.addTextChangedListener(DelayTextWatcher(this@SettingsFragment, 0))
            etSwipeDelay.addTextChangedListener(DelayTextWatcher(this@SettingsFragment, 1))
            cycleInput.addTextChangedListener(DelayTextWatcher(this@SettingsFragment, 2))
        }
        // Returns the root of the same lazily created binding that all the listeners hold.
        return binding.root
    }
}
