package app.delivery

import android.view.View
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.databinding.DialogMessageWhatsappBinding
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlin.jvm.internal.Ref

/**
 * Collects the phone number flow of the activity's view model and delegates
 * popup rendering to [WhatsappPopupEmitter].
 */
class ShowWhatsappDialogCoroutine(
    private val context: DeliveryOrderDetailsActivity,
    private val binding: DialogMessageWhatsappBinding,
    private val anchorView: View,
    private val order: DeliveryOrder?,
    private val state: Ref.ObjectRef<String>
) {

    /**
     * This suspends for as long as the flow is collected, and each emitted number opens a new
     * popup. Index 0 selects listener variant 0 in the emitter.
     */
    suspend fun launch() {
        context.deliveryViewModel.whatsappNumberFlow.collect(
            WhatsappPopupEmitter(binding, context, anchorView, order, state, 0)
        )
    }
}
