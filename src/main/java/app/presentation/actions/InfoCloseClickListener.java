package app.presentation.actions;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

/** Closes the info screen (its cross button): back to the screen that opened it. */
public final class InfoCloseClickListener implements View.OnClickListener {
    private final Fragment fragment;

    public InfoCloseClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
