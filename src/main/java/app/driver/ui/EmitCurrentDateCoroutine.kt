package app.driver.ui

import java.util.Date

/** Coroutine body: emits the stored date, or the current date when none is set. */
class EmitCurrentDateCoroutine(
    private val owner: DriverViewModel,
) {
    suspend fun run() {
        // Falls back to the current time when errorState holds null.
        owner.scope.emit(owner.errorState.value ?: Date())
    }
}
