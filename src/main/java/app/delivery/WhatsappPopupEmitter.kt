/*
 * For each phone number the flow emits, writes the prefixed number into the redirect button's
 * text, shows a new focusable popup centred on the anchor view, and then attaches the redirect and
 * cancel listeners. The same binding is reused for every value, so each emission overwrites the
 * button text and replaces both listeners, which get that emission's popup along with the order,
 * the shared state reference and the variant taken from index.
 */
package app.delivery

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.binding.TouchConsumer
import kotlinx.coroutines.flow.FlowCollector
import text.TextUtils2
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder
import hk.zenrotec.gogodriver.databinding.DialogMessageWhatsappBinding
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import kotlin.jvm.internal.Ref

/**
 * Flow collector that shows a WhatsApp-message PopupWindow for each
 * phone number emitted, and wires its redirect and cancel buttons.
 */
class WhatsappPopupEmitter(
    private val binding: DialogMessageWhatsappBinding,
    private val activity: DeliveryOrderDetailsActivity,
    private val anchorView: View,
    private val order: DeliveryOrder?,
    private val state: Ref.ObjectRef<String>,
    private val index: Int
) : FlowCollector<String> {

    /**
     * Listeners are attached only after showAtLocation, so each refers to the popup created for
     * this value, not an earlier one.
     */
    override suspend fun emit(value: String) {
        val positiveBtnTxt = TextUtils2.concat("+852", value)
        binding.btnRedirectToWhatsapp.text = activity.getString(
            R.string.share_order_invitation_send_to_recipient,
            positiveBtnTxt
        )
        // The final true makes the popup focusable from construction.
        val popupWindow = PopupWindow(anchorView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isTouchable = true
            setTouchInterceptor(TouchConsumer(1))
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isTouchable = true
            isFocusable = true
        }
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0)
        // listener variant: 0 for the first collector, 1 for any other
        val variant = if (index == 0) 0 else 1
        binding.btnRedirectToWhatsapp.setOnClickListener(
            ShareOrderClickListener(order, state, activity, value, popupWindow, variant)
        )
        binding.btnCancel.setOnClickListener(PopupDismissListener(popupWindow, variant))
    }
}
