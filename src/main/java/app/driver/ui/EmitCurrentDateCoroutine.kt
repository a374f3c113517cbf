package app.driver.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import java.util.Date

/** Coroutine body: emits the stored date, or the current date when none is set. */
class EmitCurrentDateCoroutine(
    private val owner: DriverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Falls back to the current time when no expiry date is picked.
        owner.scope.emit(owner.drivingLicenseExpiry.get() ?: Date())
    }
}
