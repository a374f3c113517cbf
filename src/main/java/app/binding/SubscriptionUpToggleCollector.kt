/*
 * Emits a toggle signal on the driving mode model, and if the subscription then reads off, logs
 * SUBSCRIPTION_UP_TOGGLE through the binder's tracker cast to AnalyticsTracker.
 */
package app.binding

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

internal suspend fun subscriptionUpToggleCollector(binder: DrivingModeRegionBinder) {
    val drivingModeViewModel = binder.rootDrivingModeViewModel
    drivingModeViewModel.subscriptionToggleEvents.emit(Unit)
    if (!drivingModeViewModel.isSubscriptionOn.get()) {
        (binder.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.SUBSCRIPTION_UP_TOGGLE)
    }
}
