/*
 * Converts EstimatedWaitTime to and from a JSON object whose single field "time" holds an integer.
 * Reading walks the object's names against a one-entry option table, hands the matched value to
 * Moshi's Int adapter and skips any other field with its value. Writing emits only "time".
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EstimatedWaitTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EstimatedWaitTime>() {
    /**
     * Index 0 in this table is the "time" name that selectName reports below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "waitingTime")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EstimatedWaitTime").append(')')
    }

    override fun fromJson(reader: JsonReader): EstimatedWaitTime {
        var waitingTime: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    waitingTime = intAdapter.fromJson(reader)
                    // An explicit JSON null for "time" fails here, separately from the
                    // missing-field error below.
                    if (waitingTime == null) throw Util.unexpectedNull("waitingTime", "time", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "time" never appeared, waitingTime is still null and construction throws a
        // missing-property error.
        return EstimatedWaitTime(
            waitingTime = waitingTime ?: throw Util.missingProperty("waitingTime", "time", reader)
        )
    }

    /**
     * A null value is rejected, so callers need nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value_: EstimatedWaitTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        intAdapter.toJson(writer, value_.waitingTime)
        writer.endObject()
    }
}
