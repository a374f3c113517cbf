/*
 * Converts the status response between JSON and TellaTecStatusResponse without reflection.
 * fromJson walks the object once, matches each key against options by index and hands the value to
 * a delegate adapter built in the constructor. The nested target, statistics and operating-hour
 * objects go to their own adapters. Values collect in nullable locals, are checked only after
 * endObject, and are then passed to the constructor. toJson writes the same nine keys back in a
 * fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TellaTecStatusResponse field by field. Every property is required and
 * non-null, so a missing key or an explicit JSON null fails the whole parse.
 */
class TellaTecStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TellaTecStatusResponse>() {
    /**
     * selectName returns the position of a key in this list, so each index here must match the
     * when branch in fromJson that reads it. Inserting a key in the middle shifts every later
     * branch. Keys not listed give -1.
     */
    private val options = JsonReader.Options.of("oa_status",
            "target",
            "statistics",
            "oa_hour",
            "oa_hour_status",
            "est_waiting_time_min",
            "assign_new_order_grace_period_sec",
            "is_running_order",
            "insufficient_driver_balance")

    /**
     * Shared by oa_status and oa_hour_status, although the trailing name labels only the first
     * property. Moshi's String adapter also accepts a JSON number and returns its text, so 3 reads
     * as "3".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "oaStatus")

    private val tellaTecStatusTargetAdapter: JsonAdapter<TellaTecStatusTarget>
            = moshi.adapter(TellaTecStatusTarget::class.java, emptySet(), "target")

    private val tellaTecStatusStatisticsAdapter: JsonAdapter<TellaTecStatusStatistics>
            = moshi.adapter(TellaTecStatusStatistics::class.java, emptySet(), "statistics")

    private val tellaTecStatusOperatingHoursAdapter: JsonAdapter<TellaTecStatusOperatingHours>
            = moshi.adapter(TellaTecStatusOperatingHours::class.java, emptySet(), "operatingHours")

    /**
     * Reads both est_waiting_time_min and assign_new_order_grace_period_sec. A fractional number
     * such as 2.5 does not fit an Int, so the reader throws rather than rounding.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "waitingTime")
    /**
     * Serves is_running_order and insufficient_driver_balance; only the JSON literals true and
     * false are read.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isRunningOrder")

    override fun toString(): String {
        // The argument only presizes the builder; the result is always
        // GeneratedJsonAdapter(TellaTecStatusResponse).
        return buildString(51) {
            append("GeneratedJsonAdapter").append('(')
            append("TellaTecStatusResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TellaTecStatusResponse {
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared. An explicit JSON null is caught earlier, inside the loop.
        var oaStatus: String? = null
        var target: TellaTecStatusTarget? = null
        var statistics: TellaTecStatusStatistics? = null
        var operatingHours: TellaTecStatusOperatingHours? = null
        var operatingStatus: String? = null
        var waitingTime: Int? = null
        var assignOrderTimesInterval: Int? = null
        var isRunningOrder: Boolean? = null
        var insufficientDriverBalance: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice and the later value wins, because each branch simply
            // reassigns.
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    oaStatus = stringAdapter.fromJson(reader)
                    if (oaStatus == null) {
                        // An explicit null throws here at once, with the reader's current path,
                        // before the rest of the object is read. A missing key is only reported
                        // after endObject.
                        throw Util.unexpectedNull("oaStatus", "oa_status", reader)
                    }
                }
                1 -> {
                    // Delegates the whole nested object; any error inside it is thrown by that
                    // adapter, not here.
                    target = tellaTecStatusTargetAdapter.fromJson(reader)
                    if (target == null) {
                        throw Util.unexpectedNull("target", "target", reader)
                    }
                }
                2 -> {
                    statistics = tellaTecStatusStatisticsAdapter.fromJson(reader)
                    if (statistics == null) {
                        throw Util.unexpectedNull("statistics", "statistics", reader)
                    }
                }
                3 -> {
                    operatingHours = tellaTecStatusOperatingHoursAdapter.fromJson(reader)
                    if (operatingHours == null) {
                        throw Util.unexpectedNull("operatingHours", "oa_hour", reader)
                    }
                }
                4 -> {
                    operatingStatus = stringAdapter.fromJson(reader)
                    if (operatingStatus == null) {
                        throw Util.unexpectedNull("operatingStatus", "oa_hour_status", reader)
                    }
                }
                5 -> {
                    waitingTime = intAdapter.fromJson(reader)
                    if (waitingTime == null) {
                        throw Util.unexpectedNull("waitingTime", "est_waiting_time_min", reader)
                    }
                }
                6 -> {
                    assignOrderTimesInterval = intAdapter.fromJson(reader)
                    if (assignOrderTimesInterval == null) {
                        throw Util.unexpectedNull("assignOrderTimesInterval", "assign_new_order_grace_period_sec", reader)
                    }
                }
                7 -> {
                    isRunningOrder = booleanAdapter.fromJson(reader)
                    if (isRunningOrder == null) {
                        throw Util.unexpectedNull("isRunningOrder", "is_running_order", reader)
                    }
                }
                8 -> {
                    insufficientDriverBalance = booleanAdapter.fromJson(reader)
                    if (insufficientDriverBalance == null) {
                        throw Util.unexpectedNull("insufficientDriverBalance", "insufficient_driver_balance", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in declaration order, so when several keys are absent only the first one,
        // oa_status, is reported. Passing them also lets the compiler treat each local as non-null
        // for the constructor call.
        if (oaStatus == null)
            throw Util.missingProperty("oaStatus", "oa_status", reader)
        if (target == null)
            throw Util.missingProperty("target", "target", reader)
        if (statistics == null)
            throw Util.missingProperty("statistics", "statistics", reader)
        if (operatingHours == null)
            throw Util.missingProperty("operatingHours", "oa_hour", reader)
        if (operatingStatus == null)
            throw Util.missingProperty("operatingStatus", "oa_hour_status", reader)
        if (waitingTime == null)
            throw Util.missingProperty("waitingTime", "est_waiting_time_min", reader)
        if (assignOrderTimesInterval == null)
            throw Util.missingProperty("assignOrderTimesInterval", "assign_new_order_grace_period_sec", reader)
        if (isRunningOrder == null)
            throw Util.missingProperty("isRunningOrder", "is_running_order", reader)
        if (insufficientDriverBalance == null)
            throw Util.missingProperty("insufficientDriverBalance", "insufficient_driver_balance", reader)

        return TellaTecStatusResponse(
                oaStatus = oaStatus,
                target = target,
                statistics = statistics,
                operatingHours = operatingHours,
                operatingStatus = operatingStatus,
                waitingTime = waitingTime,
                assignOrderTimesInterval = assignOrderTimesInterval,
                isRunningOrder = isRunningOrder,
                insufficientDriverBalance = insufficientDriverBalance
        )
    }

    /**
     * Writes the keys in this fixed order, whatever order they were read in. Every property is
     * written because none can be null.
     */
    override fun toJson(writer: JsonWriter, value_: TellaTecStatusResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected here; wrapping the adapter with nullSafe() makes
            // null come out as JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oa_status")
        stringAdapter.toJson(writer, value_.oaStatus)
        writer.name("target")
        tellaTecStatusTargetAdapter.toJson(writer, value_.target)
        writer.name("statistics")
        tellaTecStatusStatisticsAdapter.toJson(writer, value_.statistics)
        writer.name("oa_hour")
        tellaTecStatusOperatingHoursAdapter.toJson(writer, value_.operatingHours)
        writer.name("oa_hour_status")
        stringAdapter.toJson(writer, value_.operatingStatus)
        writer.name("est_waiting_time_min")
        intAdapter.toJson(writer, value_.waitingTime)
        writer.name("assign_new_order_grace_period_sec")
        intAdapter.toJson(writer, value_.assignOrderTimesInterval)
        writer.name("is_running_order")
        booleanAdapter.toJson(writer, value_.isRunningOrder)
        writer.name("insufficient_driver_balance")
        booleanAdapter.toJson(writer, value_.insufficientDriverBalance)
        writer.endObject()
    }
}
