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

import f9.i_2;

import g9.j_2;

import j6.e_2;

import java.util.Iterator;
import java.util.List;

import l1.f0_2;
import l1.w_2;

import n0.c0_2;
import n0.d0_2;
import n0.i2_2;
import n0.j2_2;
import n0.k2_2;

import oa.k_2;

import z6.c_2;

public final class MainActivity extends BaseMainActivity {

    public static Context appContext;
    /**
     * Static, so every instance and every observer such as SavedScriptsFragment shares one value,
     * and it holds Boolean.FALSE rather than null before anything posts to it.
     */
    public static final MutableLiveData<Boolean> stateFlag = new MutableLiveData<>(Boolean.FALSE);
    public final i_2 bindingLazy;
    public final i_2 navControllerLazy;

    /**
     * Both suppliers get this activity and differ only by index, 0 and 1; onCreate casts
     * bindingLazy's value to ActivityMainBinding and navControllerLazy's value to w_2.
     */
    public MainActivity() {
        this.bindingLazy = new i_2(new MainActivitySupplier(this, 0));
        this.navControllerLazy = new i_2(new MainActivitySupplier(this, 1));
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
        c_2 overlayContext3 = new c_2(0);
        int sdkInt3 = Build.VERSION.SDK_INT;
        // The SDK test is made twice with the same sdkInt3: here it picks what goes into
        // overlayContext3.b, and below it picks the controller that receives overlayContext3, so
        // the two choices always agree.
        if (sdkInt3 >= 30) {
            d0_2 insetsControllerCompat3 = new d0_2(decorView3);
            insetsControllerCompat3.d = decorView3;
            overlayContext3.b = insetsControllerCompat3;
        } else {
            overlayContext3.b = new c0_2(decorView3);
        }
        e_2 insetsController3;
        // On API 30 and above the controller wraps the platform controller from
        // getInsetsController(); API 26 to 29 get one implementation and older releases another,
        // each built from the window and overlayContext3.
        if (sdkInt3 >= 30) {
            k2_2 controllerApi30 = new k2_2(window3.getInsetsController(), overlayContext3);
            insetsController3 = controllerApi30;
            controllerApi30.f = window3;
        } else {
            insetsController3 = sdkInt3 >= 26 ? new j2_2(window3, overlayContext3) : new i2_2(window3, overlayContext3);
        }
        insetsController3.w(false);

        // Navigation bar icons: light appearance off
        Window window4 = getWindow();
        // Rebuilt the same way as the status bar block; only the final call differs, v instead of
        // w.
        View decorView4 = getWindow().getDecorView();
        c_2 overlayContext4 = new c_2(0);
        int sdkInt4 = Build.VERSION.SDK_INT;
        if (sdkInt4 >= 30) {
            d0_2 insetsControllerCompat4 = new d0_2(decorView4);
            insetsControllerCompat4.d = decorView4;
            overlayContext4.b = insetsControllerCompat4;
        } else {
            overlayContext4.b = new c0_2(decorView4);
        }
        e_2 insetsController4;
        if (sdkInt4 >= 30) {
            k2_2 controllerApi30 = new k2_2(window4.getInsetsController(), overlayContext4);
            insetsController4 = controllerApi30;
            controllerApi30.f = window4;
        } else {
            insetsController4 = sdkInt4 >= 26 ? new j2_2(window4, overlayContext4) : new i2_2(window4, overlayContext4);
        }
        insetsController4.v(false);

        Intent intent = getIntent();
        // Only the presence of the extra matters; its value is never read.
        if (intent != null && intent.hasExtra("goToSettings")) {
            // When g() returns null, num is null and the navigation still runs; it is skipped only
            // when the current destination id j already equals settingsFragment, so a repeat
            // request while on settings does not navigate again.
            f0_2 navDestination = ((w_2) navControllerLazy.getValue()).g();
            Integer num = navDestination != null ? navDestination.j : null;
            if (num == null || num.intValue() != R.id.settingsFragment) {
                ((w_2) navControllerLazy.getValue()).m(R.id.settingsFragment, null);
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Checks the intent passed in here, not getIntent(), with the same settings test as
        // onCreate.
        if (intent != null && intent.hasExtra("goToSettings")) {
            f0_2 navDestination = ((w_2) navControllerLazy.getValue()).g();
            Integer num = navDestination != null ? navDestination.j : null;
            if (num == null || num.intValue() != R.id.settingsFragment) {
                ((w_2) navControllerLazy.getValue()).m(R.id.settingsFragment, null);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the task starts again each time the activity comes back to the
        // front.
        j_2.V(k_2.v(this), null, new MainActivityResumeTask(2, null), 3);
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
