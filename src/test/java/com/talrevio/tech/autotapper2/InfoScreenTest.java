/*
 * Two Robolectric tests of the info screen. The first goes from the premium screen to the
 * dashboard, opens the info screen from the how-to-use card, checks the coloured span on the play
 * text, toggles the single and multiple point tabs, and closes back to the dashboard. The second
 * calls ViewUtils.highlightText on a text that does not contain the word.
 */
package com.talrevio.tech.autotapper2;

import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static com.talrevio.tech.autotapper2.screens.Screens.idle;
import static com.talrevio.tech.autotapper2.screens.Screens.nav;
import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.ui.util.ViewUtils;
import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The info screen, opened from the dashboard's how-to-use card. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {
    @Test
    public void tabsSwitchContentAndColoursHighlightWordsAndCloseReturns() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            // After 6000 ms the app is on the premium screen, so the test moves to the dashboard
            // through the navigation action id rather than through the UI.
            idle(6000);
            nav(a).navigate(R.id.action_premiumFragment_to_dashboardFragment);
            idle(500);
            a.findViewById(R.id.howToUse).performClick();
            idle(500);
            assertEquals("infoFragment", destination(a));

            TextView play = a.findViewById(R.id.tvPlaySpan);
            Spanned text = (Spanned) play.getText();
            // Takes the first colour span. It must start where "Play" first occurs and carry the
            // app theme colour.
            ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
            assertEquals(text.toString().indexOf("Play"), text.getSpanStart(span));
            assertEquals(ContextCompat.getColor(a, R.color.apptheme), span.getForegroundColor());

            TextView single = a.findViewById(R.id.singlePointTv);
            TextView multiple = a.findViewById(R.id.multiplePointsTv);
            int theme = ContextCompat.getColor(a, R.color.apptheme);
            int light = ContextCompat.getColor(a, R.color.light);
            // After a tap, the chosen tab's layout and underline are VISIBLE and the other tab's
            // are GONE. The chosen label uses the theme colour and the other uses light.
            multiple.performClick();
            assertEquals(View.VISIBLE, a.findViewById(R.id.multipleLayout).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.singleLayout).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.multiplePointLine).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.singlePointLine).getVisibility());
            assertEquals(theme, multiple.getCurrentTextColor());
            assertEquals(light, single.getCurrentTextColor());
            // Switching back checks the reverse, so each click must update both tabs, not only the
            // one tapped.
            single.performClick();
            assertEquals(View.VISIBLE, a.findViewById(R.id.singleLayout).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.multipleLayout).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.singlePointLine).getVisibility());
            assertEquals(View.GONE, a.findViewById(R.id.multiplePointLine).getVisibility());
            assertEquals(theme, single.getCurrentTextColor());
            assertEquals(light, multiple.getCurrentTextColor());

            // The cross button closes the info screen and returns to the dashboard.
            a.findViewById(R.id.cross).performClick();
            idle(500);
            assertEquals("dashboardFragment", destination(a));
        }
    }

    @Test
    public void highlightLeavesATextWithoutTheWordAsItIs() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText("Tap to start");
        // "Play" is not in the text, so its index is -1, and highlightText must neither fail nor
        // change the string.
        ViewUtils.highlightText(view, "Play");
        assertEquals("Tap to start", view.getText().toString());
    }
}
