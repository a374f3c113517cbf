package app.order.amendment

import app.observers.FragmentCollector
import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentAdditionalMinutesFragment

suspend fun observePrice(fragment: OrderPriceAmendmentAdditionalMinutesFragment) {
    // Suspends until the repository flow completes or the caller is cancelled.
    fragment.viewModel.repository.collect(FragmentCollector(fragment, 15))
}
