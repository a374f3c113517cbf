/*
 * A FlowCollector that routes each emitted value by target. Target 0 passes a driver status to the
 * order list view model, and 1 handles a pickup code on the delivery details screen. Any other
 * target reloads delivery orders with the status. isActive is passed on to both view models; for a
 * pickup code it also picks between validating a drop-off code and fetching orders.
 */
package app.driver.coroutines

import androidx.lifecycle.viewModelScope
import app.delivery.PickupCode
import app.delivery.orders.DeliveryOrderListViewModel
import app.util4.showWaitingDialog
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.net.models.DriverStatus
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StatusAndPickupCodeCollector(val outer: Any, val isActive: Boolean, val target: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // target sets the expected types of both outer and value; a mismatch fails the cast with
        // ClassCastException.
        when (this.target) {
            0 -> {
                val s = value as DriverStatus
                OrderListViewModel.onDriverStatusChanged(outer as OrderListViewModel, s, isActive)
            }
            1 -> {
                val code = value as PickupCode
                val activity = outer as DeliveryOrderDetailsActivity
                // Each pickup code first shows a waiting dialog and stores it as primaryDialog,
                // before either branch runs.
                val dialog = showWaitingDialog(activity, activity.getString(R.string.error_connect_to_server))
                activity.primaryDialog = dialog

                if (isActive) {
                    val vm = activity.deliveryViewModel
                    val codeStr = code.code
                    // The flag is set before launching, so codes that arrive while a validation
                    // runs are ignored.
                    if (!vm.loading.get()) {
                        vm.loading.set(true)
                        vm.viewModelScope.launch {
                            vm.validateDropOffCode(codeStr)
                        }
                    }
                } else {
                    val vm = activity.activeOrderStatusViewModel
                    val codeStr = code.code
                    // The code is sent with the screen's pick filters and the code's QR-type flag.
                    vm.fetchOrders(codeStr, activity.pickOrderFilters, code.isQRCodeType)
                }
            }
            else -> {
                // Every target other than 0 and 1, such as 2, lands here.
                val s = value as DriverStatus
                (outer as DeliveryOrderListViewModel).loadDeliveryOrders(s, isActive)
            }
        }
    }
}
