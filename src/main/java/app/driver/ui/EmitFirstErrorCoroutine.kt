package app.driver.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import hk.zenrotec.gogodriver.R

/** Coroutine body: `errorEvents.emit(R.string.someone_else_is_using_paylah)`. */
class EmitFirstErrorCoroutine(
    private val owner: DriverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Emits the resource id as an Int; collectors resolve the text.
        owner.errorEvents3.emit(R.string.someone_else_is_using_paylah)
    }
}
