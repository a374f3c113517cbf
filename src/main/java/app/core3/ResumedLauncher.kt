package app.core3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.BaseActivity

internal suspend fun resumedLauncher(activity: BaseActivity): Unit {
    // Runs the block on each resume and cancels it on pause.
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED, ActivityLaunchContinuation(activity))
}
