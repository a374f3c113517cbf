/*
 * Weekly statistics record that Moshi reads from JSON and that is also hand-written to and from an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. The daily list is written as a count followed by each item, which the Creator reads back
 * the same way.
 */
package hk.zenrotec.gogodriver.data.net

import kotlinx.parcelize.parcelableCreator
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class TellaTecStatisticsWeeklyStatistics(
    @Json(name = "start_date")
    val startDate: String,
    @Json(name = "end_date")
    val endDate: String,
    @Json(name = "average_completion_rate")
    val averageCompletionRate: Int?,
    @Json(name = "daily_statistics")
    val dailyStatistics: List<TellaTecStatisticsDailyStatistics>
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly, because a Parcel is read back by
     * position with no keys.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(startDate)
            writeString(endDate)
            // A presence flag precedes the nullable value
            if (averageCompletionRate == null) {
                writeInt(0)
            } else {
                // For a rate of 85 the parcel gets 1 and then 85, while a null rate writes only 0.
                writeInt(1)
                writeInt(averageCompletionRate)
            }
            // The size prefix tells the reader how many nested daily records follow. Each record
            // writes its own fields in line.
            writeInt(dailyStatistics.size)
            dailyStatistics.forEach { stat ->
                stat.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<TellaTecStatisticsWeeklyStatistics> {
        override fun createFromParcel(parcel: Parcel): TellaTecStatisticsWeeklyStatistics {
            return with(parcel) {
                // A null string here throws, since both dates are non-null.
                val startDate = readString()!!
                val endDate = readString()!!
                // The first readInt is the presence flag, and the value is read only when the flag
                // is non-zero.
                val averageCompletionRate = if (readInt() == 0) null else readInt()
                val dailyStatisticsCount = readInt()
                // With a count of 3, three daily records are read in turn through that class's
                // CREATOR, into a list pre-sized to 3.
                val dailyStatistics = ArrayList<TellaTecStatisticsDailyStatistics>(dailyStatisticsCount).also {
                    repeat(dailyStatisticsCount) { _ ->
                        it += parcelableCreator<TellaTecStatisticsDailyStatistics>().createFromParcel(parcel)
                    }
                }

                TellaTecStatisticsWeeklyStatistics(
                    startDate,
                    endDate,
                    averageCompletionRate,
                    dailyStatistics
                )
            }
        }

        override fun newArray(size: Int): Array<TellaTecStatisticsWeeklyStatistics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TellaTecStatisticsWeeklyStatistics> = Creator()
    }

}
