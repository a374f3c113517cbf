/*
 * Holds the payment screen's state and runs its work on viewModelScope. At creation it starts two
 * collectors: one maps the selected order into waypointItems, and one watches pusher updates for a
 * settled HKFPS payment. completePayment and startHkfpsPayment each launch a small helper. The
 * helper calls the repository and reports back by emitting into the shared flows or setting the
 * observable flags, and it reads this class's public fields to do so.
 */
package collectpayment

import android.graphics.Bitmap
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import app.core3.DisposableViewModel
import app.core3.PlaceholderMarker
import app.dialog2.ChatErrorHandler
import app.order.item.WaypointViewWrapper
import driver.pusher.PusherConnector
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CollectPaymentViewModel(
    orderRequestRepository2: OrderRequestRepository2,
    val pusher: PusherConnector,
    val exceptionHandler: ChatErrorHandler,
    val testPatch: PlaceholderMarker,
) : DisposableViewModel() {
    val orderRepository: OrderRequestRepository2 = orderRequestRepository2

    var waypointItems: ObservableField<WaypointViewWrapper>? = null

    val counter = ObservableInt(2)
    /**
     * isSubmitting starts true. HkfpsQrLoader clears it when the token request returns or fails,
     * and startHkfpsPayment sets it again.
     */
    val isSubmitting = ObservableBoolean(true)
    val isFpsPending = ObservableBoolean(false)
    val isBusy = ObservableBoolean(false)

    /**
     * These event flows keep no replay, one extra slot and DROP_OLDEST, so emit never suspends. An
     * emit with no collector is lost, and a slow collector sees only the newest pending event.
     */
    val orderGoneEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val resumeEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val actionEvents = MutableSharedFlow<Int>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val qrCodeEvents = MutableSharedFlow<Bitmap>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * The two collectors are launched separately because each collect suspends while its flow is
     * active, so one would block the other. Both end when viewModelScope is cancelled.
     */
    init {
        viewModelScope.launch {
            SelectedOrderObserver(this@CollectPaymentViewModel).observe()
        }

        viewModelScope.launch {
            PaymentEventObserver(this@CollectPaymentViewModel).observe()
        }
    }

    // 1: paid in cash, 3: FPS payment confirmed manually
    fun completePayment(action: Int) {
        // Any action value other than 1 or 3 is ignored.
        when (action) {
            1 -> {
                viewModelScope.launch {
                    CashPaymentCompleter(this@CollectPaymentViewModel).completeByCash()
                }
            }

            3 -> {
                viewModelScope.launch {
                    FpsManualCompleter(this@CollectPaymentViewModel).completeByFpsManually()
                }
            }
        }
    }

    fun startHkfpsPayment() {
        // With no selected order nothing happens and the flags keep their current values.
        val order = orderRepository.selectedOrder ?: return
        // The flags are reset before launching, so the UI shows the submitting state while the
        // token request is in flight.
        isFpsPending.set(false)
        isSubmitting.set(true)
        viewModelScope.launch {
            HkfpsQrLoader(this@CollectPaymentViewModel, order).load()
        }
    }

}
