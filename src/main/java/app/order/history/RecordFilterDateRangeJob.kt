/*
 * Builds the default filter range, ending at startOfWeekInZone's time, and hands it to the
 * fragment's emitRecordFilter in a launched child coroutine.
 */
package app.order.history

import app.util4.MiscUtils.startOfWeekInZone
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecordFilterDateRangeJob(
    val scope: CoroutineScope,
    val view: RecordFilterFragment,
) {
    suspend fun run() {
        val prefs = view.settings
        val currentCal = startOfWeekInZone(prefs)
        // Captured before the add calls below, which change currentCal in place.
        val now = currentCal.time

        // search range: twelve months back, starting the day after
        currentCal.add(Calendar.MONTH, -12)
        currentCal.add(Calendar.DAY_OF_MONTH, 1)
        // Launched in the passed scope, so the emit is cancelled with it.
        scope.launch { view.emitRecordFilter(currentCal, now) }
    }
}
