/*
 * Keeps view model fields in step with the chosen date range whenever an observed property
 * changes. With kind 0 it recomputes isFirstLoad by comparing the selected start and end dates
 * with the view model's startDate and endDate. Any other kind writes both dates as yyyy/MM/dd
 * strings into the filter text fields.
 */
package app.order.history

import androidx.databinding.Observable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateRangeChangedCallback(
    private val viewModel: OrderHistoryViewModel,
    private val kind: Int
) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        if (kind != 0) {
            val startDate = viewModel.dateRangeLabel.get()
            val endDate = viewModel.dateRangeText.get()
            // If either date is unset, both text fields keep their previous values.
            if (startDate != null && endDate != null) {
                // Locale.US keeps the digits ASCII whatever the device locale is.
                val locale = Locale.US
                val start = SimpleDateFormat("yyyy/MM/dd", locale).format(startDate)
                val end = SimpleDateFormat("yyyy/MM/dd", locale).format(endDate)
                viewModel.filterDateStartText.set(start)
                viewModel.filterDateEndText.set(end)
            }
            return
        }
        // True only while the selected range equals the default range.
        val start = viewModel.dateRangeLabel.get()
        viewModel.isFirstLoad.set(
            start != null &&
                start.time == viewModel.startDate?.time &&
                viewModel.dateRangeText.get()?.let {
                    it.time == viewModel.endDate?.time
                } == true
        )
    }
}
