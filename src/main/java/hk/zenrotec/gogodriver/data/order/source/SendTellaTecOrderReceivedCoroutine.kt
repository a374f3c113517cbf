package hk.zenrotec.gogodriver.data.order.source

import Wk.O_2
import kotlinx.coroutines.CoroutineScope

internal class SendTellaTecOrderReceivedCoroutine(private val repository: OrderRequestRepository2, private val uuid: String, private val orderSource: String) {

    /**
     * Forwards uuid and orderSource to the API as they are, and returns the O_2 result without
     * changes.
     */
    suspend operator fun invoke(scope: CoroutineScope): O_2<Unit> {
        return repository.api.updateDriverReceiveTellaTecOrder(uuid, orderSource)
    }
}
