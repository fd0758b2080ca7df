/*
 * When the splash step reports it has finished, moves from the splash screen to the premium screen
 * through navigateSafely, passing the splash destination id and no arguments.
 */
package app.presentation.actions;

import app.ui.util.ViewUtils;
import com.talrevio.tech.autotapper2.presentation.fragments.SplashFragment;
import com.powermenu.menu.R;
import k8.SplashCallback;

public final class SplashNavigator implements SplashCallback {
    public final SplashFragment fragment;

    public SplashNavigator(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override // k8.SplashCallback
    public final void onFinished() {
        ViewUtils.navigateSafely(this.fragment, R.id.action_splashFragment_to_premiumFragment, R.id.splashFragment, null);
    }
}
