package app.driver.ui

import kotlinx.coroutines.CoroutineScope

class EmitStateA(val stateHolder: UploadDocumentStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Signals a back request; the Unit payload carries no information.
        stateHolder.backRequests.emit(Unit)
    }
}
