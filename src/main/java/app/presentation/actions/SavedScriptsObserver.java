/*
 * Each change of the observed Boolean launches savedScriptsLoadTask on the IO dispatcher in the
 * fragment's lifecycle scope. The load therefore runs off the main thread and is cancelled along
 * with that scope. The observed value does not change what happens.
 */
package app.presentation.actions;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.talrevio.tech.autotapper2.presentation.fragments.SavedScriptsFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/** Reloads the saved-scripts list whenever MainActivity.stateFlag changes. */
public final class SavedScriptsObserver implements Observer<Boolean> {
    public final SavedScriptsFragment fragment;

    public SavedScriptsObserver(SavedScriptsFragment fragment, int mode) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean state) {
        // Every change, whether true or false, builds a fresh SavedScriptsLoadTask and schedules
        // it at once with CoroutineStart.DEFAULT.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SavedScriptsLoadTask(fragment, null));
    }
}
