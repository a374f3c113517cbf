/*
 * Two-argument callback whose work is picked by type. It can compose a back stack entry's content
 * inside its owners, launch a progress update for an entry from a float, or handle the feature
 * flag debug dialog's buttons. It can also compose the driving-mode card or build an Intercom
 * deep-link notification. The three arg fields hold different values per type, as listed beside
 * them, and invoke casts them back, so a lambda built with values that don't match its type fails
 * with a cast exception when invoked. Only the last branch returns something other than Unit.
 */
package app.callbacks

import android.app.TaskStackBuilder
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import app.binding2.NavHostContent
import app.compose.ChangedFlags
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.binding.DrivingModeCard
import coroutines.CoroutineLauncher
import app.coroutines.LaunchScope
import app.dispatch.ProgressState
import driving.DrivingModeState
import app.functions.LambdaBase
import app.lambda.ContentLambda
import app.navigation.BackStackEntry
import app.snackbar.Snackbar
import app.stateholder.StateHolder
import hk.zenrotec.coresdk.modules.featureflag.debug.FeatureFlagDebugPageActivity
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData

class DialogActionLambda : (Any?, Any?) -> Any? {
    val type: Int // 0=entry content, 1=progress update, 2=feature flag dialog, 3=driving mode content, other=intercom notification
    val arg0: Any?     // BackStackEntry | BackStackEntry | FeatureFlagDebugPageActivity | DrivingModeState | Context
    val arg1: Any?     // StateHolder | LaunchScope | CharSequence | Function0<Unit> | IntercomPushData.DeepLinkPushData
    val arg2: Any?     // ContentLambda | ProgressState | String | Function0<Unit> | TaskStackBuilder

    constructor(context: Context, arg1: Any?, arg2: Any?, type: Int) {
        // Puts the context in arg0, which the default branch reads back as a Context.
        this.type = type
        this.arg0 = context
        this.arg1 = arg1
        this.arg2 = arg2
    }

    constructor(coroutineScope: LaunchScope, progressState: ProgressState, entry: BackStackEntry) {
        // Always builds type 1, a progress update for the entry that is launched on
        // coroutineScope.
        this.type = 1
        this.arg1 = coroutineScope
        this.arg2 = progressState
        this.arg0 = entry
    }

    constructor(arg0: Any?, arg1: Any?, arg2: LambdaBase?, extra: Int, type: Int) {
        this.type = type
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> {
                val entry = arg0 as BackStackEntry
                val stateHolder = arg1 as StateHolder
                val content = arg2 as ContentLambda
                val composer = p1 as Composer

                // p2 is not read here; the entry, holder and content are handed to
                // provideEntryOwners with the composer.
                NavHostContent.provideEntryOwners(entry, stateHolder, content, composer, ChangedFlags.update(385))
                return Unit
            }

            1 -> {
                val coroutineScope = arg1 as LaunchScope
                val zoomState = arg2 as ProgressState
                val entry = arg0 as BackStackEntry
                // p1 must be a Float. A ProgressUpdateBlock carrying it, the progress state and
                // the entry is passed to CoroutineLauncher with coroutineScope.
                val zoomFactor = p1 as Float
                CoroutineLauncher.launch(
                    coroutineScope,
                    null, null,
                    ProgressUpdateBlock(zoomFactor, zoomState, entry, null),
                    3
                )

                return Unit
            }

            2 -> {
                val activity = arg0 as FeatureFlagDebugPageActivity
                val copy = arg1 as CharSequence
                val copyData = arg2 as String
                val dialog = p1 as DialogInterface
                // p2 must be an Int button id.
                val which = p2 as Int

                // The neutral button copies copyData to the clipboard under the label copy and
                // then shows a snackbar from a string resource. If the clipboard service is
                // missing, only the snackbar appears. The positive button dismisses the dialog,
                // and other buttons do nothing.
                when (which) {
                    DialogInterface.BUTTON_NEUTRAL -> {
                        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                            clipboard?.setPrimaryClip(ClipData.newPlainText(copy, copyData))
                        Snackbar.make(activity.binding.container, activity.getString(2131952880), -1).show()
                    }
                    DialogInterface.BUTTON_POSITIVE -> {
                        dialog.dismiss()
                    }
                }
                return Unit
            }

            3 -> {
                val drivingModeState = arg0 as DrivingModeState
                val onToggleMute = arg1 as Function0<Unit>

                // The driving-mode card, composed with the composer and flags this lambda is called
                // with.
                val card: @Composable () -> Unit = {
                    DrivingModeCard(
                        drivingModeState,
                        onToggleMute,
                        arg2 as Function0<Unit>
                    )
                }
                (card as (Composer, Int) -> Unit).invoke(
                    p1 as Composer,
                    ChangedFlags.update(9)
                )
                return Unit
            }

            else -> {
                val context = arg0 as Context
                val data = arg1 as IntercomPushData.DeepLinkPushData
                val stackBuilder = arg2 as TaskStackBuilder
                val largeBitmap = p1 as Bitmap
                val backgroundBitmap = p2 as Bitmap

                // Returns whatever the handler builds from the context, push data, task stack and
                // the two bitmaps, rather than Unit.
                return IntercomNotificationHandler.a(context, data, stackBuilder, largeBitmap, backgroundBitmap)
            }
        }
    }
}
