package app.driver.ui

import kotlinx.coroutines.CoroutineScope

class EmitStateB(val stateHolder: UploadDocumentStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Signals a retry request; the emitted Unit itself carries no data.
        stateHolder.retryRequests.emit(Unit)
    }
}
