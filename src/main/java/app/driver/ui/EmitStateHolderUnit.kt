package app.driver.ui

import kotlinx.coroutines.CoroutineScope

class EmitStateHolderUnit(val stateHolder: UploadDocumentStateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The Unit carries no data; the emission itself is the dismiss request.
        stateHolder.dismissRequests.emit(Unit)
    }
}
