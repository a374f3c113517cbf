/*
 * Restore callback whose kind picks one of four jobs. Kind 0 builds a navigation controller
 * through ChannelFactory and returns it. When given a saved bundle, it first fills the
 * controller's navigator state, back stack, back stack id map, saved back stack states and
 * deep-link flag from the keys below. Kinds 1 to 3 turn a waypoint or a tunnel into display text,
 * using context where it is passed on.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import app.binding.adapters.BundleUtils
import app.binding.adapters.NullArgumentErrors
import app.binding2.ChannelFactory
import app.navigation.BackStackEntryState
import hk.zenrotec.gogodriver.data.order.Tunnel
import hk.zenrotec.gogodriver.data.order.Waypoint

/**
 * Keys read from the saved bundle; they must match the keys used when this state was written.
 */
private const val KEY_NAV_CONTROLLER_STATE = "android-support-nav:controller:navigatorState"
private const val KEY_BACK_STACK = "android-support-nav:controller:backStack"
private const val KEY_backStackDestIds = "android-support-nav:controller:backStackDestIds"
private const val KEY_backStackIds = "android-support-nav:controller:backStackIds"
private const val KEY_BACK_STACK_STATES_IDS = "android-support-nav:controller:backStackStates"
private const val KEY_BACK_STACK_STATES_PREFIX = "android-support-nav:controller:backStackStates:"
private const val KEY_DEEP_LINK_HANDLED = "android-support-nav:controller:deepLinkHandled"

class StateRestoreLambda(
    val context: Context?,
    val kind: Int, // 0=onStateRestoreCallback, 1=provideWaypointDisplayName, 2=extractTunnelName, other=tunnelToString
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                val bundle = arg1 as Bundle?
                val channels = ChannelFactory.createNavController(context)
                // The bundle's class loader is set to the app's so parcelables inside it can be
                // rebuilt.
                bundle?.setClassLoader(channels.context.classLoader)

                val navigator = channels.controllerState
                val backStackMap = navigator.backStackStates

                if (bundle != null) {
                    navigator.savedNavigatorState = if (bundle.containsKey(KEY_NAV_CONTROLLER_STATE)) {
                        BundleUtils.requireBundle(bundle, KEY_NAV_CONTROLLER_STATE)
                    } else {
                        null
                    }
                    navigator.savedBackStack = if (bundle.containsKey(KEY_BACK_STACK)) {
                        BundleUtils.requireBundleList(bundle, KEY_BACK_STACK).toTypedArray()
                    } else {
                        null
                    }
                    // Cleared before refilling so no saved states from an earlier restore remain.
                    backStackMap.clear()

                    // Destination ids and back stack ids are paired by index, and an empty string
                    // becomes null: ids [5, 7] with ["a", ""] map 5 to "a" and 7 to null. The
                    // string list must be at least as long as the id array.
                    if (bundle.containsKey(KEY_backStackDestIds) && bundle.containsKey(KEY_backStackIds)) {
                        val backStackDestIds = bundle.getIntArray(KEY_backStackDestIds)
                            ?: NullArgumentErrors.missingKey(KEY_backStackDestIds)
                        val backStackIds = bundle.getStringArrayList(KEY_backStackIds)
                            ?: NullArgumentErrors.missingKey(KEY_backStackIds)
                        backStackDestIds.forEachIndexed { index, id ->
                            val backStackId = backStackIds[index].takeUnless { it == "" }
                            navigator.backStackIdMap[id] = backStackId
                        }
                    }

                    if (bundle.containsKey(KEY_BACK_STACK_STATES_IDS)) {
                        val stateIds = bundle.getStringArrayList(KEY_BACK_STACK_STATES_IDS)
                            ?: NullArgumentErrors.missingKey(KEY_BACK_STACK_STATES_IDS)
                        // Each listed id that has a prefixed entry becomes a deque of
                        // BackStackEntryState in saved order; ids without one are skipped.
                        stateIds.forEach { id ->
                            if (BundleUtils.containsKey(bundle, KEY_BACK_STACK_STATES_PREFIX + id)) {
                                val backStackStates = BundleUtils.requireBundleList(bundle, KEY_BACK_STACK_STATES_PREFIX + id)
                                val backStack = ArrayDeque<BackStackEntryState>(backStackStates.size)
                                for (savedState in backStackStates) {
                                    backStack.addLast(BackStackEntryState(savedState))
                                }
                                backStackMap[id] = backStack
                            }
                        }
                    }
                }

                if (bundle != null) {
                    // Reading with defaults false and then true tells an absent key from a stored
                    // false. An absent key gives false then true, so null; a stored false gives
                    // false and a stored true gives true. Both null and false end as false.
                    val deepLinkHandled = bundle.getBoolean(KEY_DEEP_LINK_HANDLED, false)
                    val handled: Boolean? = if (!deepLinkHandled && bundle.getBoolean(KEY_DEEP_LINK_HANDLED, true)) {
                        null
                    } else {
                        deepLinkHandled
                    }
                    channels.deepLinkHandled = handled ?: false
                }
                // With a null bundle, the controller is returned without any restored state.
                channels
            }
            1 -> {
                // Localized name when a context is available, otherwise the plain name
                val waypoint = arg1 as Waypoint
                // A waypoint gets its localized name only when a context was supplied.
                if (context != null) {
                    waypoint.getLocalizedName()
                } else {
                    waypoint.getName()
                }
            }
            2 -> {
                Tunnel.Companion.getTunnelFullNameText(context, arg1 as Tunnel)
            }
            else -> {
                // Other kinds take an Int rather than a Tunnel.
                Tunnel.Companion.getTunnelNameText(context, arg1 as Int)
            }
        }
    }
}
