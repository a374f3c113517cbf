package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal suspend fun OrderDetailsActivity.collectActivityEvents() {

    val ownerFragment = this@collectActivityEvents
    // Suspends for as long as activityEvents is collected; each event goes to
    // OrderDetailsScreenCollector.
    ownerFragment.orderDetailsViewModel.activityEvents.collect(
        OrderDetailsScreenCollector(ownerFragment, 25)
    )

}
