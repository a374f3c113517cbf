package app.order.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.RegionFilterSelectionFragment

/**
 * Observe [RegionFilterSelectionFragment.channel] of [fragment] while this activity is
 * `RESUMED`.
 *
 * @param block invoked for every emission on the fragment's `channel` flow.
 */
internal suspend fun FilterActivity.observeRegionFilterSelection(
    fragment: RegionFilterSelectionFragment,
    block: (Any) -> Unit,
) {
    // Collection is cancelled when the activity falls below RESUMED and restarts from scratch on
    // the next resume; this returns only once the lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.channel.collect { value ->
            block(value)
        }
    }
}
