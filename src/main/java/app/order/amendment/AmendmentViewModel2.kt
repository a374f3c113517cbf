/*
 * Holds amendment state as bindable text fields beside BigDecimal values, plus two shared flows to
 * collectors; nothing here keeps text and numbers in sync.
 */
package app.order.amendment

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import java.math.BigDecimal
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class AmendmentViewModel2(
    val repository: OrderRequestRepository2
) : ViewModel() {
    /**
     * No replay and a one-slot buffer that drops the oldest, so emit never suspends and a late
     * collector gets only the newest.
     */
    val additionalTimeFlow = MutableSharedFlow<AmendmentResult>(0, 1, BufferOverflow.DROP_OLDEST)

    val additionalTimeText = ObservableField<String>("")
    var additionalTime: BigDecimal = BigDecimal.ZERO
    val netChargeText = ObservableField<String>("0")
    var netCharge: BigDecimal = BigDecimal.ZERO

    val removeNetFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
}
