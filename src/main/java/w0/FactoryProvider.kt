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
import androidx.lifecycle.k1_2
import androidx.lifecycle.y0_2
import androidx.navigation.fragment.NavHostFragment
import com.powermenu.menu.R
import c9.NavControllerProvider
import g9.Preconditions
import q9.Provider
import s6.ViewBinder
import java.io.File

/** 按 kind 选择并执行对应的延迟创建逻辑。 */
class FactoryProvider(val source: Any?, val kind: Int) : Provider {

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
            val file = (source as Provider).invoke() as File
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

            2 -> return y0_2.q(source as k1_2)

            3 -> {
                val wrapper = source as l1.NavigationController
                return l1.GraphInflater(wrapper.context, wrapper.navigators)
            }

            // The deep link is built from the string alone, with both other arguments left null.
            4 -> return l1.DeepLink(source as String, null, null)

            5 -> {
                val fragment = source as NavHostFragment
                // The fragment must already be attached; with no context yet, creation throws at
                // once.
                val context = fragment.i() ?: throw IllegalStateException(
                    "NavController cannot be created before the fragment is attached",
                )
                val navController = l1.HostNavigationController(context)
                // This block runs only when the controller is not already owned by this fragment;
                // the previous owner, if any, is handled before the fragment is stored as owner
                // and given the same observer.
                if (fragment != navController.lifecycleOwner) {
                    val oldFragment = navController.lifecycleOwner
                    val callback = navController.lifecycleObserver
                    if (oldFragment != null) {
                        val lifecycleOwner = oldFragment.lifecycle
                        if (lifecycleOwner != null) {
                            lifecycleOwner.b(callback)
                        }
                    }
                    navController.lifecycleOwner = fragment
                    fragment.S.a(callback)
                }
                val owner = fragment.viewModelStore
                val holder = navController.viewModel
                // The view model is looked up under the default key, which is the prefix plus the
                // qualified class name, so a class without one is rejected.
                val provider = f.ModelProvider(owner, l1.ControllerViewModel.FACTORY, i1.EmptyExtras.INSTANCE)
                val index = ViewBinder.qualifiedNameOf(l1.ControllerViewModel::class)
                if (index == null) {
                    throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                }
                // A different instance in the fragment's store replaces the controller's, but only
                // while the back queue is still empty, because a graph would already hold entries.
                if (holder != provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$index", l1.ControllerViewModel::class)) {
                    check(navController.backQueue.isEmpty()) {
                        "ViewModelStore should be set before setGraph call"
                    }
                    val managedProvider = f.ModelProvider(owner, l1.ControllerViewModel.FACTORY, i1.EmptyExtras.INSTANCE)
                    val managedIndex = ViewBinder.qualifiedNameOf(l1.ControllerViewModel::class)
                    if (managedIndex == null) {
                        throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    }
                    navController.viewModel = managedProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$managedIndex", l1.ControllerViewModel::class)
                }
                val provider2 = fragment.K()
                navController.navigators.addNavigator(n1.DialogNavigator(provider2, fragment.h()))
                val provider3 = fragment.K()
                val childFragmentManager = fragment.h()
                var containerId = fragment.A
                // Ids 0 and -1 both mean no container id was set, so the fragment's own container
                // id is used.
                if (containerId == 0 || containerId == -1) {
                    containerId = R.id.nav_host_fragment_container
                }
                navController.navigators.addNavigator(n1.FragmentContainerNavigator(provider3, childFragmentManager, containerId))
                // The bundle is null on first creation, and then no state is restored.
                val savedState = fragment.V.b.a("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The class loader is set first so that the parcelables read below can be
                    // unparcelled.
                    savedState.setClassLoader(context.getClassLoader())
                    navController.navigatorState = savedState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackMap = navController.backStackStates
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
                            navController.backStackMap[controller] = backStackIds[i]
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
                                val target = g9.ElementQueue(0)
                                // A zero size shares EMPTY_ELEMENTS instead of allocating; a
                                // positive size allocates exactly that many slots.
                                target.elements = when {
                                    capacity == 0 -> g9.ElementQueue.EMPTY_ELEMENTS
                                    capacity > 0 -> arrayOfNulls<Any?>(capacity)
                                    else -> throw IllegalArgumentException("Illegal Capacity: $capacity")
                                }
                                val iterator = r.ArrayIterator(parcelableArray)
                                while (iterator.hasNext()) {
                                    // Every element must be a NavBackStackEntryState, or the cast
                                    // throws.
                                    val parcelable = iterator.next() as Parcelable
                                    target.add(parcelable as l1.NavBackStackEntryState)
                                }
                                backStackMap[key] = target
                            }
                            stateIndex2 = stateIndex2 + 1
                        }
                    }
                    navController.deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                val registry = fragment.V.b
                // The same key read above is registered again with a callback built from the
                // controller, so state can be saved under that key later.
                registry.c("android-support-nav:fragment:navControllerState", androidx.activity.f_2(navController, 3))
                // A graph id saved earlier takes precedence over whatever the fragment held
                // before.
                val previousState = fragment.V.b.a("android-support-nav:fragment:graphId")
                if (previousState != null) {
                    fragment.c0 = previousState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.V.b.c("android-support-nav:fragment:graphId", androidx.activity.f_2(fragment, 4))
                val graphId = fragment.c0
                // A nonzero graph id is inflated with null start arguments; otherwise the id and
                // start arguments come from the fragment's arguments, and a zero there leaves the
                // graph unset.
                if (graphId != 0) {
                    val eventBus = navController.graphInflater.value
                    navController.setGraph((eventBus as l1.GraphInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.h
                    var nestedGraphId = 0
                    if (arguments != null) {
                        nestedGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                    }
                    var startDestinationArgs: Bundle? = null
                    if (arguments != null) {
                        startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                    }
                    if (nestedGraphId != 0) {
                        val eventBus2 = navController.graphInflater.value
                        navController.setGraph((eventBus2 as l1.GraphInflater).inflate(nestedGraphId), startDestinationArgs)
                    }
                }
                return navController
            }

            6 -> return androidx.room.d0_2.createNewStatement(source as androidx.room.d0_2)

            7 -> {
                val config = source as b2.OpenHelperConfig
                // Only a named database can live in the no-backup directory; "app.db" becomes a
                // path under noBackupFilesDir, while a null name is passed on unchanged.
                val helper: SQLiteOpenHelper = if (config.name != null && config.useNoBackupDirectory) {
                    val backupFile = File(config.context.noBackupFilesDir, config.name)
                    b2.OpenHelper(config.context, backupFile.absolutePath, g3.RefHolder(null, 11), config.callback, config.allowDataLossOnRecovery)
                } else {
                    b2.OpenHelper(config.context, config.name, g3.RefHolder(null, 11), config.callback, config.allowDataLossOnRecovery)
                }
                // Write-ahead logging is applied after construction, so both branches get the
                // setting.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }

            8 -> {
                val key = source as PrefKey
                return f8.PrefKeyWrapper(key)
            }

            // Source must be an object array for this cast to succeed.
            9 -> return r.ArrayIterator(source as Array<Any?>)

            10 -> return source

            11 -> {
                val context = source as ja.PolymorphicTypeSerializer
                // The descriptor is named "kotlinx.serialization.Polymorphic" with the open
                // polymorphic kind and no element descriptors, then wrapped together with the
                // serializer's base class.
                val descriptor = NavControllerProvider.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    ka.OpenPolymorphicKind.INSTANCE,
                    arrayOf(),
                    IndexedAction(context, 9),
                )
                return ka.ContextualDescriptor(descriptor, context.baseClass)
            }

            else -> {
                // This branch takes every kind outside 0 to 11, including negatives.
                val descriptor = source as ka.BuiltDescriptor
                return Preconditions.descriptorHash(descriptor, descriptor.typeParameters)
            }
        }
    }
}
