/*
 * Converts TellaTecStatusStatistics to and from JSON by hand; Moshi picks it up for the @JsonClass
 * data class by its name. fromJson scans the object once and maps each key to an index through
 * options. It reads the value with the shared Int or String adapter and keeps it in a nullable
 * local. After endObject every local is checked and the data class is built. toJson writes all
 * seven keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TellaTecStatusStatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<TellaTecStatusStatistics>() {
    /**
     * Order matters: selectName returns the index of the matched key, and branches 0 to 6 below
     * assume exactly this sequence.
     */
    private val options = JsonReader.Options.of("accepted_order_count",
            "acceptance_rate",
            "used_break_time_sec",
            "completed_order_count",
            "completed_rate",
            "income",
            "received_order_count")

    /**
     * One instance reads six of the seven fields, every one except income. A fractional value such
     * as 87.5 for acceptance_rate fails because it does not fit an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "acceptedOrderCount")

    /**
     * income stays text; a JSON number such as 123.4 is accepted and kept as "123.4".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "income")

    override fun toString(): String {
        // 53 = 21 for "GeneratedJsonAdapter(" + 31 for "TellaTecStatusStatistics" + 1 for
        // ")".
        return buildString(53) {
            append("GeneratedJsonAdapter").append('(')
            append("TellaTecStatusStatistics")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TellaTecStatusStatistics {
        // Null here means the key has not been seen yet; the checks after the loop depend on that.
        var acceptedOrderCount: Int? = null
        var acceptanceRate: Int? = null
        var breakSeconds: Int? = null
        var completedOrderCount: Int? = null
        var completedRate: Int? = null
        var income: String? = null
        var receivedOrderCount: Int? = null

        // beginObject throws if the value is not a JSON object, such as an array or null.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    // skipValue consumes a nested array or object whole, so unknown keys never
                    // disturb the loop.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key repeats, the last occurrence wins. An explicit null throws
                    // immediately through unexpectedNull, which names both the Kotlin name and the
                    // JSON name.
                    acceptedOrderCount = intAdapter.fromJson(reader)
                    if (acceptedOrderCount == null) {
                        throw Util.unexpectedNull("acceptedOrderCount", "accepted_order_count", reader)
                    }
                }
                1 -> {
                    acceptanceRate = intAdapter.fromJson(reader)
                    if (acceptanceRate == null) {
                        throw Util.unexpectedNull("acceptanceRate", "acceptance_rate", reader)
                    }
                }
                2 -> {
                    breakSeconds = intAdapter.fromJson(reader)
                    if (breakSeconds == null) {
                        throw Util.unexpectedNull("breakSeconds", "used_break_time_sec", reader)
                    }
                }
                3 -> {
                    completedOrderCount = intAdapter.fromJson(reader)
                    if (completedOrderCount == null) {
                        throw Util.unexpectedNull("completedOrderCount", "completed_order_count", reader)
                    }
                }
                4 -> {
                    completedRate = intAdapter.fromJson(reader)
                    if (completedRate == null) {
                        throw Util.unexpectedNull("completedRate", "completed_rate", reader)
                    }
                }
                5 -> {
                    income = stringAdapter.fromJson(reader)
                    if (income == null) {
                        throw Util.unexpectedNull("income", "income", reader)
                    }
                }
                6 -> {
                    receivedOrderCount = intAdapter.fromJson(reader)
                    if (receivedOrderCount == null) {
                        throw Util.unexpectedNull("receivedOrderCount", "received_order_count", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only the first absent key is reported: if both accepted_order_count and income are
        // missing, the error names accepted_order_count.
        if (acceptedOrderCount == null)
            throw Util.missingProperty("acceptedOrderCount", "accepted_order_count", reader)
        if (acceptanceRate == null)
            throw Util.missingProperty("acceptanceRate", "acceptance_rate", reader)
        if (breakSeconds == null)
            throw Util.missingProperty("breakSeconds", "used_break_time_sec", reader)
        if (completedOrderCount == null)
            throw Util.missingProperty("completedOrderCount", "completed_order_count", reader)
        if (completedRate == null)
            throw Util.missingProperty("completedRate", "completed_rate", reader)
        if (income == null)
            throw Util.missingProperty("income", "income", reader)
        if (receivedOrderCount == null)
            throw Util.missingProperty("receivedOrderCount", "received_order_count", reader)

        // The checks above smart-cast every local to non-null, so the constructor gets plain Int
        // and String values.
        return TellaTecStatusStatistics(
                acceptedOrderCount = acceptedOrderCount,
                acceptanceRate = acceptanceRate,
                breakSeconds = breakSeconds,
                completedOrderCount = completedOrderCount,
                completedRate = completedRate,
                income = income,
                receivedOrderCount = receivedOrderCount
        )
    }

    /**
     * A null value is refused; wrap the adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TellaTecStatusStatistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed, whatever order fromJson saw.
        writer.beginObject()
        writer.name("accepted_order_count")
        intAdapter.toJson(writer, value_.acceptedOrderCount)
        writer.name("acceptance_rate")
        intAdapter.toJson(writer, value_.acceptanceRate)
        writer.name("used_break_time_sec")
        intAdapter.toJson(writer, value_.breakSeconds)
        writer.name("completed_order_count")
        intAdapter.toJson(writer, value_.completedOrderCount)
        writer.name("completed_rate")
        intAdapter.toJson(writer, value_.completedRate)
        writer.name("income")
        stringAdapter.toJson(writer, value_.income)
        writer.name("received_order_count")
        intAdapter.toJson(writer, value_.receivedOrderCount)
        writer.endObject()
    }
}
