package app.driver.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import hk.zenrotec.gogodriver.R

/** Coroutine body: `errorEvents.emit(R.string.someone_else_is_using_gopay)`. */
class EmitSecondErrorCoroutine(
    private val owner: DriverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Same shape as EmitFirstErrorCoroutine; only the resource id differs.
        owner.errorEvents3.emit(R.string.someone_else_is_using_gopay)
    }
}
