@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.text.format.DateUtils
import android.widget.TextView
import app.settings.AppLocale
import app.util4.formatNullableNumber
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsDailyStatistics
import hk.zenrotec.gogodriver.data.net.TellaTecStatisticsWeeklyStatistics
import util.currency.CurrencyFormatter

/*
 * The dashboard's TellaTec statistics adapters (part of DataBindingUtilsKt, with
 * DataBindingUtils.kt): one day of the current week and one past week. They show the values the
 * way the statistics screen's own texts do (LoadOrderStatisticsLambda): a week as
 * "start-end", a rate as a number with "%" ("-" when there is none); a missing item clears the
 * text.
 */

/** The day's date, as the server sends it. */
fun setOaDailyStatisticsDate(view: TextView, statistics: TellaTecStatisticsDailyStatistics?) {
    view.text = statistics?.date
}

/** The day's completion rate ("95%"). */
fun setOaDailyStatisticsCompletionRate(view: TextView, statistics: TellaTecStatisticsDailyStatistics?) {
    view.text = statistics?.let { "${formatNullableNumber(it.completionRate)}%" }
}

/** The number of orders completed that day. */
fun setOaDailyStatisticsCompletionOrdersCount(view: TextView, statistics: TellaTecStatisticsDailyStatistics?) {
    view.text = statistics?.completedOrderCount?.toString()
}

/** The day's break time, as elapsed time ("12:05", or "1:02:05" from an hour on). */
fun setOaDailyStatisticsBreakTime(view: TextView, statistics: TellaTecStatisticsDailyStatistics?) {
    view.text = statistics?.let { DateUtils.formatElapsedTime(it.breakSecond.toLong()) }
}

/** The day's earning, in the currency of the app's locale. */
fun setOaDailyStatisticsEarning(view: TextView, statistics: TellaTecStatisticsDailyStatistics?) {
    view.text = statistics?.let { CurrencyFormatter.formatCurrency(AppLocale.current(view.context), it.earning) }
}

/** The past week's date range ("start-end"). */
fun setOaPastWeeksStatisticsDate(view: TextView, statistics: TellaTecStatisticsWeeklyStatistics?) {
    view.text = statistics?.let { "${it.startDate}-${it.endDate}" }
}

/** The past week's average completion rate ("95%", "-%" when the server sent none). */
fun setOaPastWeeksStatisticsCompletionRate(view: TextView, statistics: TellaTecStatisticsWeeklyStatistics?) {
    view.text = statistics?.let { "${formatNullableNumber(it.averageCompletionRate)}%" }
}
