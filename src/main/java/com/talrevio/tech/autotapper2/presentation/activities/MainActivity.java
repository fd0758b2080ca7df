/*
 * Single activity that hosts the app's fragments. onCreate sets the binding root as content,
 * paints the status and navigation bars with the background colour and turns off the light icon
 * appearance on both. When the launching intent carries a "goToSettings" extra, it then moves to
 * the settings destination. onNewIntent repeats that check for intents sent to an existing
 * instance, and onResume starts a MainActivityResumeTask. The static stateFlag, which starts at
 * false, is observed by SavedScriptsFragment.
 */
package com.talrevio.tech.autotapper2.presentation.activities;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import app.databinding.ActivityMainBinding;
import app.main.BaseMainActivity;
import app.main.MainActivityResumeTask;
import app.main.MainActivitySupplier;

import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.service.FloatWindowService;
import com.powermenu.menu.R;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.Iterator;
import java.util.List;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.core.view.WindowCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public final class MainActivity extends BaseMainActivity {

    public static Context appContext;
    /**
     * Static, so every instance and every observer such as SavedScriptsFragment shares one value,
     * and it holds Boolean.FALSE rather than null before anything posts to it.
     */
    public static final MutableLiveData<Boolean> stateFlag = new MutableLiveData<>(Boolean.FALSE);
    public final Lazy bindingLazy;
    public final Lazy navControllerLazy;

    /**
     * Both suppliers get this activity and differ only by index, 0 and 1; onCreate casts
     * bindingLazy's value to ActivityMainBinding and navControllerLazy's value to w_2.
     */
    public MainActivity() {
        this.bindingLazy = LazyKt.lazy(new MainActivitySupplier(this, 0));
        this.navControllerLazy = LazyKt.lazy(new MainActivitySupplier(this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(((ActivityMainBinding) bindingLazy.getValue()).getRoot());

        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.background_color));
        Window window2 = getWindow();
        window2.setNavigationBarColor(ContextCompat.getColor(this, R.color.background_color));

        // Status bar icons: light appearance off
        Window window3 = getWindow();
        View decorView3 = getWindow().getDecorView();
        int sdkInt3 = Build.VERSION.SDK_INT;
        WindowCompat.getInsetsController(window3, decorView3).setAppearanceLightStatusBars(false);

        // Navigation bar icons: light appearance off
        Window window4 = getWindow();
        // Rebuilt the same way as the status bar block; only the final call differs, v instead of
        // w.
        View decorView4 = getWindow().getDecorView();
        int sdkInt4 = Build.VERSION.SDK_INT;
        WindowCompat.getInsetsController(window4, decorView4).setAppearanceLightNavigationBars(false);

        Intent intent = getIntent();
        // Only the presence of the extra matters; its value is never read.
        if (intent != null && intent.hasExtra("goToSettings")) {
            // When g() returns null, num is null and the navigation still runs; it is skipped only
            // when the current destination id j already equals settingsFragment, so a repeat
            // request while on settings does not navigate again.
            NavDestination navDestination = ((NavController) navControllerLazy.getValue()).getCurrentDestination();
            Integer num = navDestination != null ? navDestination.getId() : null;
            if (num == null || num.intValue() != R.id.settingsFragment) {
                ((NavController) navControllerLazy.getValue()).navigate(R.id.settingsFragment, null);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checks the intent passed in here, not getIntent(), with the same settings test as
        // onCreate.
        if (intent != null && intent.hasExtra("goToSettings")) {
            NavDestination navDestination = ((NavController) navControllerLazy.getValue()).getCurrentDestination();
            Integer num = navDestination != null ? navDestination.getId() : null;
            if (num == null || num.intValue() != R.id.settingsFragment) {
                ((NavController) navControllerLazy.getValue()).navigate(R.id.settingsFragment, null);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the task starts again each time the activity comes back to the
        // front.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityResumeTask(2, null));
    }

    static {
        // Looks for a running FloatWindowService; the result is not stored.
        Context context = App.instance;
        // Runs once, when the class is first loaded, and reads App.instance at that moment; a null
        // ActivityManager or service list skips the loop.
        Context applicationContext = context.getApplicationContext();
        ActivityManager activityManager = (ActivityManager) applicationContext.getSystemService("activity");
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager != null ? activityManager.getRunningServices(Integer.MAX_VALUE) : null;
        if (runningServices != null) {
            Iterator<ActivityManager.RunningServiceInfo> it = runningServices.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (FloatWindowService.class.getName().equals(it.next().service.getClassName())) {
                    break;
                }
            }
        }
    }
}
