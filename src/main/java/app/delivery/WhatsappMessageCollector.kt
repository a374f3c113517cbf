/*
 * Collects whatsappMessageEvents into a WhatsappPopupEmitter that gets the dialog binding, the
 * dialog view as anchor, the order and index 1.
 */
package app.delivery

import android.view.View
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.databinding.DialogMessageWhatsappBinding
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlin.jvm.internal.Ref

/**
 * snackBar is a Ref.ObjectRef, so the caller and the emitter share one mutable string slot.
 */
internal suspend fun WhatsappMessageCollector(
    activity: DeliveryOrderDetailsActivity,
    binding: DialogMessageWhatsappBinding,
    dialog: View,
    order: DeliveryOrder?,
    snackBar: Ref.ObjectRef<String>,
) {
    activity.deliveryViewModel.whatsappMessageEvents.collect(
        WhatsappPopupEmitter(
            binding = binding,
            activity = activity,
            anchorView = dialog,
            order = order,
            state = snackBar,
            index = 1,
        ),
    )
}
