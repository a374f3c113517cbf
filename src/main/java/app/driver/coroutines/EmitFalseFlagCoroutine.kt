/*
 * Emits the given order requests, paired with false, on the view model's pairFlow.
 */
package app.driver.coroutines

import hk.zenrotec.gogodriver.data.order.OrderRequest

suspend fun EmitFalseFlagCoroutine(orderListViewModel: OrderListViewModel, list: List<OrderRequest>) {
        orderListViewModel.pairFlow.emit(Pair(list, false))
    }
