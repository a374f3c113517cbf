/*
 * Composable content lambda with three kinds, and each one checks Compose's changed flags before
 * drawing anything. Kind 0 draws a dialog destination's content for an entry, kind 1 provides
 * saveable state through NavHostContent, and any other kind draws a compose destination's content
 * for an entry and its scope. When the body is skipped, the composer is moved to the end of its
 * group instead.
 */
package app.callbacks

import app.animation.ComposeNavigatorOwner
import app.binding2.NavHostContent
import app.compose.Composer
import app.compose.ComposerImpl
import app.lambda.ContentLambda
import app.navigation.BackStackEntry
import app.stateholder.StateHolder

/**
 * Composable content lambda; skips when the composer allows it.
 */
class ComposeContentLambda(
    val kind: Int, // 0=dialog destination content, 1=saveable state content, other=compose destination content
    val transitionState: Any?,
    val backStackEntryLazyPagingItems: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 2, which falls into the compose destination branch, with the scope in
     * transitionState and the entry in the other field.
     */
    constructor(entry: BackStackEntry, scope: ComposeNavigatorOwner) : this(2, scope, entry)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Nothing is drawn only when the low two bits of changed equal 2 and the composer
                // is skipping; any other bit pattern, or a composer that is not skipping, runs the
                // content.
                if ((changed and 0x3) != 0x2 || !(composer as ComposerImpl).skipping) {
                    (transitionState as DialogDestination).content.invoke(backStackEntryLazyPagingItems as BackStackEntry, composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if ((changed and 0x3) != 0x2 || !(composer as ComposerImpl).skipping) {
                    // The holder and the content lambda are passed to provideSaveableState
                    // together with the composer.
                    NavHostContent.provideSaveableState(transitionState as StateHolder, backStackEntryLazyPagingItems as ContentLambda, composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val entry = backStackEntryLazyPagingItems as BackStackEntry
                if ((changed and 0x3) != 0x2 || !(composer as ComposerImpl).skipping) {
                    // The entry's own destination must be a ComposeDestination; its content gets
                    // the scope, the entry and the composer.
                    val navHostController = entry.destination as ComposeDestination
                    navHostController.content.invoke(transitionState as ComposeNavigatorOwner, entry, composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
        }

        return Unit
    }
}
