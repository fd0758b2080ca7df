/*
 * Lets Java launch code run the suspend function dashboardRatingTask. The DashboardFragment is
 * captured at construction, and the continuation passed to the constructor is not stored. invoke
 * forwards the fragment with the continuation that launch provides.
 */
package app.presentation.actions;

import com.talrevio.tech.autotapper2.presentation.fragments.DashboardFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Launch block that runs dashboardRatingTask (DashboardRatingTask.kt) for the dashboard. */
public final class DashboardRatingTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final DashboardFragment fragment;

    public DashboardRatingTask(DashboardFragment fragment, Continuation<?> continuation) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DashboardRatingTaskKt.dashboardRatingTask(fragment, continuation);
    }
}
