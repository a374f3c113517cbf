package app.order.ui

import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.DriverExperience

/**
 * Submits [experience]. Attaches the stored result to the selected order if it is a
 * [CompleteOrder] and republishes that order, then emits [position]. Failures go to the
 * exception handler.
 */
internal suspend fun DriverOrderViewModel.submitDriverExperience(
    experience: DriverExperience,
    position: Int
) {
    // A failure of the submit skips attaching the experience, the republish and the position
    // emission; only the exception handler runs.
    try {
        val newExperience = driverRepository2.submitDriverExperience(experience)
        // When the selected order is not a CompleteOrder, the experience is still stored but
        // nothing is republished.
        val order = orderRepository.selectedOrder as? CompleteOrder
        if (order != null) {
            order.driverExperience = newExperience
            orderRepository.orderRatedFlow.emit(order)
        }
        selectedOrderSubject.onNext(position)
    } catch (e: Exception) {
        exceptionHandler.handleException(e)
    }
}
