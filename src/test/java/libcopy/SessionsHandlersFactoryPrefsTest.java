/*
 * Runs several app and library pieces through their public entry points under Robolectric: the
 * session-id data store with its flow mapper and read-error handler, an async main-thread handler,
 * a one-shot attach listener, the kinds of w0.FactoryProvider, migration dispatch through
 * ListDispatcher, safe navigation and temporary disabling in MainActivity, and how
 * PreferenceStore.put stores each type. Suspend functions are driven from Java through the run
 * helper, which blocks until the coroutine finishes. Tests share the application's files directory
 * and PreferenceStore's static preferences, so each data store uses its own file name.
 */
package libcopy;

import static com.talrevio.tech.autotapper2.screens.Screens.current;
import static com.talrevio.tech.autotapper2.screens.Screens.destination;
import static com.talrevio.tech.autotapper2.screens.Screens.idle;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.NavHostFragment;
import org.robolectric.RuntimeEnvironment;

import app.helpers.PreferenceStore;
import app.sessions.SessionDataKt;
import app.sessions.SessionDataStore;
import app.sessions.SessionIdValue;
import app.sessions.SessionReadErrorHandler;
import app.sessions.UpdateSessionIdAction;
import app.ui.MainHandlers;
import app.ui.util.OneShotAttachListener;
import app.ui.util.ViewUtils;
import com.powermenu.menu.R;
import com.talrevio.tech.autotapper2.presentation.activities.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import w0.DataStoreHolder;
import w0.FactoryProvider;
import w0.ListDispatcherKt;

