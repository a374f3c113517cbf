package app.delivery

import android.view.View
import android.widget.PopupWindow
import app.util4.openWhatsAppChat
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlin.jvm.internal.Ref

/**
 * The WhatsApp popup's send button (WhatsappPopupEmitter): opens the WhatsApp chat with [phone]
 * and the text [message] holds, then closes [popupWindow]. Variant 0 is the shipper's number
 * (DeliveryOrderViewModel.whatsappNumberFlow), 1 a waypoint contact's (whatsappMessageEvents);
 * both send the same way.
 */
class ShareOrderClickListener(
    val order: DeliveryOrder?,
    private val message: Ref.ObjectRef<String>,
    private val activity: DeliveryOrderDetailsActivity,
    private val phone: String,
    private val popupWindow: PopupWindow,
    val variant: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        openWhatsAppChat(activity, phone, message.element ?: "")
        popupWindow.dismiss()
    }
}
