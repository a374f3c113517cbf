/*
 * When clientPhone holds a value, emits it into actions and tracks an order-skip analytics event;
 * otherwise does nothing.
 */
package app.order.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

suspend fun SkipOrderEmitter(viewModel: PriceViewModel) = with(viewModel) {
    clientPhone.get()?.run {
        actions.emit(this)
        (dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.EN_ORDER_SKIP)
    }
}
