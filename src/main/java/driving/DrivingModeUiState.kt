/*
 * Holds immutable state for a driving-mode screen in one data class, so updates are made with
 * copy(). lastAttemptTime and estimatedWaitingTime each have their own enable flag, separate from
 * the value.
 */
package driving

import java.util.Date

data class DrivingModeUiState(
    val mode: Int,
    val lastAttemptTime: Date?,
    val enableLastAttemptTime: Boolean,
    val estimatedWaitingTime: Int?,
    val enableEstimatedWaitingTime: Boolean,
    val driverCount: Int?,
    val region: Map<*, *>?,
    val pickupWaypoint: Map<*, *>?,
    val pickOffWaypoint: Map<*, *>?,
    val competedDriverCount: Int?,
    val expanded: Boolean,
    val isNotInServiceArea: Boolean,
    val isUpdating: Boolean,
    val isHangOn: Boolean,
    val isChinese: Boolean,
    /** A 6.dp gap above the expanded card's animation (PauseContentTransition); off unless set. */
    val extraTopSpacing: Boolean = false,
)
