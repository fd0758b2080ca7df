package com.talrevio.tech.autotapper2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Issue 2: the app starts from its launcher activity on the splash screen; a non-premium user then reaches the premium screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenPremiumForNonPremiumUser() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertSame(ctx, App.instance);
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
            assertEquals("splashFragment", LaunchApp.destination(c.get()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals("premiumFragment", LaunchApp.destination(c.get()));
        }
    }
}
