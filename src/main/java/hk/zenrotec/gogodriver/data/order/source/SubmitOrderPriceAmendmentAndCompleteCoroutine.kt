/*
 * Completes an order, first submitting price amendments when any are present, and returns the
 * completed order.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.net.SubmitPriceAmendmentBody
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import kotlinx.coroutines.CoroutineScope

internal class SubmitOrderPriceAmendmentAndCompleteCoroutine(
    private val body: SubmitPriceAmendmentBody?,
    private val repository: OrderRequestRepository2,
    private val order: CompleteOrder
) {

    suspend operator fun invoke(scope: CoroutineScope): CompleteOrder {
        val amendmentBody = body?.amendments
        // A null body, a null amendments list and an empty list all take plain repository
        // completion, so no amendment request is sent.
        return if (body == null || amendmentBody == null || amendmentBody.isEmpty()) {
            repository.completeOrder()
        } else {
            val completedOrder = repository.api.submitPriceAmendmentAndComplete(body, order.uuid)

            // Here we save the complete order to our database.
            try {
                // The order is emitted to observers before it is saved, so they still see it if
                // the database write then throws.
                repository.selectedOrderFlowSource.emit(completedOrder)
                repository.saveToDatabase(listOf(completedOrder))
                completedOrder
            } catch (e: Exception) {
                // A failure in emit or save is handled here, and its result is returned; a failure
                // in the network call propagates.
                repository.handleConflictError(e)
            }
        }
    }
}
