package driving

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Date

/**
 * State of the driving-mode card in the booking section header. The header item fills uiState
 * from its DrivingModeItemViewModel on every bind; the card (BookingOrderHeaderDialog) draws it,
 * and PauseTimerJob alternates the two time lines while the mode is 0.
 */
class DrivingModeState(isChinese: Boolean) {

    val uiState: MutableState<DrivingModeUiState> = mutableStateOf(
        DrivingModeUiState(
            mode = 0,
            lastAttemptTime = null,
            enableLastAttemptTime = false,
            estimatedWaitingTime = null,
            enableEstimatedWaitingTime = false,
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

    /**
     * Whether the estimated waiting time is the line shown; the last attempt time takes the other
     * turn, so PauseTimerJob's toggling keeps the two opposite.
     */
    fun setReachingState(reaching: Boolean) {
        uiState.value = uiState.value.copy(
            enableEstimatedWaitingTime = reaching,
            enableLastAttemptTime = !reaching,
        )
    }

    /** The time of the last reaching attempt (the second of the reaching-mode pair). */
    fun setReachingTime(time: Date?) {
        uiState.value = uiState.value.copy(lastAttemptTime = time)
    }
}
