/*
 * Backs one order row in the driver's order list: it wraps an existing row view model, keeps the
 * row's status and progress flags observable for data binding, and forwards user actions to the
 * list's OrderListViewModel. Picking claims the order on the row's scope and reports the outcome
 * on regionFlow. Confirming a pending order takes one of three paths. ObserveDatesCoroutine copies
 * status changes for this order from orderChangedEvent into statusField.
 */
package app.binding

import android.os.SystemClock
import analytics.AnalyticsTracker
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.driver.coroutines.OrderListViewModel
import app.order.item.WaypointViewWrapper
import performance.monitor.PerformanceMonitor
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.Region
import hk.zenrotec.gogodriver.data.net.error.ApiMessageException
import hk.zenrotec.gogodriver.data.net.error.ThrottledException
import hk.zenrotec.gogodriver.data.order.ImmediacyType
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.data.order.ReleasableNowReason
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class OrderItemViewModel(
    viewModel: app.order.item.OrderRequestItemViewModel,
    val items: List<Region>?,
    val rootViewModel: OrderListViewModel,
) : app.order.item.OrderRequestItemViewModel(viewModel) {

    /**
     * The cast throws ClassCastException unless the wrapped order is an OrderRequest; pickOrder
     * changes this object's status in place before calling onOrderUpdated.
     */
    private val request = viewModel.orderRequest as OrderRequest

    val statusField = ObservableField<OrderStatus?>(request.status)
    /**
     * Guards pickOrder against a second claim while one is in flight; completed mirrors it, and
     * the finally block resets both.
     */
    val isProcessing = ObservableBoolean(false)
    val loadingFlag = ObservableBoolean()
    val completed = ObservableBoolean(false)

    val startUptime: Long

    init {
        rootViewModel.testPatch
        startUptime = SystemClock.uptimeMillis()
        with(MiscUtils) { viewModel.addTo(disposables) }
        // Example: ORDER_RELEASE_QUOTA_EXCEED on a PENDING order sets the flag; a CANCELLED order
        // or a null releasableNow leaves it false.
        releaseQuotaExceeded.set(request.releasableNow?.reason == ReleasableNowReason.ORDER_RELEASE_QUOTA_EXCEED &&
                request.status != OrderStatus.CANCELLED
        )

        scope.launch { ObserveDatesCoroutine(this@OrderItemViewModel)() }
    }

    /**
     * Missing company tips count as 0.0, so tips 0.0 with company tips 5.0 give true; each call
     * returns a new, unlinked ObservableBoolean.
     */
    fun hasTips() = ObservableBoolean(request.tips.amount + (request.companyTips?.amount ?: .0) > .0)

    fun pickOrder() {
        if (isProcessing.get()) {
            return
        }
        isProcessing.set(true)
        completed.set(true)


        rootViewModel.testPatch

        // Milliseconds from row creation to the pick: created at uptime 10,000 and tapped at
        // 12,500 gives 2,500.
        val stop = (SystemClock.uptimeMillis() - startUptime)
        PerformanceMonitor.startTrace(
            rootViewModel.firebasePerformanceTraceConnector,
            "pick_order"
        )
        scope.launch {
            try {
                rootViewModel.orderRequestRepository.claimOrder(request.uuid)
                rootViewModel.regionFlow.emit(
                    OrderPickedMessage(
                        true,
                        "",
                        request,
                        index,
                        count,
                        true,
                        stop,
                    )
                )
            } catch(e: Exception) {
                // A premium-van refusal only signals requestFlow; no OrderPickedMessage is emitted
                // in this case.
                if ((e as? ApiMessageException)?.errorMessage == "need_premium_van") {
                    rootViewModel.requestFlow.emit(Unit)
                } else {
                    var failMessage =
                        if ((e as? ApiMessageException)?.errorMessage == "order_gone") {
                            request.status = OrderStatus.PICKED
                            rootViewModel.onOrderUpdated(request)
                            ""
                        } else {
                            // Timeouts, throttling and unknown-host errors also mark it PICKED,
                            // then get their failure text from the handler.
                            if (e is SocketTimeoutException || e is ThrottledException || e is UnknownHostException) {
                                request.status = OrderStatus.PICKED
                                rootViewModel.onOrderUpdated(request)
                            }
                            rootViewModel.exceptionHandler.handleException(
                                e,
                                request,
                                request.premiumServiceAmount ?: 0,
                                isRetryable = false
                            )
                        }
                    rootViewModel.regionFlow.emit(
                        OrderPickedMessage(
                            false,
                            failMessage,
                            request,
                            index,
                            count,
                            true,
                            stop
                        )
                    )
                }
            } finally {
                // Runs after success and failure alike, so the row accepts a new pick once the
                // claim ends.
                isProcessing.set(false)
                completed.set(false)
            }
        }
    }

    fun confirmOrder() {
        // Only PENDING orders react; any other status makes the call a no-op, analytics included.
        if (request.status != OrderStatus.PENDING) {
            return
        }

        when {
            // Clears the active order, signals orderEmitFlow, resets isSubmitting and truncates
            // the route summary, returning before analytics tracking.
            isSubmitting.get() -> {
                ioScope.launch {
                    rootViewModel.activeOrderFlow.emit(null)
                    rootViewModel.orderEmitFlow.emit(Unit)
                    isSubmitting.set(false)
                    routeSummary.set(routeSummary.get()?.let {
                        WaypointViewWrapper.copyWithTruncate(it, true)
                    })
                }
                return
            }
            rootViewModel.isPickupWarning.get() ->
                scope.launch {
                    rootViewModel.rosterEvent.emit(this@OrderItemViewModel)
                }
            else -> ioScope.launch { MarkLoadedCoroutine(this@OrderItemViewModel)() }
        }

        (rootViewModel.driverRepository.filterOptionFlow.value to items).let {
            (rootViewModel.dataAnalyticsConnector as AnalyticsTracker).trackOrderSelected(request, it.first, it.second)
        }
    }

    // The order card's switches (the item bindings read them as fields): a booking row's buttons,
    // the card 2.0 layout the list picked, the new price breakdown and the price remark.
    @JvmField val isBooking = ObservableBoolean(request.immediacyType == ImmediacyType.BOOKING)
    @JvmField val flagOrderCardRevamp = ObservableBoolean(layoutConfig.isNewLayout)
    @JvmField val newPriceBreakdown = ObservableBoolean(false)
    @JvmField val showPriceRemark = ObservableBoolean(false)

    /** A booking row's details button: the row becomes the list's active order (loadingStateCollector). */
    fun loadOrderDetails() {
        ioScope.launch { loadingStateCollector(this@OrderItemViewModel) }
    }

}

/**
 * The order row's init job (launched in the row's scope): each order the list reports as changed
 * (OrderListViewModel.orderChangedEvent) that is this row's order updates the row's status.
 */
class ObserveDatesCoroutine(private val viewModel: OrderItemViewModel) {
    suspend operator fun invoke() {
        // Matches by uuid and ignores other orders; collect keeps this job suspended as long as
        // the flow keeps emitting.
        viewModel.rootViewModel.orderChangedEvent.collect { order ->
            if (order.uuid == viewModel.orderRequest.uuid) viewModel.statusField.set(order.status)
        }
    }
}
