/*
 * Converts between a JSON object and DrivingModeInfoResponse with Moshi, using the keys available,
 * enabled, usable and est_waiting_time. fromJson matches each key to an index in the options table
 * and hands the value to a per-type adapter taken from the Moshi instance at construction. It
 * builds the response only after the object is closed and every required field has been seen.
 * toJson writes all four keys in a fixed order. Keys not in the table are skipped, so extra fields
 * in the input do not break parsing.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DrivingModeInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrivingModeInfoResponse>() {
    /**
     * The order of these names sets the index that selectName returns, and the when branches in
     * fromJson rely on it; inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "available",
        "enabled",
        "usable",
        "est_waiting_time",
    )

    /**
     * Shared by available and usable, which are both required Booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "available")

    /**
     * The boxed Boolean type lets a JSON null for enabled be kept as null instead of rejected.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "estimatedWaitingTime")

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DrivingModeInfoResponse").append(')') }

    public override fun fromJson(reader: JsonReader): DrivingModeInfoResponse {
        // Each local starts as null, so after the loop a null means the key never appeared.
        var available: Boolean? = null
        var enabled: Boolean? = null
        var usable: Boolean? = null
        var estimatedWaitingTime: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // available is a non-nullable type, but was serialized using a custom adapter
                    // that does not enforce that. fail fast if there's a mismatch here
                    available = booleanAdapter.fromJson(reader)
                    if (available == null) {
                        throw Util.unexpectedNull("available", "available", reader)
                    }
                }

                // enabled is the only field with neither a null check nor a missing check, so an
                // absent or null value ends up as null in the response.
                1 -> enabled = nullableBooleanAdapter.fromJson(reader)
                2 -> {
                    // usable is a non-nullable type, but was serialized using a custom adapter
                    // that does not enforce that. fail fast if there's a mismatch here
                    usable = booleanAdapter.fromJson(reader)
                    if (usable == null) {
                        throw Util.unexpectedNull("usable", "usable", reader)
                    }
                }

                3 -> {
                    // estimatedWaitingTime is a non-nullable type, but was serialized using a
                    // custom adapter that does not enforce that. fail fast if there's a mismatch
                    // here
                    estimatedWaitingTime = intAdapter.fromJson(reader)
                    if (estimatedWaitingTime == null) {
                        throw Util.unexpectedNull("estimatedWaitingTime", "est_waiting_time", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the reader is left at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A present but null value was already rejected inside the loop, so a null here means the
        // key was absent. Example: {"available":true,"usable":false} passes the first two checks
        // and fails on est_waiting_time.
        if (available == null) {
            throw Util.missingProperty("available", "available", reader)
        }
        if (usable == null) {
            throw Util.missingProperty("usable", "usable", reader)
        }
        if (estimatedWaitingTime == null) {
            throw Util.missingProperty(
                "estimatedWaitingTime",
                "est_waiting_time",
                reader
            )
        }
        // All three required locals are smart-cast to non-null by the checks above.
        return DrivingModeInfoResponse(
            available = available,
            enabled = enabled,
            usable = usable,
            estimatedWaitingTime = estimatedWaitingTime
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DrivingModeInfoResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written in the same order as options; enabled is always written, as JSON null
        // when the value is null.
        writer.name("available")
        booleanAdapter.toJson(writer, value_.available)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("usable")
        booleanAdapter.toJson(writer, value_.usable)
        writer.name("est_waiting_time")
        intAdapter.toJson(writer, value_.estimatedWaitingTime)
        writer.endObject()
    }
}
