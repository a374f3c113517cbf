/*
 * Toggles two display flags in the owner's shared UI state on a fixed period and stops once the
 * mode leaves 0.
 */
package driving

import kotlinx.coroutines.delay

class PauseTimerJob(
    private val owner: DrivingModeState
) {

    // Every five seconds, flips both time flags while the mode stays 0; stops once it changes.
    suspend operator fun invoke() {
        val state = owner.uiState
        // The mode is first checked only after this initial wait.
        delay(5000)
        while (true) {
            if (state.value.mode == 0) {
                val currentState = state.value
                val toggledWaiting = !state.value.enableEstimatedWaitingTime
                val toggledAttempt = !state.value.enableLastAttemptTime
                // Both flags are inverted from one snapshot and written in one copy, so flags that
                // start equal stay equal.
                state.value = currentState.copy(
                    enableLastAttemptTime = toggledAttempt,
                    enableEstimatedWaitingTime = toggledWaiting,
                )
                delay(5000)
            } else {
                return
            }
        }
    }
}
