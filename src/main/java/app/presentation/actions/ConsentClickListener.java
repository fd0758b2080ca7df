/*
 * Handles taps on the consent screen, with one behaviour per type: going back, opening the system
 * accessibility settings, expanding or collapsing the details panel, posting a delayed task, or
 * forwarding a tap to the arrow icon. The guarded branches first check the tapped view and pass it
 * to disableTemporarily before acting.
 */
package app.presentation.actions;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import app.ui.util.ViewUtils;
import c9.NavControllerProvider;
import com.talrevio.tech.autotapper2.di.App;
import com.talrevio.tech.autotapper2.presentation.fragments.ConsentFragment;
import com.powermenu.menu.R;
import d0.DelayedRunnable;
import g9.Preconditions;
import oa.LifecycleScopes;

public final class ConsentClickListener implements View.OnClickListener {
    // Selects which control of the consent screen this listener handles
    public final int type;
    public final ConsentFragment fragment;

    public ConsentClickListener(ConsentFragment consentFragment, int i) {
        this.type = i;
        this.fragment = consentFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConsentFragment consentFragment = this.fragment;
        switch (this.type) {
            case 0:
                int i = ConsentFragment.initMarker;
                Preconditions.checkNotNull(view);
                ViewUtils.disableTemporarily(consentFragment, view);
                NavControllerProvider.findNavController(consentFragment).navigateUp();
                return;
            case 1:
                int i2 = ConsentFragment.initMarker;
                Preconditions.checkNotNull(view);
                ViewUtils.disableTemporarily(consentFragment, view);
                // Cleared before leaving for system settings, while this screen is still in front.
                App.canShowAppOpenAd = false;
                Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                Object host = consentFragment.getHost();
                // When host is null, the branch throws IllegalStateException, and neither the intent
                // nor ConsentDelayTask is started. App.canShowAppOpenAd is already false by then.
                if (host == null) {
                    throw new IllegalStateException("Fragment " + consentFragment + " not attached to Activity");
                }
                consentFragment.startActivity(intent);
                // ConsentDelayTask starts right after the settings intent is sent, in the scope
                // that LifecycleScopes returns for this fragment.
                Preconditions.launch(LifecycleScopes.getLifecycleScope(consentFragment), null, new ConsentDelayTask(consentFragment, null), 3);
                return;
            case 2:
                int i3 = ConsentFragment.initMarker;
                Preconditions.checkNotNull(view);
                ViewUtils.disableTemporarily(consentFragment, view);
                ConstraintLayout constraintLayout = consentFragment.getBinding().innerView;
                Preconditions.checkNotNullExpressionValue(constraintLayout, "innerView");
                // Visibility 0 is View.VISIBLE. A visible panel is hidden and the arrow points
                // down; otherwise the arrow points up and the panel is revealed.
                if (constraintLayout.getVisibility() == 0) {
                    ConstraintLayout constraintLayout2 = consentFragment.getBinding().innerView;
                    Preconditions.checkNotNullExpressionValue(constraintLayout2, "innerView");
                    ViewUtils.hide(constraintLayout2);
                    consentFragment.getBinding().arrowIcon.setImageResource(R.drawable.baseline_arrow_drop_down_24);
                    return;
                }
                consentFragment.getBinding().arrowIcon.setImageResource(R.drawable.baseline_arrow_drop_up_24);
                ConstraintLayout constraintLayout3 = consentFragment.getBinding().innerView;
                Preconditions.checkNotNullExpressionValue(constraintLayout3, "innerView");
                ViewUtils.show(constraintLayout3);
                return;
            case 3:
                int i4 = ConsentFragment.initMarker;
                Preconditions.checkNotNull(view);
                ViewUtils.disableTemporarily(consentFragment, view);
                // The activity is fetched now, at tap time. DelayedRunnable then runs with it 500
                // ms later on the main thread.
                FragmentActivity activity = consentFragment.requireActivity();
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(activity, 2), 500L);
                return;
            default:
                int i5 = ConsentFragment.initMarker;
                // Simulates a tap on arrowIcon, running whatever click listener it has instead of
                // repeating the toggle here.
                consentFragment.getBinding().arrowIcon.performClick();
                return;
        }
    }
}
