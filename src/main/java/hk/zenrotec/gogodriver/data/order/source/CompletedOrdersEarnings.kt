/*
 * Fetches one page of a driver's earnings from the repository's web service. An optional
 * RecordFilter becomes yyyy-MM-dd start and end dates and a comma-separated list of service type
 * names. With a null filter, all three query values are sent as null.
 */
package hk.zenrotec.gogodriver.data.order.source

import app.order.history.RecordFilter
import hk.zenrotec.gogodriver.data.net.Earnings
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun fetchCompletedOrdersEarnings(
    repository: DeliveryOrderRepository,
    driverId: Int,
    filter: RecordFilter?,
    page: Int,
    limit: Int
): Earnings {
    val webApi = repository.webservice
    val startDate = filter?.let {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.dateStart.time)
    }
    val endDate = filter?.let {
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it.dateEnd.time)
    }
    // Only order types with a known service name are sent
    val deliveryTypes = filter?.orderTypes
        ?.filter { it == 1 || it == 3 || it == 4 }
        ?.joinToString(",") { it.toServiceTypeName() }
    return webApi.getEarnings(
        driverId,
        startDate,
        endDate,
        orderType = deliveryTypes,
        page = page,
        limit = limit
    )
}

/**
 * Maps only the three codes the caller's filter keeps to a name, and any other code yields an
 * empty name. For example, codes [1, 2, 4] become "instant,same_day".
 */
private fun Int.toServiceTypeName(): CharSequence {
    return when (this) {
        1 -> "instant"
        3 -> "speed"
        4 -> "same_day"
        else -> ""
    }
}
