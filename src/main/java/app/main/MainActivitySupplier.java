/*
 * Each instance holds an activity and a mode and computes its value only when invoke is called.
 */
package app.main;

import androidx.navigation.fragment.NavHostFragment;

import app.databinding.ActivityMainBinding;

import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;

import kotlin.jvm.functions.Function0;

/** MainActivity's lazy values: mode 0 inflates its binding, mode 1 gives the nav host's NavController. */
public final class MainActivitySupplier implements Function0<Object> {
    public final MainActivity activity;
    public final int mode;

    public MainActivitySupplier(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public Object invoke() {
        // Only mode 0 inflates; any other mode takes the nav-controller branch.
        if (mode == 0) {
            return ActivityMainBinding.inflate(activity.getLayoutInflater());
        }
        // Needs the nav host fragment to be in the fragment manager already. If findFragmentById
        // returns null, getNavController throws NullPointerException.
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
    }
}
