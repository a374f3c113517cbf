/*
 * Converts a DriverEarning to and from a JSON object with snake_case keys. It uses one delegate
 * adapter per field type, each fetched once from the Moshi instance at construction. fromJson
 * reads keys in any order into nullable locals and builds the object only after the whole object
 * has been seen, so that required fields can be checked at the end. Ten values go through the
 * constructor, and two more are assigned to the result afterward. toJson writes the same twelve
 * keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class DriverEarningJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverEarning>() {

    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it. For example, "journey_time" is the ninth entry, so it comes back as
     * 8. Reordering or inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date","earnings",
            "earnings_breakdown_items", "completed_order_count", "released_order_count",
            "cancelled_order_count", "returned_order_count", "completion_rate", "journey_time",
            "journey_distance", "is_updated_commission", "commission_details")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "date")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "earnings")

    private val nullableListOfDriverEarningsDetailedItemAdapter: JsonAdapter<List<DriverEarningsDetailedItem>?> =
            moshi.adapter<List<DriverEarningsDetailedItem>?>(Types.newParameterizedType(List::class.java,
            DriverEarningsDetailedItem::class.java), emptySet(), "earningBreakdownItems")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "completedOrderCount")

    /**
     * Using the boxed Integer class gives an adapter that can return null for a JSON null, which
     * returned_order_count allows; the other counts go through intAdapter and may not be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType
            , emptySet(), "returnedOrderCount")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet()
            , "completionRate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isUpdatedCommission")

    private val listOfKeyValuePairAdapter: JsonAdapter<List<KeyValuePair>> =
            moshi.adapter<List<KeyValuePair>>(Types.newParameterizedType(List::class.java,
            KeyValuePair::class.java), emptySet(), "commissionDetails")


    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("DriverEarning").append(')') }

    /**
     * Reads one JSON object. A key that appears twice keeps its last value, because each branch
     * simply overwrites its local. Missing required keys are detected only after endObject, so the
     * whole object is consumed before a missing-property error is raised.
     */
    override fun fromJson(reader: JsonReader): DriverEarning  {
            reader.beginObject()
            // Every local starts as null, so after the loop null means the key was absent. For the
            // nullable fields it also means an explicit JSON null, and the two cases are not told
            // apart.
            var date: Date? = null
            var earnings: BigDecimal? = null
            var earningBreakdownItems: List<DriverEarningsDetailedItem>? = null
            var completedOrderCount: Int? = null
            var releasedOrderCount: Int? = null
            var cancelledOrderCount: Int? = null
            var returnedOrderCount: Int? = null
            var completionRate: Double? = null
            var journeyTime: Double? = null
            var journeyDistance: Double? = null
            var isUpdatedCommission: Boolean? = null
            var commissionDetails: List<KeyValuePair>? = null
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> date = nullableDateAdapter.fromJson(reader)
                    // A required field throws as soon as its key carries a JSON null, naming both
                    // the Kotlin property and the JSON key; an absent key is handled after the
                    // loop instead.
                    1 -> earnings = bigDecimalAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("earnings", "earnings", reader)
                    2 -> earningBreakdownItems = nullableListOfDriverEarningsDetailedItemAdapter.fromJson(reader)
                    3 -> completedOrderCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("completedOrderCount", "completed_order_count", reader)
                    4 -> releasedOrderCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("releasedOrderCount", "released_order_count", reader)
                    5 -> cancelledOrderCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cancelledOrderCount", "cancelled_order_count", reader)
                    // returned_order_count, date and earnings_breakdown_items have no null check
                    // and pass straight to the constructor, so a null or absent key leaves them
                    // null.
                    6 -> returnedOrderCount = nullableIntAdapter.fromJson(reader)
                    7 -> completionRate = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("completionRate", "completion_rate", reader)
                    8 -> journeyTime = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("journeyTime", "journey_time", reader)
                    9 -> journeyDistance = doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("journeyDistance", "journey_distance", reader)
                    // is_updated_commission and commission_details may not be null when present,
                    // but may be absent, because they are applied to the result only if read.
                    10 -> isUpdatedCommission = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isUpdatedCommission", "is_updated_commission", reader)
                    11 -> commissionDetails = listOfKeyValuePairAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commissionDetails", "commission_details", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // Arguments are positional and must follow DriverEarning's constructor order. Each
            // required local is unwrapped here, and the first absent one in argument order throws;
            // for example, earnings is reported before completed_order_count.
            val result = DriverEarning(date, earnings ?: throw Util.missingProperty("earnings", "earnings", reader), earningBreakdownItems, completedOrderCount ?: throw Util.missingProperty("completedOrderCount", "completed_order_count", reader), releasedOrderCount ?: throw Util.missingProperty("releasedOrderCount", "released_order_count", reader), cancelledOrderCount ?: throw Util.missingProperty("cancelledOrderCount", "cancelled_order_count", reader), returnedOrderCount, completionRate ?: throw Util.missingProperty("completionRate",
                    "completion_rate", reader), journeyTime ?: throw Util.missingProperty("journeyTime", "journey_time", reader), journeyDistance ?: throw Util.missingProperty("journeyDistance", "journey_distance", reader))
            // Body properties: an absent key keeps the class's default.
            isUpdatedCommission?.let { result.isUpdatedCommission = it }
            commissionDetails?.let { result.commissionDetails = it }
            return result
    }


    /**
     * A null value throws before anything is written, so this adapter never emits JSON null for a
     * whole DriverEarning.
     */
    override fun toJson(writer: JsonWriter, value_: DriverEarning?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, including the two properties set
        // after construction in fromJson, so fromJson can read the output back.
        writer.beginObject()
        writer.name("date")
        nullableDateAdapter.toJson(writer, value_.date)
        writer.name("earnings")
        bigDecimalAdapter.toJson(writer, value_.earnings)
        writer.name("earnings_breakdown_items")
        nullableListOfDriverEarningsDetailedItemAdapter.toJson(writer, value_.earningBreakdownItems)
        writer.name("completed_order_count")
        intAdapter.toJson(writer, value_.completedOrderCount)
        writer.name("released_order_count")
        intAdapter.toJson(writer, value_.releasedOrderCount)
        writer.name("cancelled_order_count")
        intAdapter.toJson(writer, value_.cancelledOrderCount)
        writer.name("returned_order_count")
        nullableIntAdapter.toJson(writer, value_.returnedOrderCount)
        writer.name("completion_rate")
        doubleAdapter.toJson(writer, value_.completionRate)
        writer.name("journey_time")
        doubleAdapter.toJson(writer, value_.journeyTime)
        writer.name("journey_distance")
        doubleAdapter.toJson(writer, value_.journeyDistance)
        writer.name("is_updated_commission")
        booleanAdapter.toJson(writer, value_.isUpdatedCommission)
        writer.name("commission_details")
        listOfKeyValuePairAdapter.toJson(writer, value_.commissionDetails)
        writer.endObject()
    }
}
