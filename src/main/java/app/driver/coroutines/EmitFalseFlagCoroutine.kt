package app.driver.coroutines

suspend fun EmitFalseFlagCoroutine(orderListViewModel: OrderListViewModel, list: List<*>) {
        // Pairs the list with false. The emit may suspend until collectors take it.
        orderListViewModel.pairFlow.emit(Pair(list, false))
    }
