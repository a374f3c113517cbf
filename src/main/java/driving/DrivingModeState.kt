package driving

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Date

/**
 * The driving-mode card's state (BookingOrderSectionHeaderItem builds one for the header of type
 * 100): the card's composables read [uiState], and the header's bind copies the driving-mode
 * item's values into it. Mode 0 is reaching orders, 1 matching, 2 a lost match.
 */
class DrivingModeState(isChinese: Boolean) {

    // The waiting time shows first; PauseTimerJob swaps it with the last attempt time every five
    // seconds while the mode stays 0.
    val uiState: MutableState<DrivingModeUiState> = mutableStateOf(
        DrivingModeUiState(
            mode = 0,
            lastAttemptTime = null,
            enableLastAttemptTime = false,
            estimatedWaitingTime = null,
            enableEstimatedWaitingTime = true,
            driverCount = null,
            region = null,
            pickupWaypoint = null,
            pickOffWaypoint = null,
            competedDriverCount = null,
            expanded = false,
            isNotInServiceArea = false,
            isUpdating = false,
            isHangOn = false,
            isChinese = isChinese,
        )
    )

    /** Back to reaching orders (mode 0); [isUpdating] tells whether its figures are still loading. */
    fun setReachingState(isUpdating: Boolean) {
        uiState.value = uiState.value.copy(mode = 0, isUpdating = isUpdating)
    }

    /** The time of the last reaching attempt. */
    fun setReachingTime(time: Date?) {
        uiState.value = uiState.value.copy(lastAttemptTime = time)
    }
}
