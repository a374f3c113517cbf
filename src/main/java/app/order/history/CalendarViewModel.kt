/*
 * Holds the state of the order-history date and record filter. This state includes labels for
 * today, this week and this month, the chosen start and end calendars with their text, and
 * observable flags bound to the range options and checkboxes. Two shared flows carry
 * DatePickerObject and RecordFilter values out to collectors. Every label and flag gets its first
 * value once, at construction, and only outside code changes them later.
 */
package app.order.history

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.dateformat.toDateString
import app.dateformat.toShortDateString
import app.util4.MiscUtils.currentCalendar
import featureflag.FeatureFlagManager
import java.util.Calendar
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class CalendarViewModel(
    val featureFlagManager: FeatureFlagManager
) : ViewModel() {

    /**
     * Fixed when the view model is created, so it keeps the creation day for the view model's
     * whole life.
     */
    val todayDate = currentCalendar().time.toShortDateString()

    // Monday to Sunday of the current week
    val weekRange = run {
        val weekStart = currentCalendar().also {
            it.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        }.time.toShortDateString()
        val weekEnd = currentCalendar().also {
            it.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }.time.toShortDateString()
        "$weekStart-$weekEnd"
    }

    // First to last day of the current month
    val monthRange = run {
        val monthStart = currentCalendar().also {
            it.set(Calendar.DAY_OF_MONTH, 1)
        }.time.toShortDateString()
        val monthEnd = currentCalendar().also {
            // getActualMaximum gives the real length of this month, for example 28 for a February
            // outside a leap year, so monthEnd lands on the last day.
            it.set(Calendar.DAY_OF_MONTH, it.getActualMaximum(Calendar.DAY_OF_MONTH))
        }.time.toShortDateString()
        "$monthStart-$monthEnd"
    }

    var startCalendar = currentCalendar()
    var endCalendar = currentCalendar()

    /**
     * Set from startCalendar only here; assigning a new startCalendar later leaves this text
     * unchanged until it is set again.
     */
    @JvmField
    val startDateText = ObservableField(startCalendar.time.toDateString())
    @JvmField
    val endDateText = ObservableField(endCalendar.time.toDateString())

    /**
     * Today is the starting range; the other three range flags start false.
     */
    @JvmField
    val todaySelected = ObservableBoolean(true)
    @JvmField
    val thisWeekSelected = ObservableBoolean()
    @JvmField
    val thisMonthSelected = ObservableBoolean()
    @JvmField
    val dateRangeSelected = ObservableBoolean()

    @JvmField
    val filterType = ObservableInt(0)

    val showWeek = ObservableBoolean(true)
    val showMonth = ObservableBoolean(true)
    val showCustom = ObservableBoolean(true)

    val showAll = ObservableBoolean(true)
    val showActive = ObservableBoolean(true)
    val showPending = ObservableBoolean(true)
    val showCompleted = ObservableBoolean(true)
    val showCancelled = ObservableBoolean(true)

    @JvmField
    val isFlagSgEnableCpf = ObservableBoolean(false)

    /** The order-type filter's checkboxes (layout_filter_order_type), all on until the driver unticks one. */
    @JvmField val asapSelected = ObservableBoolean(true)
    @JvmField val bookingSelected = ObservableBoolean(true)
    @JvmField val fourHoursSelected = ObservableBoolean(true)
    @JvmField val sameDaySelected = ObservableBoolean(true)

    /** The record-type filter's checkboxes (layout_filter_record_type): the included types 5, 6 and 7 that emitFilterState reads. */
    @JvmField val isOrderTransactionSelected = showPending
    /**
     * These assignments share the ObservableBoolean instances rather than copying their values, so
     * ticking a record-type checkbox also flips showPending, showCompleted or showCancelled.
     */
    @JvmField val isWalletRequestsSelected = showCompleted
    @JvmField val isCpfContributionSelected = showCancelled

    /**
     * With no replay and one extra slot that drops the oldest value, emit never suspends. A new
     * collector sees no earlier values, and if two arrive before a slow collector takes the first,
     * the first is lost.
     */
    val eventChannel = MutableSharedFlow<DatePickerObject>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val actionChannel = MutableSharedFlow<RecordFilter>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
