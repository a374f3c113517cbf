/*
 * Passes every AmendmentResult on refreshRequests to the fragment's event collector, using kind 1
 * to mark this stream.
 */
package app.order.amendment

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentEditFragment

@Suppress("unused")
suspend fun collectRefreshRequests(fragment: OrderPriceAmendmentEditFragment) {
    with(fragment.viewModel) {
        refreshRequests.collect(PriceAmendmentEventCollector(fragment, 1))
    }
}
