/*
 * Forwards each syncStatus value from dashboardViewModel to showSyncStatus, suspending while the
 * flow is collected.
 */
package app.landing

import hk.zenrotec.gogodriver.landing.LandingActivity

suspend fun LandingActivity.observeSyncStatus() {
    dashboardViewModel.syncStatus.collect { landingSyncStatus ->
        showSyncStatus(landingSyncStatus)
    }
}
