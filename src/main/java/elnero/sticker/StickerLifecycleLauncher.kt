/*
 * While the activity is at least resumed, this runs six collectors in parallel, one for each view
 * model flow. All of them are cancelled when the activity drops below resumed and relaunched on
 * the next resume.
 */
package elnero.sticker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.order.history.DispatchingCollector
import hk.zenrotec.gogodriver.elnero.StickerActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun StickerLifecycleLauncher(activity: StickerActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch { activity.cpViewModel.titleEvents.collect(StickerEventCollector(activity, 0)) }
        // state shared with the status collector across emissions
        val ref = Ref.ObjectRef<Any?>()
        // A new ref is made on each resume, so any state the status collector keeps does not
        // survive a pause.
        launch { activity.stickerViewModel().statusFlow.collect(DispatchingCollector(23, ref, activity)) }
        launch { activity.stickerViewModel().backStackFlow.collect(StickerEventCollector(activity, 1)) }
        launch { activity.stickerViewModel().profileRefreshFlow.collect(StickerEventCollector(activity, 2)) }
        launch { activity.stickerViewModel().uploadRequestFlow.collect(StickerEventCollector(activity, 3)) }
        launch { activity.stickerViewModel().errorFlow.collect(StickerEventCollector(activity, 4)) }
    }
}
