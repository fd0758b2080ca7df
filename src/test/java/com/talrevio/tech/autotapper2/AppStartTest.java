/*
 * Resolves the package's launch intent through the PackageManager and starts MainActivity from it
 * under Robolectric. It reads the current navigation destination through Screens.destination
 * before and after advancing 6000 ms with Screens.idle.
 */
package com.talrevio.tech.autotapper2;

import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static com.talrevio.tech.autotapper2.screens.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app starts from its launcher activity on the splash screen; a non-premium user then reaches the premium screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherShowsSplashThenPremiumForNonPremiumUser() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The application Robolectric created must be the one App.instance points to.
        assertSame(ctx, App.instance);
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        // The launcher entry must name MainActivity, or the app would open elsewhere.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup()) {
            assertEquals("splashFragment", destination(c.get()));
            // 6000 ms is long enough for the splash step to hand over; a fresh test app has no
            // premium flag set, so the premium screen follows.
            idle(6000);
            assertEquals("premiumFragment", destination(c.get()));
        }
    }
}
