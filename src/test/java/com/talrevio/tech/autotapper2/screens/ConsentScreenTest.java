/*
 * Opens the consent screen the way create scripts does, navigating through a Screens helper that
 * exposes the activity and its nav controller. The tests check how the details panel and its arrow
 * toggle, that Allow opens the accessibility settings and later returns to create scripts, and
 * that Privacy opens the policy URL after a delay while the back button returns. imageRes reads
 * which drawable resource the arrow was built from, through Robolectric's drawable shadow.
 */
package com.talrevio.tech.autotapper2.screens;

import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.ConsentFragment;

import app.databinding.ConsentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The consent screen, opened from create scripts as the start button does. */
@RunWith(RobolectricTestRunner.class)
public class ConsentScreenTest {
    private static Screens openConsent() {
        Screens s = new Screens();
        // Going to createScriptsFragment first puts it under consent, so the action from it
        // applies and back has it to return to.
        s.nav.navigate(R.id.createScriptsFragment);
        s.nav.navigate(R.id.action_createScriptsFragment_to_consentFragment);
        Screens.idle(100);
        assertEquals("consentFragment", destination(s.activity));
        return s;
    }

    private static int imageRes(ConsentBinding b) {
        // getCreatedFromResId reports the resource id the drawable was inflated from, which lets
        // the test tell the up arrow from the down arrow.
        return shadowOf(b.arrowIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailsToggleWithArrowAndSkipForwardsToIt() {
        Screens s = openConsent();
        ConsentBinding b = Screens.<ConsentFragment>current(s.activity).getBinding();
        assertEquals(View.GONE, b.innerView.getVisibility());
        // Clicking the arrow shows the details and swaps the icon to the up arrow.
        b.arrowIcon.performClick();
        assertEquals(View.VISIBLE, b.innerView.getVisibility());
        assertEquals(R.drawable.baseline_arrow_drop_up_24, imageRes(b));
        // Skip closes the details again and restores the down arrow.
        b.skipButton.performClick();
        assertEquals(View.GONE, b.innerView.getVisibility());
        assertEquals(R.drawable.baseline_arrow_drop_down_24, imageRes(b));
        // Characters 12 up to 17 of the label are the five letters of Allow.
        assertEquals("Allow", b.textView21s.getText().subSequence(12, 17).toString());
    }

    @Test
    public void allowOpensAccessibilitySettingsThenGoesBack() {
        Screens s = openConsent();
        App.canShowAppOpenAd = true;
        Screens.<ConsentFragment>current(s.activity).getBinding().allowButton.performClick();
        assertEquals("android.settings.ACCESSIBILITY_SETTINGS", shadowOf(s.activity).getNextStartedActivity().getAction());
        // The Allow click also clears App.canShowAppOpenAd, which was set just before.
        assertFalse(App.canShowAppOpenAd);
        // The return to create scripts happens after a delay that 600 ms covers.
        Screens.idle(600);
        assertEquals("createScriptsFragment", destination(s.activity));
    }

    @Test
    public void privacyOpensPolicyAfterDelayAndBackReturns() {
        Screens s = openConsent();
        ConsentBinding b = Screens.<ConsentFragment>current(s.activity).getBinding();
        b.privacyButton.performClick();
        // The policy intent starts only after a delay, so nothing is started until this wait.
        Screens.idle(600);
        Intent view = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(s.activity.getString(R.string.privacy_policy_url), view.getDataString());
        b.backButton.performClick();
        // The back button returns to the screen below, create scripts.
        Screens.idle(100);
        assertEquals("createScriptsFragment", destination(s.activity));
    }
}
