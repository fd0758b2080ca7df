/*
 * Start destination: shows the app name and a progress bar, and while its view is resumed runs
 * splashLifecycleTask, which after the wait moves on to the dashboard or the premium screen.
 */
package com.talrevio.tech.autotapper2.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.e_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.databinding.SplashBinding
import app.presentation.actions.splashLifecycleTask
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {
    val bindingLazy = lazy(e_2(this, 4))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (bindingLazy.value as SplashBinding).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch { splashLifecycleTask(this@SplashFragment) }
    }
}
