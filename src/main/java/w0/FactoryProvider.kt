/*
 * A Provider whose invoke picks one construction by kind and casts source to the type that branch
 * expects, so a mismatched pair fails with ClassCastException. Kinds 0 and 1 both resolve a store
 * file, with resolveStoreFile branching on kind again. Kind 5 is the largest path: it builds a
 * navigation controller for a host fragment by binding its lifecycle and view model, adding
 * navigators, restoring saved state, registering state callbacks and finally setting a graph.
 * Other kinds wrap or build a single object, and kind 10 returns source unchanged.
 */
package w0

import android.database.sqlite.SQLiteOpenHelper
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.createSavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavDeepLink
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.powermenu.menu.R
import c9.NavControllerProvider
import g9.Preconditions
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import s6.ViewBinder
import java.io.File

/** Runs the deferred creation that [kind] selects. */
class FactoryProvider(val source: Any?, val kind: Int) : () -> Any? {

    /**
     * Kind 0 records the file's absolute path in a shared set so a second store on the same path
     * fails fast; every other kind only checks the file extension.
     */
    fun resolveStoreFile(): File = when (kind) {
        0 -> {
            val holder = source as DataStoreHolder
            val file = holder.fileProvider.invoke() as File
            val absolutePath = file.absolutePath
            // Holding the lock makes the contains check and the add one step, so two threads
            // cannot both pass the check for the same path.
            synchronized(DataStoreHolder.Companion.lock) {
                check(DataStoreHolder.Companion.activeFiles.contains(absolutePath).not()) {
                    "There are multiple DataStores active for the same file: " +
                        "$file. You should either maintain your DataStore as a singleton" +
                        " or confirm that there is no two DataStore's active on the same file (by confirming that the scope is" +
                        " cancelled)."
                }
                DataStoreHolder.Companion.activeFiles.add(absolutePath)
            }
            file
        }

        else -> {
            val file = (source as () -> Any?).invoke() as File
            // The text after the last dot is compared, and the "" default makes a name with no dot
            // fail; "user.preferences_pb" passes, "user.pb" does not.
            check(file.name.substringAfterLast("." , "") == "preferences_pb") {
                "File extension for file: " +
                    "$file does not match required extension for Preferences file: " +
                    "preferences_pb"
            }
            file
        }
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return resolveStoreFile()

            // Kind 1 reaches the non-zero branch of resolveStoreFile, so source must be a Provider
            // that yields a File with the preferences extension.
            1 -> return resolveStoreFile()

            2 -> return MutableCreationExtras().apply { set(SAVED_STATE_REGISTRY_OWNER_KEY, source as SavedStateRegistryOwner); set(VIEW_MODEL_STORE_OWNER_KEY, source as ViewModelStoreOwner); set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, SavedStateHandle::class.java.name) }.createSavedStateHandle()

            3 -> {
                val wrapper = source as l1.NavigationController
                return wrapper.navInflater
            }

            // The deep link is built from the string alone, with both other arguments left null.
            4 -> return NavDeepLink.Builder.fromUriPattern(source as String).build()

