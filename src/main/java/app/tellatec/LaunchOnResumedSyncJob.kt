/*
 * Collects online status only while resumed, restarting on each resume; suspends until the
 * fragment is destroyed.
 */
package app.tellatec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun TellaTecFragment.LaunchOnResumedSyncJob() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        CollectOnlineStatusJob()
    }
}
