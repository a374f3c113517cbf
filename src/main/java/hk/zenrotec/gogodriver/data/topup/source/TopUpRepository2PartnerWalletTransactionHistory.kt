package hk.zenrotec.gogodriver.data.topup.source

import app.order.history.RecordFilter
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.data.topup.Transaction
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun TopUpRepository2.getPartnerWalletTransactionHistory(page: Int, filter: RecordFilter?): List<Transaction> {
    // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale.
    // Each day is read in its calendar's own zone, as the GoGoCoins records read theirs.
    val startDate = filter?.dateStart ?: MiscUtils.startOfWeekInZone(settings).apply { set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY) }

    val startDateStr = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = startDate.timeZone }
            .format(startDate.time)

    // Without a filter, the range runs from the week's Monday to today, both in the zone from settings.
    val endDate = filter?.dateEnd ?: MiscUtils.startOfWeekInZone(settings)
    val endDateStr = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = endDate.timeZone }.format(endDate.time)

    // The first argument is fixed at 20 for every page.
    val response = api.getPartnerWalletTransactionHistory(
            20,
            page,
            startDateStr,
            endDateStr
    )

    return response.transactions
}
