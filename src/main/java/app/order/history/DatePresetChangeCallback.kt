/*
 * When a preset flag turns true, clears the sibling flags and writes a start Calendar, an end
 * Calendar and their yyyy/MM/dd texts into the shared CalendarViewModel. The slot given at
 * construction picks the branch. Each preset range is built from MiscUtils.startOfWeek(), with the
 * start at 00:00:00.000 and the end at 23:59:59.999 so that the last day is included whole. A
 * change to false does nothing, so if the sibling flags carry this callback too, switching them
 * off here is a no-op.
 */
package app.order.history

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import app.util4.MiscUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Reacts to a date preset toggle: when it is switched on, the other presets are
 * switched off and the start and end dates are set to the preset's range.
 * 0 = today
 * 1 = this week
 * 2 = this month
 * other = custom range
 */
class DatePresetChangeCallback(
    val viewModel: CalendarViewModel,
    val slot: Int
) : Observable.OnPropertyChangedCallback() {

    /**
     * Every branch casts sender to ObservableBoolean, so registering this callback on another
     * Observable type throws ClassCastException.
     */
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        when (slot) {
            // Start and end fall on the same day that MiscUtils.startOfWeek() returns, covering it
            // from its first millisecond to its last; todaySelected itself is left on.
            0 -> {
                val v = ((sender as ObservableBoolean).get())

                if (v == true) {
                    viewModel.thisWeekSelected.set(false)
                    viewModel.thisMonthSelected.set(false)
                    viewModel.dateRangeSelected.set(false)

                    viewModel.startCalendar = MiscUtils.startOfWeek().apply {
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    viewModel.endCalendar = MiscUtils.startOfWeek().apply {
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 999)
                    }
                    // Locale.US keeps the digits ASCII whatever the device locale is, and a new
                    // SimpleDateFormat is built for each text.
                    viewModel.startDateText.set(
                        SimpleDateFormat("yyyy/MM/dd", Locale.US).format(
                            viewModel.startCalendar.time
                        )
                    )
                    viewModel.endDateText.set(
                        SimpleDateFormat("yyyy/MM/dd", Locale.US).format(
                            viewModel.endCalendar.time
                        )
                    )
                }
            }
            // The week runs Monday to Sunday. firstDayOfWeek is set before DAY_OF_WEEK so that
            // Sunday resolves to the end of the week, not its start. For example, a Wednesday
            // gives the Monday before and the Sunday after.
            1 -> {

                val v = ((sender as ObservableBoolean).get())

                if (v == true) {
                    viewModel.todaySelected.set(false)
                    viewModel.thisMonthSelected.set(false)
                    viewModel.dateRangeSelected.set(false)

                    viewModel.startCalendar = MiscUtils.startOfWeek().apply {
                        firstDayOfWeek = Calendar.MONDAY
                        set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }

                    viewModel.endCalendar = MiscUtils.startOfWeek().apply {
                        firstDayOfWeek = Calendar.MONDAY
                        set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 999)
                    }
                    viewModel.startDateText.set(
                        SimpleDateFormat("yyyy/MM/dd", Locale.US).format(
                            viewModel.startCalendar.time
                        )
                    )
                    viewModel.endDateText.set(
                        SimpleDateFormat("yyyy/MM/dd", Locale.US).format(
                            viewModel.endCalendar.time
                        )
                    )
                }
            }
            // Start is day 1 and end is the month's actual last day from getActualMaximum. A
            // 30-day month ends on day 30 and a leap-year February on day 29, in the month of the
            // date that startOfWeek() returns.
            2 -> {

                val v = ((sender as ObservableBoolean).get())

                if (v == true) {
                    viewModel.todaySelected.set(false)
                    viewModel.thisWeekSelected.set(false)
                    viewModel.dateRangeSelected.set(false)

                    viewModel.startCalendar = MiscUtils.startOfWeek().apply {
                        set(Calendar.DAY_OF_MONTH, 1)
                        set(Calendar.HOUR_OF_DAY, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                    }
                    viewModel.endCalendar = MiscUtils.startOfWeek().apply {
                        set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 999)
                    }
                    viewModel.startDateText.set(
                        SimpleDateFormat("yyyy/MM/dd", Locale.US).format(
                            viewModel.startCalendar.time
                        )
                    )
                    viewModel.endDateText.set(
                        SimpleDateFormat("yyyy/MM/dd", Locale.US).format(
                            viewModel.endCalendar.time
                        )
                    )
                }
            }

            else -> {
                // For a custom range only the three presets are cleared; the calendars and date
                // texts stay as they were.
                val v = ((sender as ObservableBoolean).get())

                if (v == true) {
                    viewModel.todaySelected.set(false)
                    viewModel.thisWeekSelected.set(false)
                    viewModel.thisMonthSelected.set(false)
                }
            }
        }
    }
}
