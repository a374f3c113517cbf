/*
 * Turns a list of DriverEarning into the dashboard's earnings display. updateEarningsSummary
 * narrows the list to a date range and writes the total or first amount to earningAmount. It then
 * builds a summary DriverEarning from the order counts and a completion rate, stores it in
 * totalDriverEarning, and last emits the narrowed list on refreshEvents. Localized labels and the
 * primary locale are read once from the Context at construction.
 */
package app.dashboard

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialog2.ChatErrorHandler
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.settings.AppConfig
import app.settings.LanguageManager
import app.util4.getPrimaryLocale
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class EarningsViewModel(
    context: Context,
    settings: AppConfig,
    configManager: LanguageManager,
    driverRepository2: DriverRepository2,
    exceptionHandler: ChatErrorHandler,
) : ViewModel() {

    private val settings: AppConfig
    private val configManager: LanguageManager
    val driverRepository: DriverRepository2
    val exceptionHandler: ChatErrorHandler

    private val titleText: String
    private val dayLabel: String
    private val weekLabel: String
    private val amountFormat: String
    private val configLocale: Locale

    // The breakdown's date label (DashboardBreakdownFragment sets it).
    @JvmField val earningTitle = ObservableField<String>()
    @JvmField val earningAmount = ObservableField<String>()
    @JvmField val totalDriverEarning = ObservableField<DriverEarning>()
    /**
     * Keeps only the latest list: a new collector receives it at once, emit never suspends, and a
     * slow collector skips older lists in favour of the newest.
     */
    val refreshEvents = MutableSharedFlow<List<DriverEarning>>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    // True while the monthly statement loads (FetchMonthlyStatement).
    @JvmField val needShowLoading = ObservableField<Boolean>()
    val toastEvents = MutableLiveData<Any>()
    val dialogEvents = MutableLiveData<Any>()

    var month: String = ""
    var year: String = ""
    /**
     * Backing flag for isMonthlyView; both names read and write the same value.
     */
    var refreshing: Boolean = false
    private var loaded: Boolean = false

    init {
        this.settings = settings
        this@EarningsViewModel.configManager = configManager
        this.driverRepository = driverRepository2
        this.exceptionHandler = exceptionHandler

        titleText = context.getString(R.string.earnings_earnings_title)
        dayLabel = context.getString(R.string.earnings_day)
        weekLabel = context.getString(R.string.earnings_week)
        amountFormat = context.getString(R.string.amount_with_currency, "%%s%%")

        val resources = context.resources
        val config = resources.configuration
        configLocale = getPrimaryLocale(config)
    }

    fun updateEarningsSummary(
        e: List<DriverEarning>,
        dayStart: Date,
        endDate: Date?,
        isTotal: Boolean,
    ) {
        // Formatted with Locale.US so the digits stay ASCII whatever the device language, in the
        // default time zone; a March start gives month "03".
        month = SimpleDateFormat("MM", Locale.US).format(dayStart)
        year = SimpleDateFormat("yyyy", Locale.US).format(dayStart)

        // A null endDate keeps the whole list; otherwise the range is half-open, with dayStart
        // included and endDate excluded. An entry with a null date is treated as time 0, so it
        // falls outside any range that starts after the epoch.
        val filteredEarnings = endDate?.let { end ->
            e.filter { earning ->
                val date = earning.date?.time ?: 0L
                date >= dayStart.time && date < end.time
            }
        } ?: e

        // In total mode all amounts are summed as BigDecimal, and an empty list gives "0".
        // Otherwise the first entry's amount is used, and an empty list leaves earningAmount null.
        // toPlainString keeps the text free of exponent notation.
        val totalEarningsValue = if (isTotal) {
            var total = BigDecimal.valueOf(0L)
            filteredEarnings.forEach { earning ->
                total += earning.earnings
            }
            total.toPlainString()
        } else {
            filteredEarnings.firstOrNull()?.earnings?.toPlainString()
        }

        earningAmount.set(totalEarningsValue)

        // Each count follows the same rule: it is summed in total mode and otherwise taken from
        // the first entry, with 0 for an empty list.
        val completedOrderCount = if (isTotal) {
            filteredEarnings.sumOf { it.completedOrderCount }
        } else {
            filteredEarnings.firstOrNull()?.completedOrderCount ?: 0
        }

        val releasedOrderCount = if (isTotal) {
            filteredEarnings.sumOf { it.releasedOrderCount }
        } else {
            filteredEarnings.firstOrNull()?.releasedOrderCount ?: 0
        }

        val cancelledOrderCount = if (isTotal) {
            filteredEarnings.sumOf { it.cancelledOrderCount }
        } else {
            filteredEarnings.firstOrNull()?.cancelledOrderCount ?: 0
        }

        // One null count anywhere makes the result null, even in single mode where only the first
        // entry would be read. An empty list gives 0 in total mode and null otherwise.
        val returnedOrderCount = if (filteredEarnings.any { it.returnedOrderCount == null }) {
            null   // no count info
        } else if (isTotal) {
            filteredEarnings.sumOf { it.returnedOrderCount ?: 0 }
        } else {
            filteredEarnings.firstOrNull()?.returnedOrderCount
        }

        // Returned orders are left out of the denominator.
        val totalOrders = completedOrderCount + cancelledOrderCount + releasedOrderCount

        // For example, 8 completed, 1 cancelled and 1 released give 8 / 10 = 0.8; with no orders
        // the rate is 0.0 rather than NaN.
        val completionRate = if (totalOrders > 0) {
            completedOrderCount.toDouble() / totalOrders.toDouble()
        } else {
            0.0
        }

        // Only the counts and the rate are real. Earnings, journey time and distance are fixed at zero.
        val summary = DriverEarning(
            date = dayStart,
            earnings = BigDecimal.ZERO,
            earningBreakdownItems = emptyList(),
            completedOrderCount = completedOrderCount,
            releasedOrderCount = releasedOrderCount,
            cancelledOrderCount = cancelledOrderCount,
            returnedOrderCount = returnedOrderCount,
            completionRate = completionRate,
            journeyTime = 0.0,
            journeyDistance = 0.0,
        )

        totalDriverEarning.set(summary)

        // The fields above are set before this emission, so a collector of refreshEvents already
        // finds earningAmount and totalDriverEarning updated.
        viewModelScope.launch {
            refreshEvents.emit(filteredEarnings)
        }
    }

    // Whether the earnings shown are per month (the month tab): DashboardBreakdownFragment then
    // labels the breakdown with year and month only, and offers the month's statement
    // (ShowMonthlyStatementCoroutine reads it as refreshing). EarningV2ViewModel sets it from its
    // interval.
    var isMonthlyView: Boolean
        get() = refreshing
        set(value) { refreshing = value }

    // The monthly statement's server message, as BreakdownResultCallback kind 1 clears it before it
    // shows the snackbar: the same LiveData as dialogEvents.
    val snackbarMessage: MutableLiveData<Any> get() = dialogEvents
}
