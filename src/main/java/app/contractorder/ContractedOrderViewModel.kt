/*
 * Holds the repository, scheduler provider and error handler the contract screen uses, and the two
 * shared flows that link the loaders, the order list and the screen's pick handling. Disposal only
 * records a flag.
 */
package app.contractorder

import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * View model of the contracted order screen: [contractJobsChannel] carries the loaded order
 * lists, [ordersFlow] the orders picked from the list.
 */
class ContractedOrderViewModel(
    val deliveryOrderRepository: DeliveryOrderRepository,
    val schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
) : DisposableViewModel() {

    /**
     * No replay and a single drop-oldest slot: emits never suspend, a newer list replaces an
     * undelivered one, and a collector that starts late does not get lists emitted before it.
     */
    val contractJobsChannel: MutableSharedFlow<List<ContractOrder>> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Same buffering as contractJobsChannel, so a pick made while no collector is active is not
     * delivered.
     */
    val ordersFlow: MutableSharedFlow<ContractOrder> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    var disposed: Boolean = false

    /**
     * Only sets the flag that isDisposed reports; nothing else is released here.
     */
    override fun dispose() {
        disposed = true
    }

    override fun isDisposed(): Boolean = disposed
}
