/*
 * Handles a date chosen in a DatePickerDialog by storing it as either the filter's start or end
 * Calendar on the fragment's view model. It also sets the matching text field in yyyy/MM/dd form,
 * so the stored Calendar and the shown text stay in step.
 */
package app.order.history

import android.app.DatePickerDialog
import android.widget.DatePicker
import hk.zenrotec.gogodriver.landing.order.history.RecordFilterFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class RecordFilterDatePickerListener(
    val pickerState: DatePickerObject,
    val view: RecordFilterFragment,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        val viewModel = view.viewModel
        // pickerState.isStart decides which side of the range is written, and the other side is
        // left unchanged.
        if (pickerState.isStart) {
            // set picked start date
            val calendar = Calendar.getInstance().apply{ set(year, month, dayOfMonth) }
            viewModel.startCalendar = calendar

            // set formatted start date
            viewModel.startDateText.set(SimpleDateFormat("yyyy/MM/dd", Locale.US)
                .format(calendar.time))
        } else {
            // set picked end date
            val calendar = Calendar.getInstance().apply{ set(year, month, dayOfMonth) }
            viewModel.endCalendar = calendar

            // set formatted end date
            viewModel.endDateText.set(SimpleDateFormat("yyyy/MM/dd", Locale.US)
                .format(calendar.time))
        }
    }
}
