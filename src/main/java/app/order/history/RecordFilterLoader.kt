package app.order.history

import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment
import java.util.Calendar
import java.util.Date

/**
 * Passes this fragment and both date bounds to the collector, with kind 0.
 */
suspend fun RecordFilterFragment.emitRecordFilter(first: Calendar, second: Date) {
    // Collecting the shared flow never completes; the coroutine stays suspended until cancelled.
    viewModel.eventChannel.collect(RecordFilterCollector(
            0,
            this,
            first,
            second))
}
