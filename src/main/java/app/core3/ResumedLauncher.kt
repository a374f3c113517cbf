/*
 * Runs ActivityLaunchContinuation as the repeatOnLifecycle block. It starts each time the activity
 * is resumed, is cancelled when the activity leaves that state, and the call suspends until
 * destruction.
 */
package app.core3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.BaseActivity
import kotlinx.coroutines.CoroutineScope

internal suspend fun resumedLauncher(activity: BaseActivity): Unit {
    // The cast lets the continuation object serve as the lifecycle block.
    @Suppress("UNCHECKED_CAST")
    activity.repeatOnLifecycle(
        Lifecycle.State.RESUMED,
        ActivityLaunchContinuation(activity, null) as suspend CoroutineScope.() -> Unit
    )
}
