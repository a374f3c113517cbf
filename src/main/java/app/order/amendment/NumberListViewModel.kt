/*
 * Holds an amendment amount both as a BigDecimal and as display text, plus two shared flows: one
 * for sending an amount result and one for a reset signal.
 */
package app.order.amendment

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.math.BigDecimal

class NumberListViewModel(@JvmField val orderRequestRepository2: OrderRequestRepository2): ViewModel() {
    /**
     * There is no replay and one drop-oldest slot, so emit never suspends. A result emitted while
     * no collector is subscribed is discarded.
     */
    val amountFlow: MutableSharedFlow<AmendmentResult> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val amountText = ObservableField("0")
    /**
     * This is separate from amountText, so the two must be updated individually to stay in step.
     */
    var amount = BigDecimal.ZERO
    val resetFlow: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

}
