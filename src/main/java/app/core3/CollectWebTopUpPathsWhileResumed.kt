/*
 * Collects web top-up paths only while the activity is resumed: collection is cancelled when the
 * activity leaves that state and restarted on resume, and the call suspends until destruction.
 */
package app.core3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.BaseActivity

internal suspend fun collectWebTopUpPathsWhileResumed(activity: BaseActivity): Unit {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectWebTopUpPaths(activity)
    }
}
