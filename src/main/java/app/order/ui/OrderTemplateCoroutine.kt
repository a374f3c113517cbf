/*
 * When a client phone is set, emits it paired with the state text (empty if unset) and logs the
 * order-template event; otherwise it does nothing.
 */
package app.order.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

suspend fun orderTemplateCoroutine(viewModel: PriceViewModel) {
  val phone = viewModel.clientPhone.get()
  if (phone != null) {
    val stateText = viewModel.unusedStateText.get() ?: ""
    viewModel.detailsFlow.emit(Pair(phone, stateText))
    (viewModel.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.EN_ORDER_TEMPLATE)
  }
}
