/*
 * Resolves the exit transition for a scope's initial entry when kind is 0, and the enter
 * transition for its target entry otherwise. When neither navigator.isPop nor inPredictiveBack is
 * true the plain transitions are used; otherwise the pop ones are. The resolver walks the
 * destinations that DestinationHierarchy.of yields for the entry's destination and takes the first
 * non-null transition offered by a ComposeDestination. If none is found, it falls back to the
 * supplied transition or popTransition lambda.
 */
package app.callbacks

import app.animation.EnterTransition
import app.animation.ExitTransition
import app.animation.TransitionScope
import app.compose.MutableState
import app.graph.DestinationHierarchy
import app.navigation.BackStackEntry

class TransitionResolver(
    val navigator: ComposeHostNavigator,
    val popTransition: (Any?) -> Any?,
    val transition: (Any?) -> Any?,
    val inPredictiveBack: MutableState<*>,
    val kind: Int, // 0=exitTransition, other=enterTransition
) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? {
        val scope = arg1 as TransitionScope
        return when (kind) {
            0 -> {
                // The initial entry's destination must be a ComposeDestination, or the cast fails.
                val node = (scope.initialState as BackStackEntry).destination as ComposeDestination
                if (!(navigator.isPop.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                    var result: ExitTransition? = null
                    // Nodes that are not ComposeDestinations, and ones with no exitTransition, are
                    // passed over; the first non-null result stops the walk.
                    for (destination in DestinationHierarchy.of(node)) {
                        val found = if (destination is ComposeDestination) {
                            destination.exitTransition?.invoke(scope) as ExitTransition?
                        } else {
                            null
                        }
                        if (found != null) {
                            result = found
                            break
                        }
                    }
                    // Falls back to the shared transition lambda when no destination in the
                    // hierarchy supplies one; the result can still be null.
                    result ?: transition(scope) as ExitTransition?
                } else {
                    // Pop or predictive back runs the same walk using popExitTransition.
                    var result: ExitTransition? = null
                    for (destination in DestinationHierarchy.of(node)) {
                        val found = if (destination is ComposeDestination) {
                            destination.popExitTransition?.invoke(scope) as ExitTransition?
                        } else {
                            null
                        }
                        if (found != null) {
                            result = found
                            break
                        }
                    }
                    // Falls back to popTransition when no destination supplies a pop exit.
                    result ?: popTransition(scope) as ExitTransition?
                }
            }
            else -> {
                // Enter transitions are resolved from the target entry's destination instead.
                val node = (scope.targetState as BackStackEntry).destination as ComposeDestination
                if (!(navigator.isPop.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                    var result: EnterTransition? = null
                    for (destination in DestinationHierarchy.of(node)) {
                        val found = if (destination is ComposeDestination) {
                            destination.enterTransition?.invoke(scope) as EnterTransition?
                        } else {
                            null
                        }
                        if (found != null) {
                            result = found
                            break
                        }
                    }
                    // Same fallback as for exit, with the result cast to EnterTransition.
                    result ?: transition(scope) as EnterTransition?
                } else {
                    // Pop or predictive back uses popEnterTransition, falling back to
                    // popTransition.
                    var result: EnterTransition? = null
                    for (destination in DestinationHierarchy.of(node)) {
                        val found = if (destination is ComposeDestination) {
                            destination.popEnterTransition?.invoke(scope) as EnterTransition?
                        } else {
                            null
                        }
                        if (found != null) {
                            result = found
                            break
                        }
                    }
                    result ?: popTransition(scope) as EnterTransition?
                }
            }
        }
    }
}
