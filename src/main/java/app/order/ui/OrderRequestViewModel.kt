package app.order.ui

import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import app.dialog2.ChatErrorHandler
import analytics.OrderAnalyticsTracker
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import app.core3.DisposableViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.launch

class OrderRequestViewModel(
    val orderRequestRepository2: OrderRequestRepository2,
    val exceptionHandler: ChatErrorHandler,
    private val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {
    val title: ObservableField<String> = ObservableField<String>()
    val subtitle: ObservableField<String> = ObservableField<String>()
    val message: ObservableField<String> = ObservableField<String>()
    /**
     * Starts true, so the screen shows as loading until told otherwise.
     */
    val isLoading: ObservableBoolean = ObservableBoolean(true)
    @JvmField
    val showOtherReasonField: ObservableBoolean = ObservableBoolean(false)
    val isCancelling: ObservableBoolean = ObservableBoolean(false)
    val isRefreshing: ObservableBoolean = ObservableBoolean(false)
    /**
     * Whether the order details show the order's actions menu; set for an ACTIVE or COMPLETED
     * OrderRequest.
     */
    val showOrderActions = ObservableBoolean()
    /**
     * No replay and one slot with DROP_OLDEST. emit never suspends, and an event sent while
     * nothing collects is not replayed to later collectors.
     */
    val navigateChannel: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val releaseDoneChannel: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val dismissChannel: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField
    val rgReasonCheckedChangeListener: ReasonSelectedHandler = ReasonSelectedHandler(this, 0)
    @JvmField
    val releaseReasonListener: ReasonSelectedHandler = ReasonSelectedHandler(this, 1)
    /**
     * Passed as-is to releaseOrder and may still be null then.
     */
    var orderNumber: String? = null
    var pendingOrderId: String? = null
    var pendingParams: Map<String, String> = emptyMap()

    init {
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            SelectedOrderCollector(this@OrderRequestViewModel).collectSelectedOrders()
        }

        // Added to disposables so the tracker is released with the view model.
        disposables.add(dataAnalyticsConnector)
    }

}
