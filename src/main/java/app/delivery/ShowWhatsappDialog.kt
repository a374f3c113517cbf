/*
 * Builds the WhatsApp message dialog's view and binding for the selected order. It passes them,
 * with a shared text holder, to ShowWhatsappDialogCoroutine and WhatsappMessageCollector,
 * alongside the order-detail collectors. It then suspends in repeatOnLifecycle, rerunning
 * loadDeliveryContent each time the activity reaches RESUMED and cancelling it below that state.
 */
package app.delivery

import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.databinding.DialogMessageWhatsappBinding
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

suspend fun DeliveryOrderDetailsActivity.showWhatsappDialog(scope: CoroutineScope) {
    scope.launch { collectSelectedOrder(this) }
    scope.launch { amendmentResult() }
    scope.launch { cancelReasonViewModel() }
    // The order is read once, so both dialog coroutines get this snapshot, which may be null.
    val order: DeliveryOrder? = deliveryOrderRepository.selectedOrder.value
    // Shared by reference between both dialog coroutines, so a replacement made by one is seen by
    // the other.
    val entered = Ref.ObjectRef<String>()
    entered.element = ""
    val inflated =
        LayoutInflater.from(
            this,
        ).inflate(R.layout.dialog_message_whatsapp, null, false)
    val binding = DialogMessageWhatsappBinding.bind(inflated)
    scope.launch { ShowWhatsappDialogCoroutine(this@showWhatsappDialog, binding, inflated, order, entered).launch() }
    scope.launch { WhatsappMessageCollector(this@showWhatsappDialog, binding, inflated, order, entered) }
    // The numbers to dial: the pickup contact's (kind 5) and the drop-off's (kind 6).
    scope.launch { DetailsEventsCollector(this@showWhatsappDialog).collect() }
    scope.launch { ContactEventsCollector(this@showWhatsappDialog).collect() }
    repeatOnLifecycle(
        Lifecycle.State.RESUMED,
    ) { loadDeliveryContent(this) }
}
