package app.order.amendment

import app.collect.ActionCollector
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment

suspend fun observePrice(fragment: OrderPriceAmendmentAdditionalMinutesFragment) {
    // Suspends until the additional-time flow completes or the caller is cancelled.
    fragment.viewModel.additionalTimeFlow.collect(ActionCollector(fragment, 15))
}
