/*
 * Fetches earnings for the range between the two calendars at daily granularity, then appends a
 * summary line to the dialog's existing message. The summary shows the first entry's earnings,
 * formatted for the activity's currency locale, and its completed-order count. Any exception
 * during the fetch or update is swallowed.
 */
package app.order.ui

import featureflag.FeatureFlag
import app.dialog.InfoDialogFragment
import hk.zenrotec.gogodriver.R
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import java.util.Calendar
import locale.CurrencyLocaleProvider
import util.currency.CurrencyFormatter

class EarningsSummaryLoader(
    private val activity: OrderDetailsActivity,
    private val startCalendar: Calendar,
    private val endCalendar: Calendar,
    private val summaryView: InfoDialogFragment?,
    private val orderActivity: OrderDetailsActivity
) {
    suspend operator fun invoke() {
        try {
            // A missing dashboard flag counts as off.
            val earnings = activity.driverRepository2.getEarnings(startCalendar.time, endCalendar.time, DriverRepository2.EarningIntervalType.DAILY, activity.featureFlagManager.getFlag(FeatureFlag.DASHBOARD_V2)?.isOn() ?: false)
            // With no entries the dialog is left unchanged, and the first entry is never read.
            if (earnings.isEmpty()) return
            summaryView?.let { view ->
                val prefix = view.message?.let { "$it\n" } ?: ""
                view.updateMessage(prefix + activity.getString(R.string.today_earning_summary,
                    CurrencyFormatter.formatCurrencyNumber(
                        CurrencyLocaleProvider.getLocale(orderActivity),
                        earnings[0].earnings,
                        0,
                        0
                    ),
                    earnings[0].completedOrderCount
                ))
            }
        } catch (e: Exception) {
            // The summary is optional; on failure the dialog text stays as it is.
        }
    }
}
