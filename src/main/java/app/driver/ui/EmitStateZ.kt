package app.driver.ui

import kotlinx.coroutines.CoroutineScope

class EmitStateZ(val stateHolder: UploadDocumentStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Signals a refresh request; collectors react to the emission, not its value.
        stateHolder.refreshRequests.emit(Unit)
    }
}
