/*
 * Sends a status change to pending for the order with this uuid and returns the order the server
 * sends back.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.net.OrderStatusChangeBody
import hk.zenrotec.gogodriver.data.order.OrderRequest
import kotlinx.coroutines.CoroutineScope

internal class UnclaimOrderCoroutine(private val repository: OrderRequestRepository2, private val uuid: String) {

    suspend operator fun invoke(scope: CoroutineScope): OrderRequest {
        // The status is sent in lower case, as "pending".
        val changeBody = OrderStatusChangeBody("PENDING".lowercase())
        return repository.api.unclaimOrder(uuid, changeBody)
    }
}
