/*
 * Calls CollectAssignmentListJob whenever the fragment reaches RESUMED, cancelling that block when
 * it drops below, until the lifecycle is destroyed.
 */
package app.tellatec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.landing.order.order.assignment.TellaTecFragment

internal suspend fun awaitFragmentResumed(fragment: TellaTecFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.CollectAssignmentListJob()
    }
}
