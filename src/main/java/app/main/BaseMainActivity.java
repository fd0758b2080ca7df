package app.main;

import androidx.appcompat.app.AppCompatActivity;

/** Base of MainActivity: an AppCompatActivity, so its fragments get their activity, fragment manager and lifecycle. */
public abstract class BaseMainActivity extends AppCompatActivity {
}
