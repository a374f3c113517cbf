/*
 * Sends each title from the view-model to ActionCollector kind 22 while the activity is resumed;
 * any failure other than cancellation goes to the activity's exception handler.
 */
package contentpage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import hk.zenrotec.gogodriver.contentpage.ContentPageActivity
import java.util.concurrent.CancellationException

suspend fun collectLifecycleState(activity: ContentPageActivity) {
    try {
        // Collection stops below RESUMED and restarts on each resume.
        activity.viewModel.titleEvents
                .flowWithLifecycle(activity.lifecycle, Lifecycle.State.RESUMED)
                .collect(app.collect.ActionCollector(activity, 22))
    } catch (e: CancellationException) {
        // Cancellation ends the collection without reporting an error.
    } catch (e: Exception) {
        activity.exceptionHandler.handleException(e)
    }
}
