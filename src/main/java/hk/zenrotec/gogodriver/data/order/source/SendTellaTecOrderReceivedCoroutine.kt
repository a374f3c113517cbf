/*
 * Tells the server that the driver has received the order with this uuid from this order source,
 * and returns the raw Retrofit response so the caller can check its status.
 */
package hk.zenrotec.gogodriver.data.order.source

import retrofit2.Response
import kotlinx.coroutines.CoroutineScope

internal class SendTellaTecOrderReceivedCoroutine(private val repository: OrderRequestRepository2, private val uuid: String, private val orderSource: String) {

    suspend operator fun invoke(scope: CoroutineScope): Response<Unit> {
        return repository.api.updateDriverReceiveTellaTecOrder(uuid, orderSource)
    }
}
