/*
 * A Parcelable filter for the order history, holding a date type, two lists of type numbers and a
 * Calendar date range; equality and hashing use all five fields.
 */
package app.order.history

import android.os.Parcelable
import java.util.Calendar
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecordFilter(val dateType: Int,
                        val orderTypes:List<Int>,
                        val includedTypes:List<Int>,
                        val dateStart:Calendar,
                        val dateEnd:Calendar,

):Parcelable{
    override fun toString(): String {
        return "RecordFilter(dateType=$dateType, orderTypes=$orderTypes, includedTypes=$includedTypes, dateStart=$dateStart, dateEnd=$dateEnd)"
    }

    /**
     * Lists compare element by element in order, and Calendars use Calendar.equals, which also
     * compares time zone and calendar settings.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordFilter) return false

        if (dateType != other.dateType) return false
        if (orderTypes != other.orderTypes) return false
        if (includedTypes != other.includedTypes) return false
        if (dateStart != other.dateStart) return false
        if (dateEnd != other.dateEnd) return false

        return true
    }

    /**
     * Calendar is mutable, so changing dateStart or dateEnd after a filter is used as a hash key
     * changes its hash.
     */
    override fun hashCode(): Int {
        var result = dateType
        result = 31 * result + orderTypes.hashCode()
        result = 31 * result + includedTypes.hashCode()
        result = 31 * result + dateStart.hashCode()
        result = 31 * result + dateEnd.hashCode()
        return result
    }
}
