/*
 * Restarts the extra-event collection each time the activity is resumed, and cancels it when the
 * activity leaves that state.
 */
package app.core3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.BaseActivity

class RepeatOnResumedJob(
    private val activity: BaseActivity
) {

    suspend operator fun invoke() {
        val collectJob = LaunchCollectJob(activity)
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collectJob.invoke()
        }
    }
}
