/*
 * Holds the state of the price-amendment edit screen. That state includes the amendment type, the
 * typed amount with its error resource and parameter, an instruction, and other text fields bound
 * to the layout. Two one-slot shared flows carry AmendmentResult values out. The edit fragment
 * collects each flow in its own coroutine while resumed.
 */
package app.order.amendment

import androidx.databinding.ObservableField
import app.core3.DisposableViewModel
import app.settings.AppConfig
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.AmendmentType
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import java.math.BigDecimal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class OrderPriceAmendmentViewModel2(
    @Suppress("UNUSED_PARAMETER")
    settings: AppConfig,
    orderRequestRepository2: OrderRequestRepository2,
    val schedulerProvider: SchedulerProvider
) : DisposableViewModel() {
    /**
     * Must be assigned before any result is built from it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var type: AmendmentType

    var amount: BigDecimal? = null
    val quantity = ObservableField<String>()
    val moverFee = ObservableField<String>()
    val fee = ObservableField<String>()
    val loading = ObservableField<String>()

    /** The amount as typed, its error's string resource and number (the maximum), and the screen's instruction. */
    @JvmField
    val amountText = ObservableField<String>()
    @JvmField
    val errorTextId = ObservableField<Int>()
    @JvmField
    val amountErrorParam = ObservableField<Int>()
    @JvmField
    val instruction = ObservableField<String>()

    /** The amendment's maximum amount (from the screen's arguments); an amount above it is refused. */
    @JvmField
    var maxAmount: BigDecimal? = null


    /**
     * Neither flow replays, so a collector sees only values sent after it subscribes. With one
     * slot, a burst of sends keeps only the latest.
     */
    val amendmentRequests =
        MutableSharedFlow<AmendmentResult>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Fed by emitAmountResult, which sends the typed amount. The edit fragment collects it as kind
     * 1.
     */
    val refreshRequests =
        MutableSharedFlow<AmendmentResult>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
}
