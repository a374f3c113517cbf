package app.driver.coroutines

import driver.pusher.PusherConnector2

suspend fun DriverFilterFlow(viewModel: OrderListViewModel) {
        // 監聽自動接單
        ((viewModel.pusher as PusherConnector2).orderAutoPickedUpdates.collect{
            if (viewModel.filterOption.autoPick == 1) {  // 選擇了"自動接單”
                // Updates whose order is not in the list are dropped and leave the cached order unchanged.
                if (viewModel.orders[it.id] == null) return@collect
                viewModel.filterOption.cachedAutoPickedOrder = it

                if (viewModel.loadOrders(Pair(listOf(viewModel.orders.getValue(it.id)), true)) == 1) {
                    viewModel.refreshState.value = true
                } else {
                    // Any load result other than 1 switches auto-pick off.
                    viewModel.filterOption.autoPick = 0
                }
            }
        })
    }