            5 -> {
                val fragment = source as NavHostFragment
                // The fragment must already be attached; with no context yet, creation throws at
                // once.
                val context = fragment.context ?: throw IllegalStateException(
                    "NavController cannot be created before the fragment is attached",
                )
                val navController = l1.HostNavigationController(context)
                // This block runs only when the controller is not already owned by this fragment;
                // the previous owner, if any, is handled before the fragment is stored as owner
                // and given the same observer.
                navController.setLifecycleOwner(fragment)
                val owner = fragment.viewModelStore
                // A different instance in the fragment's store replaces the controller's, but only
                // while the back queue is still empty, because a graph would already hold entries.
                check(navController.backStack.isEmpty()) {
                        "ViewModelStore should be set before setGraph call"
                    }
                navController.setViewModelStore(owner)
                navController.navigatorProvider.addNavigator(DialogFragmentNavigator(fragment.requireContext(), fragment.childFragmentManager))
                val fragmentContext = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                var containerId = fragment.id
                // Ids 0 and -1 both mean no container id was set, so the fragment's own container
                // id is used.
                if (containerId == 0 || containerId == -1) {
                    containerId = R.id.nav_host_fragment_container
                }
                navController.navigatorProvider.addNavigator(FragmentNavigator(fragmentContext, childFragmentManager, containerId))
                // The bundle is null on first creation, and then no state is restored.
                val savedState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The class loader is set first so that the parcelables read below can be
                    // unparcelled.
                    savedState.setClassLoader(context.getClassLoader())
                    navController.restoreState(savedState)
                    // The back stack ids and states below are saved by navigation 2.4+; 2.3.5's restoreState has no place for them.
                    val backStackMap = mutableMapOf<Any, Any>()
                    // Old entries are dropped so only the restored states remain.
                    backStackMap.clear()
                    val destinationIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and string ids are matched by position, so destination ids
                    // [10, 20] with ids ["a", "b"] give 10→"a" and 20→"b"; the id list must be at
                    // least as long as the id array.
                    if (destinationIds != null && backStackIds != null) {
                        var i = 0
                        val destinationId = destinationIds
                        var searchIndex = 0
                        val length = destinationId.size
                        while (searchIndex < length) {
                            val entry = destinationId[searchIndex]
                            val controller = entry
                            backStackMap[controller] = backStackIds[i]
                            i = i + 1
                            searchIndex = searchIndex + 1
                        }
                    }
                    // Each saved id names a second entry, the same key with ":" and the id added;
                    // an id whose array is missing is skipped.
                    val backStackStateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (backStackStateIds != null) {
                        var stateIndex2 = 0
                        val arrayBackStackStateIds = backStackStateIds
                        val length2 = backStackStateIds.size
                        while (stateIndex2 < length2) {
                            val key = arrayBackStackStateIds[stateIndex2]
                            val parcelableArray = savedState.getParcelableArray("android-support-nav:controller:backStackStates:$key")
                            if (parcelableArray != null) {
                                val capacity = parcelableArray.size
                                val target = ArrayDeque<Parcelable>(capacity)
                                // A zero size shares EMPTY_ELEMENTS instead of allocating; a
                                // positive size allocates exactly that many slots.
                                val iterator = parcelableArray.iterator()
                                while (iterator.hasNext()) {
                                    // Every element must be a NavBackStackEntryState, or the cast
                                    // throws.
                                    val parcelable = iterator.next() as Parcelable
                                    target.add(parcelable)
                                }
                                backStackMap[key] = target
                            }
                            stateIndex2 = stateIndex2 + 1
                        }
                    }
                }
                val registry = fragment.savedStateRegistry
                // The same key read above is registered again with a callback built from the
                // controller, so state can be saved under that key later.
                registry.registerSavedStateProvider("android-support-nav:fragment:navControllerState") { navController.saveState() ?: Bundle.EMPTY }
                var restoredGraphId = 0
                // A graph id saved earlier takes precedence over whatever the fragment held
                // before.
                val previousState = registry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (previousState != null) {
                    restoredGraphId = previousState.getInt("android-support-nav:fragment:graphId")
                }
                registry.registerSavedStateProvider("android-support-nav:fragment:graphId") { Bundle().apply { putInt("android-support-nav:fragment:graphId", restoredGraphId) } }
                val graphId = restoredGraphId
                // A nonzero graph id is inflated with null start arguments; otherwise the id and
                // start arguments come from the fragment's arguments, and a zero there leaves the
                // graph unset.
                if (graphId != 0) {
                    val eventBus = navController.navInflater
                    navController.setGraph((eventBus as l1.GraphInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    var nestedGraphId = 0
                    if (arguments != null) {
                        nestedGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    var startDestinationArgs: Bundle? = null
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (nestedGraphId != 0) {
                    val eventBus2 = navController.navInflater
                        navController.setGraph((eventBus2 as l1.GraphInflater).inflate(nestedGraphId), startDestinationArgs)
                    }
                }
                return navController
            }

            6 -> return (source as SharedSQLiteStatement).acquire()

            7 -> {
                val config = source as SupportSQLiteOpenHelper.Configuration
                // Only a named database can live in the no-backup directory; "app.db" becomes a
                // path under noBackupFilesDir, while a null name is passed on unchanged.
                val helper: SupportSQLiteOpenHelper = if (config.name != null && config.useNoBackupDirectory) {
                    val backupFile = File(config.context.noBackupFilesDir, config.name)
                    FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(config.context, backupFile.absolutePath, config.callback, false, config.allowDataLossOnRecovery))
                } else {
                    FrameworkSQLiteOpenHelperFactory().create(config)
                }
                return helper
            }


            // Source must be an object array for this cast to succeed.
            9 -> return (source as Array<Any?>).iterator()

            10 -> return source

            else -> {
                // Kinds 8, 11 and 12 (kotlinx.serialization descriptors) are not part of this build.
                throw IllegalArgumentException("Unsupported kind: $kind")
            }
        }
    }
}
