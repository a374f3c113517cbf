package app.order.history

import app.flow.EmitDispatcher
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment

class RecordFilterFlowCollector(
    val view: RecordFilterFragment,
) {
    suspend fun run() {
        // Suspends while actionChannel keeps emitting. Only RecordFilterFlowLauncher bounds it, to the
        // RESUMED state.
        view.viewModel.actionChannel.collect(EmitDispatcher(view, 3))
    }
}
