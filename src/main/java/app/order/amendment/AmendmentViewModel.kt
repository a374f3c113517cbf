/*
 * Holds the state shared by the amendment rows: itemModels, the total amount with its formatted
 * text, and the starting count of each item. submitCounts gathers the rows into a NumberListCount
 * and emits it on countEvents. applyCounts pushes lastCount back into the rows. observeDetails
 * turns each change of loading into an input check. itemModels and type are lateinit, so they must
 * be set before submitCounts or applyCounts runs.
 */
package app.order.amendment

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.binding.BindingDispatcher
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import app.settings.AppConfig
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.net.models.NumberListCount
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import hk.zenrotec.gogodriver.order.amendment.InputState
import hk.zenrotec.gogodriver.order.amendment.OrderDetailsMessage
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class AmendmentViewModel(
    orderRequestRepository2: OrderRequestRepository2,
    val settings: AppConfig,
    val schedulerProvider: SchedulerProvider,
    exceptionHandler: ChatErrorHandler,
) : DisposableViewModel() {
    /**
     * Read by emitCounts, so it must be set before submitCounts runs, or the launched emit throws.
     */
    lateinit var type: AmendmentType
    var lastCount: NumberListCount? = null
    var disposed = false
    /**
     * Assigned by AmendmentAdapter's init.
     */
    lateinit var itemModels: List<AdditionalHoursItemViewModel>
    var verbose = false
    val compositeDisposable = CompositeDisposable()
    val loading = ObservableBoolean(false)
    val amount = ObservableField<BigDecimal>(BigDecimal.ZERO)
    val amountText = ObservableField<String>()
    /** The tunnel sheet's footer shows the same cost text (BottomsheetFooterTunnelAmendmentUpdateBinding). */
    @JvmField val costText: ObservableField<String> = amountText
    /** The count rows set it (EmitDispatcher kind 24); the number-list page's footer reads it as loading. */
    val isSubmitEnabled = loading
    /**
     * Signals each recount of amount; emit never suspends and a late collector misses earlier
     * signals.
     */
    val amountChanged = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * submitCounts emits here. With no replay and one buffered slot that drops the oldest, emit
     * never suspends, and results sent while nothing collects are lost.
     */
    val countEvents =
        MutableSharedFlow<AmendmentResult>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    val priceEvents =
        MutableSharedFlow<AmendmentResult>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    /**
     * Starting count per config id, filled by AmendmentAdapter.
     */
    val countsByItem = hashMapOf<String, Int>()

    init {
        // Sets amountText once for the initial zero, before any change callback is registered.
        updateAmountText()
        amount.addOnPropertyChangedCallback(BindingDispatcher(this, 8))
    }

    fun updateAmountText() {
        val value = amount.get()
        val text =
            if (value != null) {
                // A null amount or a null formatted result leaves the text empty.
                MiscUtils.formatNumber(value.toDouble(), 0, 0) ?: ""
            } else {
                ""
            }
        amountText.set(text)
    }

    override fun dispose() {
        compositeDisposable.dispose()
        // This flag is what isDisposed reports.
        disposed = true
    }

    override fun isDisposed() = disposed

    /**
     * Only rows with a count above 0 go into counts, but every row's totalCost is added to
     * priceTotal. With rows at 2 and 0, counts holds one id while the total sums both rows. The
     * emit runs in a launched coroutine, so the call returns before it is sent.
     */
    fun submitCounts() {
        var total = BigDecimal.ZERO
        val pudo = NumberListCount()
        for (itemModel in itemModels) {
            val count = itemModel.count.get()
            if (count > 0) {
                pudo.counts[itemModel.config.id] = count
            }
            total = total.add(itemModel.totalCost())
        }
        pudo.priceTotal = total
        viewModelScope.launch {
            emitCounts(this@AmendmentViewModel, pudo)
        }
    }

    fun applyCounts() {
        for (itemModel in itemModels) {
            // An id missing from lastCount, or a null lastCount, passes null to setCount.
            itemModel.setCount(
                lastCount?.counts?.get(itemModel.config.id),
            )
        }
    }

    /**
     * What the number-list screen is told (OrderPriceAmendmentNumberListFragment): its submit
     * follows isSubmitEnabled, which DispatchingCollector kind 23 works out from the rows, as an
     * AmendmentInputCheck — the current state first, then one on each change. Nothing in this view
     * model goes back or submits, so BackToMain/SubmitChange are not sent here.
     */
    fun observeDetails(): Flow<OrderDetailsMessage> = callbackFlow {
        fun message() = OrderDetailsMessage.AmendmentInputCheck(
            if (isSubmitEnabled.get()) InputState.Valid else InputState.Invalid
        )
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                trySend(message())
            }
        }
        // Sent before the callback is registered, so a collector gets the current state even if
        // loading never changes.
        trySend(message())
        isSubmitEnabled.addOnPropertyChangedCallback(callback)
        // The callback stays on loading, which is the same object as isSubmitEnabled, until the
        // collector is cancelled.
        awaitClose { isSubmitEnabled.removeOnPropertyChangedCallback(callback) }
    }
}
