package app.main;

import androidx.fragment.app.FragmentActivity;

/** Base of MainActivity: a FragmentActivity, so its fragments get their activity, fragment manager and lifecycle. */
public abstract class BaseMainActivity extends FragmentActivity {
}
