package components;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** The NavController of a fragment inside the nav host. */
public final class NavControllerProvider {
    private NavControllerProvider() {
    }

    public static NavController findNavController(Fragment fragment) { return NavHostFragment.findNavController(fragment); }
}
