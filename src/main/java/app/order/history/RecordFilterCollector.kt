/*
 * Shows a bounded date picker for each request from the record filter; only kind 0 acts, and the
 * chosen date flows back to the fragment through the listener.
 */
package app.order.history

import android.app.DatePickerDialog
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the record filter's picker events: each DatePickerObject opens a date picker on its
 * date, limited to [minDate]..[maxDate], whose result goes to RecordFilterDatePickerListener.
 */
class RecordFilterCollector(
    private val kind: Int,
    private val fragment: RecordFilterFragment,
    private val minDate: Calendar,
    private val maxDate: Date,
) : FlowCollector<DatePickerObject> {
    override suspend fun emit(value: DatePickerObject) {
        // Any kind other than 0 ignores the value and shows nothing.
        when (kind) {
            0 -> {
                // A detached fragment has no context, so the request is dropped without a dialog.
                val context = fragment.context ?: return
                val dialog = DatePickerDialog(
                    context,
                    RecordFilterDatePickerListener(value, fragment),
                    value.date.get(Calendar.YEAR),
                    value.date.get(Calendar.MONTH),
                    value.date.get(Calendar.DAY_OF_MONTH)
                )
                // Both bounds are epoch milliseconds, taken from the Calendar's timeInMillis and
                // the Date's time.
                dialog.datePicker.minDate = minDate.timeInMillis
                dialog.datePicker.maxDate = maxDate.time
                dialog.show()
            }
        }
    }
}
