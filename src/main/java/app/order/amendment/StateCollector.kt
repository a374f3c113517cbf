/*
 * Feeds removeNetFlow to ActionCollector kind 19 only while the fragment is resumed.
 * flowWithLifecycle cancels the upstream collection below RESUMED and starts it again on the next
 * resume.
 */
package app.order.amendment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.collect.ActionCollector
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentRemoveNetFragment

suspend fun collectRemoveNetCharge(fragment: OrderPriceAmendmentRemoveNetFragment) {
    fragment.viewModel.removeNetFlow.flowWithLifecycle(
        fragment.lifecycle,
        Lifecycle.State.RESUMED,
    ).collect(ActionCollector(fragment, 19))
}
