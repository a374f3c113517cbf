/*
 * Builds the WhatsApp template messages from string resources and emits them as one list on the
 * view model's fragmentEvents. Then it records an analytics event. The event is tracked only after
 * the emit returns, so an emit that throws leaves it untracked. The receipt message is the only
 * template filled with the selected order's displayed id.
 */
package app.order.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import hk.zenrotec.gogodriver.ZenroTecDriverApplication
import hk.zenrotec.gogodriver.R

public class WhatsAppOptionsEmitter(
    private val viewModel: PriceViewModel
) {
    public suspend fun emitOptions() {
        // One template message per resource, kept in this list's order (the order screen's template sheet).
        viewModel.fragmentEvents.emit(
            listOf(
                R.string.send_receipt_to_whatsapp_dialog_message,
                R.string.send_message_to_order_sender,
                R.string.send_message_to_order_recipient,
                R.string.send_message_to_order_place_receiver,
                R.string.send_message_to_zenrotec_pilot,
                R.string.send_message_to_order_collection_sharer,
                R.string.send_message_to_order_delivery_sharer,
                R.string.send_warning
            ).map { messageId ->
                TemplateMessage(
                    if (messageId == R.string.send_receipt_to_whatsapp_dialog_message) {
                        // With no selected order, or no displayed id, an empty string is used
                        // instead.
                        val orderNumber = viewModel.orderRequestRepository2.selectedOrder?.displayedId
                            .orEmpty()
                        // The same order number fills both format arguments of the receipt string.
                        ZenroTecDriverApplication.instance.getString(
                            messageId,
                            orderNumber,
                            orderNumber
                        )
                    } else {
                        // All other templates are read with no format arguments, from the
                        // application instance.
                        ZenroTecDriverApplication.instance.getString(messageId)
                    }
                )
            }
        )

        (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(
            AnalyticsEvent.EN_ORDER_WHATSAPPICON
        )
    }
}
