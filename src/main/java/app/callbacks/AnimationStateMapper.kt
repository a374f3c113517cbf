/*
 * Turns a transition scope into an animation state for the host's visible entries, and keeps a
 * z-index for each back stack entry id in zIndices. The initial entry's stored value is read, or
 * seeded at 0. The target is then placed one step above or below it, and written back so later
 * transitions build on it. Scopes whose initial entry is not visible get EnterTransition.None and
 * ExitTransition.None instead.
 */
package app.callbacks

import androidx.compose.animation.a_2
import app.animation.AnimationState
import app.animation.EnterTransition
import app.animation.ExitTransition
import app.animation.PopTransition
import app.animation.TransitionScope
import app.collection.FloatAnimationMap
import app.compose.MutableState
import app.compose.State
import app.navigation.BackStackEntry

// Builds the transition for visible entries and keeps a z-index per entry id
class AnimationStateMapper(
    val zIndices: FloatAnimationMap,
    val navigator: ComposeHostNavigator,
    val enter: (Any?) -> Any?,
    val exit: (Any?) -> Any?,
    val popTransition: (Any?) -> Any?,
    val visibleEntries: State<*>,
    val inPredictiveBack: MutableState<*>
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val value = visibleEntries.value as List<*>
        val animationStateScope = p1 as TransitionScope
        // Only scopes that start from a visible entry get a z-index and the supplied transitions.
        if (value.contains(animationStateScope.initialState)) {
            val from = (animationStateScope.initialState as BackStackEntry).id
            val map = zIndices
            val index = map.indexOf(from)
            var offset: Float
            // A stored value for the initial entry is reused; a first-seen entry is recorded at 0.
            if (index >= 0) {
                offset = map.values[index]
            } else {
                map.put(from, 0.0f)
                offset = 0.0f
            }
            // A forward move puts the target one above the initial entry, and a pop or predictive
            // back puts it one below: an initial 2 gives 3 on push and 1 on pop. A target with the
            // same id keeps the initial value.
            if ((animationStateScope.targetState as BackStackEntry).id != (animationStateScope.initialState as BackStackEntry).id) {
                if (!(navigator.isPop.value as Boolean) && !(inPredictiveBack.value as Boolean)) {
                    offset += 1.0f
                } else {
                    offset -= 1.0f
                }
            }
            // Storing the target's value lets the next transition that starts from it stack on
            // this one.
            map.put((animationStateScope.targetState as BackStackEntry).id, offset)
            return AnimationState(
                enter(animationStateScope) as EnterTransition,
                exit(animationStateScope) as ExitTransition,
                offset,
                popTransition(animationStateScope) as PopTransition
            )
        }
        return a_2.c(EnterTransition.None, ExitTransition.None)
    }
}
