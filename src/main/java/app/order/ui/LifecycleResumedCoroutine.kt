/*
 * Runs signatureRepeatBlock each time the activity reaches RESUMED, cancels it when the activity
 * drops below RESUMED, and starts it again on the next resume.
 */
package app.order.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.OrderDetailsActivity

// Coroutine: activity.lifecycle.repeatOnLifecycle(State.RESUMED) { block }
@Suppress("LocalVariableName")
internal suspend fun lifecycleResumed(activity: OrderDetailsActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED, { signatureRepeatBlock(activity) })
}
