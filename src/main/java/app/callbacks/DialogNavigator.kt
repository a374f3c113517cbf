/*
 * Navigator for dialog destinations. Navigating pushes each entry onto the navigator state.
 * Popping pops it, then marks as complete every in-progress transition entry that comes after
 * popUpTo.
 */
package app.callbacks

import app.navigation.BackStackEntry
import app.navigation.NavDestination
import app.navigation.NavOptions
import app.navigation.Navigator
import app.navigation.NavigatorName

@NavigatorName("dialog")
class DialogNavigator : Navigator() {

    override fun createDestination(): NavDestination {
        return DialogDestination(this)
    }

    override fun navigate(entries: List<BackStackEntry>, navOptions: NavOptions?) {
        // Entries are pushed in list order.
        entries.forEach(state::push)
    }

    override fun popBackStack(popUpTo: BackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)

        val pops = state.transitionsInProgress.value
        // If popUpTo is not in the list, indexOf gives -1 and every entry is marked complete.
        val indexOfTo = pops.indexOf(popUpTo)

        // Mark every entry after the popped entry as complete.
        pops.forEachIndexed { index, entry ->
            if (index > indexOfTo) {
                state.markComplete(entry)
            }
        }
    }
}
