package app.contractorder

import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity

/**
 * Loads the contract job with [jobId] and shows it on [activity]; failures go to the
 * activity's exception handler.
 */
suspend fun ContractOrderLoader(
    activity: ContractedOrderActivity,
    jobId: String,
) {
    // The fetch and the display share this try, so an exception thrown while showing the order is
    // handled too.
    try {
        val order: ContractOrder? = activity.deliveryOrderRepository.getContractJob(jobId)
        // A null job shows nothing and reports no error.
        if (order != null) {
            ContractedOrderActivity.showOrderDetails(activity, order)
        }
    } catch (e: Exception) {
        activity.exceptionHandler.handleException(e)
    }
}
