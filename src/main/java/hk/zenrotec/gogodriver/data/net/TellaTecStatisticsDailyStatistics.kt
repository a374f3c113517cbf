/*
 * Holds one day's figures: the date string, completion rate, completed order count, break seconds
 * and earning. Moshi maps them from snake_case keys, and @Parcelize lets the object be written to
 * a Parcel.
 */
package hk.zenrotec.gogodriver.data.net

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class TellaTecStatisticsDailyStatistics(
    @Json(name = "date")
    val date: String,
    @Json(name = "completion_rate")
    val completionRate: Int,
    @Json(name = "completed_order_count")
    val completedOrderCount: Int,
    @Json(name = "break_second")
    val breakSecond: Int,
    @Json(name = "earning")
    val earning: Double
): Parcelable
