package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

// Never returns; the collection runs until the coroutine is cancelled.
suspend fun OrderDetailsActivity.observeOrderFlow(): Nothing =
    activeOrderStatusViewModel.statusFlow
        .collect { OrderDetailsAction(this, 8)() }
