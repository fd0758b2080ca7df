package com.talrevio.tech.autotapper2;

import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static com.talrevio.tech.autotapper2.screens.Screens.idle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would: Robolectric creates the manifest's application (App), launches
 * the LAUNCHER activity, lets the splash run out, prints the destination reached and the visible
 * texts, and writes a PNG of the screen. Not a test (surefire's patterns skip the name):
 *   mvn -q test -Dtest=LaunchApp            (-> target/screenshots/app.png)
 *   mvn -q test -Dtest=LaunchApp -Dapp.idleMs=8000 -Dapp.screenshot=target/app.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup()) {
            idle(Long.getLong("app.idleMs", 8000));
            File out = Screenshots.write(c.get(), System.getProperty("app.screenshot", "target/screenshots/app.png"));
            StringBuilder sb = new StringBuilder();
            dump(c.get().getWindow().getDecorView(), "", sb);
            System.out.println("[LaunchApp] " + ctx.getClass().getName() + " / " + cls.getName()
                    + "\n[LaunchApp] destination: " + destination(c.get())
                    + "\n[LaunchApp] screenshot: " + out.getAbsolutePath() + "\n" + sb);
        }
    }

    private static void dump(View v, String indent, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : "#" + v.getResources().getResourceEntryName(v.getId());
        sb.append(indent).append(v.getClass().getSimpleName()).append(id);
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", sb);
        }
    }
}
