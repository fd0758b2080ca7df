/*
 * Application class that sets up process-wide state and decides when an app-open ad may be shown.
 * onCreate publishes the app in the static instance, reads the stored premium flag, installs
 * CrashHandler as the default uncaught-exception handler, registers for activity callbacks and
 * creates the AppOpenAdManager. Each activity start records the current activity unless an
 * app-open ad is on screen. The ON_START handler then uses that recorded activity and offers an ad
 * only when it is a MainActivity, canShowAppOpenAd is true and the user is not premium.
 */
package com.talrevio.tech.autotapper2.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import config.AdConfig;

import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;

import lang.Preconditions;

import base.AppOpenAdManager;
import base.BaseApplication;

import callback.ShowAdCallback;

import app.monetization.AppSettings;
import app.monetization.BillingManager;
import app.monetization.InterstitialLoader;

import crash.CrashHandler;

public final class App extends BaseApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Must be true for onMoveToForeground to offer an ad; it starts as false.
     */
    public static boolean canShowAppOpenAd;
    public static AdConfig adConfig;
    /**
     * Assigned at the very start of onCreate, before any other setup runs.
     */
    public static App instance;
    public static boolean isAdsEnabled = true;
    /**
     * Loaded once in onCreate from the stored preference; while it is true, onMoveToForeground
     * never offers the app-open ad.
     */
    public static boolean isPremium;
    public static boolean hasShownSplash;
    public AppSettings preferenceManager;
    public InterstitialLoader adsManager;
    public BillingManager billingManagerV5;
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;
    public final String logTag;

    public App() {
        logTag = "AppClassLogger";
    }

    /**
     * Throws instead of returning null when adsManager has not been assigned; getPreferenceManager
     * below does the same for its field.
     */
    public final InterstitialLoader getAdsManager() {
        InterstitialLoader adsManager = this.adsManager;
        if (adsManager == null) {
            Preconditions.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        return adsManager;
    }

    public final AppSettings getPreferenceManager() {
        AppSettings preferenceManager = this.preferenceManager;
        if (preferenceManager == null) {
            Preconditions.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
        return preferenceManager;
    }

    @Override
    public final void onCreate() {
        // Set before super.onCreate, so instance is already non-null while the base class starts
        // up and during the premium lookup below.
        instance = this;
        super.onCreate();
        preferenceManager = new AppSettings(this);
        adsManager = new InterstitialLoader();
        billingManagerV5 = new BillingManager();
        billingManagerV5.startConnection();
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager(this);
        App app = instance;
        // Reads IS_APP_PREMIUM with a default of false, so a user with no stored value counts as
        // not premium. getPreferenceManager throws if preferenceManager is still unset at this
        // point.
        isPremium = app != null ? app.getPreferenceManager().prefs.getBoolean("IS_APP_PREMIUM", false) : false;
        App.instance = this;
        // From here on, any uncaught exception on a thread that has no handler of its own goes to
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager(this);
    }

    /**
     * Only onActivityStarted does real work; the other activity callbacks just check their
     * arguments for null.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Preconditions.checkNotNullParameter(activity, "activity");
        Preconditions.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
        // Activities that start while an app-open ad is showing are not recorded, so
        // currentActivity keeps the screen that was active before the ad.
        AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
        if (appOpenAdManager == null) {
            Preconditions.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        } else if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Preconditions.checkNotNullParameter(activity, "activity");
    }

    /**
     * Handler for the ON_START lifecycle event. It throws if no activity has started yet, because
     * currentActivity is still unset.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        Activity activity = this.currentActivity;
        if (activity == null) {
            Preconditions.throwUninitializedPropertyAccessException("currentActivity");
            throw null;
        } else if (activity instanceof MainActivity) {
            if (canShowAppOpenAd && !isPremium) {
                AppOpenAdManager appOpenAdManager = this.appOpenAdManager;
                if (appOpenAdManager != null) {
                    if (activity != null) {
                        // A new ShowAdCallback is passed on every attempt; whether an ad actually
                        // appears is left to showAdIfAvailable.
                        appOpenAdManager.showAdIfAvailable(activity, new ShowAdCallback());
                    } else {
                        Preconditions.throwUninitializedPropertyAccessException("currentActivity");
                        throw null;
                    }
                } else {
                    Preconditions.throwUninitializedPropertyAccessException("appOpenAdManager");
                    throw null;
                }
            }
        }
    }
}
