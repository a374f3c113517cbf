package login

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

/**
 * Tracking runs only after every current collector has received the navigation.
 */
suspend fun LoginViewModel.registrationEmitter() {
    registrationChannel.emit(LoginNavigation.REGISTRATION)
    (dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.REGISTER_NOW)
}
