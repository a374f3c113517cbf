/*
 * Passes every AmendmentResult on amendmentRequests to the fragment's event collector, using kind
 * 0 to mark this stream.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment

@Suppress("unused")
suspend fun collectAmendmentRequests(fragment: OrderPriceAmendmentEditFragment) {
    with(fragment.viewModel) {
        // A shared flow never completes, so this suspends until cancelled, and replay 0 means
        // values sent while nothing collects are lost.
        amendmentRequests.collect(PriceAmendmentEventCollector(fragment, 0))
    }
}
