package app.order.ui

import java.math.BigDecimal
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
    val dataAnalyticsConnector: OrderAnalyticsTracker
) : DisposableViewModel() {
    /** The free text of the cancel dialog's "other" reason (dialog_cancel's etOtherReason). */
    @JvmField
    val cancelOtherReason: ObservableField<String> = ObservableField<String>()
    /** The free text of the release dialog's "other" reason (dialog_release's etOtherReason). */
    @JvmField
    val releaseOtherReason: ObservableField<String> = ObservableField<String>()
    /** The string resource of the error shown on the other-reason field, or null for none. */
    @JvmField
    val errorText: ObservableField<Int?> = ObservableField<Int?>()
    /**
     * Starts true, so the screen shows as loading until told otherwise.
     */
    val isLoading: ObservableBoolean = ObservableBoolean(true)
    @JvmField
    val showOtherReasonField: ObservableBoolean = ObservableBoolean(false)
    /** Whether the release dialog may submit: set once a reason is picked and again after a failed release. */
    val releaseVisible: ObservableBoolean = ObservableBoolean(false)
    /** Whether the cancel dialog may submit: set once a reason is picked and again after a failed cancel. */
    val cancelVisible: ObservableBoolean = ObservableBoolean(false)
    /**
     * Emits when a reason is picked; the release dialog's ButtonStateCollector enables its positive
     * button on each emission.
     */
    val buttonStateFlow: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Whether the order details show the order's actions menu; set for an ACTIVE or COMPLETED
     * OrderRequest.
     */
    val showOrderActions = ObservableBoolean()
    /** Whether an amendment screen's submit button is enabled (its input check passed). */
    val submitEnabled = ObservableBoolean(false)
    /**
     * No replay and one slot with DROP_OLDEST. emit never suspends, and an event sent while
     * nothing collects is not replayed to later collectors.
     */
    val navigateChannel: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val releaseDoneChannel: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    val dismissChannel: MutableSharedFlow<Unit> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)
    @JvmField
    val rgReasonCheckedChangeListener: ReasonSelectedHandler = ReasonSelectedHandler(this, 1)
    @JvmField
    val releaseReasonListener: ReasonSelectedHandler = ReasonSelectedHandler(this, 0)
    /**
     * The picked release reason's key. Passed as-is to releaseOrder and may still be null then.
     */
    var releaseReason: String? = null
    /** The picked cancel reason's key, passed to cancelOrder. */
    var cancelReason: String? = null
    /** The reason keys by radio-button id (the index in the dialog's list). */
    var pendingParams: Map<Int, String> = emptyMap()

    init {
        // Runs in viewModelScope, so collection stops when the view model is cleared.
        viewModelScope.launch {
            SelectedOrderCollector(this@OrderRequestViewModel).collectSelectedOrders()
        }

        // Added to disposables so the tracker is released with the view model.
        disposables.add(dataAnalyticsConnector)
    }

    /** The value the amendment page was opened with; an amendment sub page submits it (SubmitChange). */
    var amendmentInitValue: BigDecimal? = null
    /** Each amendment value a sub page submits; no replay, emit never suspends. */
    val submitChangeChannel: MutableSharedFlow<BigDecimal?> = MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST)

    /** An amendment sub page goes back to the main amendment page: the navigation signal. */
    fun goToMain() { navigateChannel.tryEmit(Unit) }

    fun priceAmendmentSubmitChange(value: BigDecimal?) { submitChangeChannel.tryEmit(value) }
}
