/*
 * Forwards QR bitmaps from the payment view model to an EmitDispatcher, collecting only while the
 * fragment is resumed. Bitmaps emitted outside that window are lost, because the flow replays
 * nothing.
 */
package collectpayment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.order.payment.CollectPaymentFragment

class PaymentStateCollector(
    private val fragment: CollectPaymentFragment,
) {
    suspend fun collectState() {
        fragment.collectPaymentViewModel.value.qrCodeEvents
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.RESUMED)
            .collect(EmitDispatcher(fragment, 28))
    }
}
