package app.order.history

import androidx.databinding.m
import androidx.databinding.n_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A nonzero kind formats the range into labels; kind 0 recomputes isFirstLoad.
 */
class DateRangeChangedCallback(
    private val viewModel: OrderHistoryViewModel,
    private val kind: Int
) : m() {
    /**
     * propertyId is ignored, so any change reruns the whole update.
     */
    override fun a(propertyId: Int, sender: n_2) {
        if (kind != 0) {
            val startDate = viewModel.dateRangeLabel.a as Date?
            val endDate = viewModel.dateRangeText.a as Date?
            if (startDate != null && endDate != null) {
                // Locale.US keeps the digits ASCII whatever the device locale is.
                val locale = Locale.US
                val start = SimpleDateFormat("yyyy/MM/dd", locale).format(startDate)
                val end = SimpleDateFormat("yyyy/MM/dd", locale).format(endDate)
                // The labels change only when both dates are set, and partial ranges leave them as
                // they were.
                viewModel.periodLabel.b(start)
                viewModel.periodText.b(end)
            }
            return
        }
        // True only while the selected range equals the default range.
        val start = viewModel.dateRangeLabel.a as Date?
        viewModel.isFirstLoad.b(
            start != null &&
                start.time == viewModel.defaultStartDate.time &&
                (viewModel.dateRangeText.a as Date?)?.let {
                    it.time == viewModel.defaultEndDate.time
                } == true
        )
    }
}
