/*
 * Tracks the membership-update analytics event, then emits a status event. The cast throws unless
 * the connector is an AnalyticsTracker.
 */
package app.driver.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker

class MembershipRefresher(private val driverModel: DriverSettingsViewModel) {

    suspend fun execute() {
        (driverModel.dataAnalyticsConnector as AnalyticsTracker).trackNamedEvent(AnalyticsEvent.UPDATE_MEMBERSHIP_MYACCOUNT)

        driverModel.statusEvents.emit(Unit)
    }
}