/** app.sessions, MainHandlers, OneShotAttachListener, ViewUtils, w0.FactoryProvider, w0.ListDispatcher and PreferenceStore.put. */
@RunWith(RobolectricTestRunner.class)
public class SessionsHandlersFactoryPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Passes the block's continuation to the body, so a suspend function called there resumes into
     * runBlocking, which returns its result.
     */
    static Object run(Function1<Continuation<Object>, Object> body) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> body.invoke((Continuation<Object>) c));
    }

    @Test
    public void sessionIdIsWrittenReadAndAFailedReadGivesEmptyPreferences() throws Exception {
        // Writes s-1 through the action; the next line reads the data store from SessionDataKt, so
        // the check only passes if both reach the same stored preferences.
        run(c -> new UpdateSessionIdAction(new SessionDataStore(context), "s-1").invoke(c));
        Preferences stored = (Preferences) run(c -> FlowKt.first(SessionDataKt.getDataStore(context).getData(), c));
        SessionIdValue[] seen = new SessionIdValue[1];
        // The mapper is built through its first declared constructor with a collector that keeps
        // the emitted value and a SessionDataStore; emitting the stored preferences into it must
        // yield id s-1.
        Object mapper = Class.forName("app.sessions.SessionIdFlowMapper").getDeclaredConstructors()[0]
                .newInstance((kotlinx.coroutines.flow.FlowCollector<SessionIdValue>) (v, c) -> { seen[0] = v; return kotlin.Unit.INSTANCE; }, new SessionDataStore(context));
        run(c -> ((kotlinx.coroutines.flow.FlowCollector<Preferences>) mapper).emit(stored, c));
        assertEquals("s-1", seen[0].getId());
        Preferences[] replaced = new Preferences[1];
        // Given an IOException, the handler emits empty preferences to the collector instead of
        // rethrowing.
        run(c -> new SessionReadErrorHandler().invoke((v, c2) -> { replaced[0] = v; return kotlin.Unit.INSTANCE; }, new IOException("bad"), c));
        assertTrue(replaced[0].asMap().isEmpty());
    }

    @Test
    public void handlerIsAsyncAndAttachListenerActsOnce() throws Exception {
        Handler handler = MainHandlers.createHandler(Looper.getMainLooper());
        Message message = Message.obtain(handler, () -> { });
        handler.sendMessage(message);
        // The handler was created asynchronous, so each message it sends is flagged asynchronous
        // and is not held back by synchronization barriers in the looper.
        assertTrue(message.isAsynchronous());

        int[] insetRequests = new int[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        View view = new View(activity) {
            @Override
            public void requestApplyInsets() { insetRequests[0]++; }
        };
        view.addOnAttachStateChangeListener(new OneShotAttachListener());
        root.addView(view);
        root.removeView(view);
        // Attaching, detaching and attaching again yields one inset request: the listener acts on
        // the first attach only.
        root.addView(view);
        assertEquals(1, insetRequests[0]);
    }

    @Test
    public void factoryKindsWorkThroughPublicApi() {
        DataStoreHolder holder = new DataStoreHolder(() -> new File(context.getFilesDir(), "a.preferences_pb"));
        // Kind 0 hands out the file from the holder's producer; a second kind-0 provider over the
        // same holder throws IllegalStateException, so the holder keeps state across providers.
        assertEquals("a.preferences_pb", ((File) new FactoryProvider(holder, 0).invoke()).getName());
        assertThrows(IllegalStateException.class, () -> new FactoryProvider(holder, 0).invoke());
        assertThrows(IllegalStateException.class, () -> new FactoryProvider((kotlin.jvm.functions.Function0<File>) () -> new File("user.pb"), 1).invoke());
        assertEquals("b", ((Iterator<?>) new FactoryProvider(new Object[] {"b"}, 9).invoke()).next());
        FragmentActivity owner = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // Saved-state handles must be enabled on the owner before kind 2 can create one.
        SavedStateHandleSupport.enableSavedStateHandles(owner);
        assertNotNull((SavedStateHandle) new FactoryProvider(owner, 2).invoke());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        // commitNow attaches the host synchronously, so its controller exists before kind 5 is
        // invoked.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        NavHostController controller = (NavHostController) new FactoryProvider(host, 5).invoke();
        assertNotNull(controller.getNavigatorProvider().getNavigator("fragment"));
        assertNotNull(controller.getNavigatorProvider().getNavigator("dialog"));
        // Kind 5 returns the host's NavHostController with fragment and dialog navigators added;
        // the nav state key is already registered, and SavedStateRegistry rejects a second
        // provider under the same key with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> host.getSavedStateRegistry()
                .registerSavedStateProvider("android-support-nav:fragment:navControllerState", android.os.Bundle::new));
    }

    /**
     * Runs only when named run; migrate sets an int key named after the migration to 1, and both
     * migrate and cleanUp log their call. The methods return at once without suspending.
     */
    static final class Migration implements DataMigration<Preferences> {
        final String name;
        final List<String> log;

        Migration(String name, List<String> log) { this.name = name; this.log = log; }

        @Override
        public Object shouldMigrate(Preferences data, Continuation<? super Boolean> c) { return name.equals("run"); }

        @Override
        public Object migrate(Preferences data, Continuation<? super Preferences> c) {
            log.add("migrate " + name);
            MutablePreferences p = data.toMutablePreferences();
            p.set(PreferencesKeys.intKey(name), 1);
            return p;
        }

        @Override
        public Object cleanUp(Continuation<? super kotlin.Unit> c) { log.add("cleanUp " + name); return kotlin.Unit.INSTANCE; }
    }

    @Test
    public void listDispatcherRunsWantedMigrationsThenTheirCleanUp() throws Exception {
        DataStore<Preferences> store = PreferenceDataStoreFactory.INSTANCE.create(() -> new File(context.getFilesDir(), "m.preferences_pb"));
        List<String> log = new ArrayList<>();
        List migrations = Arrays.asList(new Migration("run", log), new Migration("skip", log));
        // The log proves the skipped migration neither migrated nor cleaned up, and that cleanUp
        // of run came after its migrate.
        run(c -> ListDispatcherKt.ListDispatcher((DataStore) store, migrations, c));
        assertEquals(Arrays.asList("migrate run", "cleanUp run"), log);
        // Reading back shows the migrated data was written to the store.
        Preferences data = (Preferences) run(c -> FlowKt.first(store.getData(), c));
        assertEquals(Integer.valueOf(1), data.get(PreferencesKeys.intKey("run")));
        assertNull(data.get(PreferencesKeys.intKey("skip")));
    }

    @Test
    public void navigateSafelyOnlyFromTheExpectedDestinationAndDisableLastsOnly750ms() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        androidx.fragment.app.Fragment splash = current(activity);
        // The third argument is the destination that must be current; it is dashboard while splash
        // is shown, so nothing happens.
        ViewUtils.navigateSafely(splash, R.id.action_splashFragment_to_dashboardFragment, R.id.dashboardFragment, null);
        assertEquals("splashFragment", destination(activity));
        // With splash expected, the action runs and the controller moves to dashboard.
        ViewUtils.navigateSafely(splash, R.id.action_splashFragment_to_dashboardFragment, R.id.splashFragment, null);
        assertEquals("dashboardFragment", destination(activity));

        idle(0);
        View button = new View(activity);
        // The button stays disabled through idle(749) and is enabled after one more, 750 in total
        // as the test name says.
        ViewUtils.disableTemporarily(current(activity), button);
        assertFalse(button.isEnabled());
        idle(749);
        assertFalse(button.isEnabled());
        idle(1);
        assertTrue(button.isEnabled());
    }

    @Test
    public void preferenceStorePutsNativeTypesAndJsonForTheRest() {
        // Ints go in as native ints; lists, null and doubles become JSON text, so a double is
        // stored as the string 1.5 and null as the string null.
        PreferenceStore.put(5, "int");
        PreferenceStore.put(Arrays.asList(1, 2), "list");
        PreferenceStore.put(null, "nothing");
        PreferenceStore.put(1.5d, "double");
        assertEquals(5, PreferenceStore.getPreferences().getInt("int", 0));
        assertEquals("[1,2]", PreferenceStore.getPreferences().getString("list", ""));
        assertEquals("null", PreferenceStore.getPreferences().getString("nothing", ""));
        assertEquals("1.5", PreferenceStore.getPreferences().getString("double", ""));
    }
}
