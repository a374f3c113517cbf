/*
 * Loads the details of a pending delivery order, stores them as the selected order, and asks the
 * landing activity to open the order details.
 */
package app.driver

import android.app.Dialog
import android.os.Bundle
import hk.zenrotec.gogodriver.data.topup.PendingDeliveryOrder
import hk.zenrotec.gogodriver.data.topup.RequestStatus
import hk.zenrotec.gogodriver.landing.LandingActivity
import hk.zenrotec.gogodriver.landing.wallet.history.TransactionHistoryFragment

internal val selectOrderCoroutine: suspend (TransactionHistoryFragment, RequestStatus, Dialog?) -> Unit = { f, item, dialog ->
    try {
        // Any other RequestStatus fails this cast, and the catch below passes that exception to
        // the handler.
        val uuid = (item as PendingDeliveryOrder).orderRequestUuid
        val order = f.orderRequestRepository.getOrderDetails(uuid)
        f.orderRequestRepository.setSelectedOrder(order)
        (f.activity as? LandingActivity)?.deepLinkHandler?.openOrderDetails(Bundle.EMPTY)
    } catch (e: Exception) {
        f.exceptionHandler.handleException(e)
    } finally {
        // Closes the dialog whether the load succeeded or threw.
        dialog?.dismiss()
    }
    Unit
}
