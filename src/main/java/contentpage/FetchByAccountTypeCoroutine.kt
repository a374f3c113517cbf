package contentpage

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun fetchByAccountType(viewModel: ContentPageViewModel, type: String) {
    try {
        val connector = viewModel.contentfulConnector
        // The current driver's account type is passed along with the requested type.
        val accountType = CurrentDriver.driver?.accountType
        // emitEntries runs on Dispatchers.IO, collection stays on the caller's dispatcher, and
        // accountType is null without a driver.
        flow<List<Pair<String, String>>> { emitEntries(connector, type, accountType) }
                .flowOn(Dispatchers.IO)
                .collect { entries ->
                    viewModel.loadEvents.emit(entries)
                }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        // Upstream failures on the IO dispatcher also arrive here through collect.
        viewModel.exceptionHandler.handleException(e)
    }
}

/** Emits the entries of content type [type] for [accountType], read with [connector]. */
suspend fun FlowCollector<List<Pair<String, String>>>.emitEntries(
    connector: ContentfulConnector,
    type: String,
    accountType: String?
) {
    emit(connector.fetchEntries(type, accountType))
}
