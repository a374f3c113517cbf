/*
 * Emits the subscription reminder event, then tracks SUBSCRIPTION_UP_REMINDER through the
 * analytics connector.
 */
package app.driver.coroutines

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

suspend fun DrivingModeViewModel.subscriptionReminderAction() {
    subscriptionReminderFlow.emit(Unit)
    (dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.SUBSCRIPTION_UP_REMINDER)
}
