/*
 * Collects balance state only while resumed, restarting on each resume; suspends until the
 * fragment is destroyed.
 */
package app.tellatec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun TellaTecFragment.LaunchOnResumedBalanceJob() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        CollectBalanceStateJob()
    }
}
