@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import android.widget.TextView
import app.settings.AppLocale
import app.util4.getPrimaryLocale
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.models.DriverEarning
import util.currency.CurrencyFormatter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/*
 * The dashboard's earnings adapters (part of DataBindingUtilsKt, with DataBindingUtils.kt).
 */

/**
 * The earnings title for the selected interval, labelled the way the dashboard's rows are
 * (EarningsFlowCollector): a day as "yyyy/MM/dd EE", a week as its first and last day, a month
 * as "yyyy MMMM"; all time, or no date, shows no date.
 */
fun getDashboardTitle(view: TextView, intervalType: DriverRepository2.EarningIntervalType?, date: Date?) {
    if (date == null) {
        view.text = ""
        return
    }
    val locale = getPrimaryLocale(view.resources.configuration)
    view.text = when (intervalType) {
        DriverRepository2.EarningIntervalType.DAILY -> SimpleDateFormat("yyyy/MM/dd EE", locale).format(date)
        DriverRepository2.EarningIntervalType.WEEKLY -> {
            val weekEnd = Calendar.getInstance().apply {
                time = date
                add(Calendar.DATE, 6)
            }
            val start = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(date)
            val end = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(weekEnd.time)
            view.context.getString(R.string.week_interval, start, end)
        }
        DriverRepository2.EarningIntervalType.MONTHLY -> SimpleDateFormat("yyyy MMMM", locale).format(date)
        else -> ""
    }
}

/** An earning's amount, in the currency of the app's locale; none clears the text. */
fun setItemTextFromDriverEarning(view: TextView, earning: DriverEarning?) {
    view.text = earning?.let {
        CurrencyFormatter.formatCurrencyNumber(AppLocale.current(view.context), it.earnings, 1, 1)
    }
}
