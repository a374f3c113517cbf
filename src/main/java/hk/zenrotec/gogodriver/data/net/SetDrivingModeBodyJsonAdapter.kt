/*
 * Converts SetDrivingModeBody to and from JSON of the form {"enabled":true,"driver_id":7}. Two
 * delegate adapters do the value work: a Boolean adapter for enabled and an Int adapter for
 * driver_id. Each delegate is obtained from the supplied Moshi when the adapter is built. Reading
 * collects the values into nullable locals in any key order and skips unknown keys. It then
 * insists that both are present, so neither field silently falls back to false or 0.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetDrivingModeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SetDrivingModeBody>() {
    /**
     * Index 0 is enabled and index 1 is driver_id, and these match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled",
    "driver_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
    emptySet(), "enabled")

    /**
     * The name driverId passed here is the label Moshi uses in error reports for this field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
    "driverId")

    override fun toJson(writer: JsonWriter, value_: SetDrivingModeBody?) {
        if (value_ == null) {
            // A null body throws instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("driver_id")
        intAdapter.toJson(writer, value_.driverId)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(SetDrivingModeBody)") }
    @Suppress("NAME_SHADOWING", "LocalVariableName")
    override fun fromJson(reader: JsonReader): SetDrivingModeBody {
        var enabled: Boolean? = null
        var driverId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for enabled fails at once rather than defaulting to false.
                    enabled = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("enabled", "enabled", reader)
                }
                1 -> {
                    driverId = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("driverId", "driver_id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (enabled == null) {
            throw Util.missingProperty("enabled", "enabled", reader)
        }
        // Input {"enabled":true} passes the enabled check and fails here, because driver_id was
        // never read.
        if (driverId == null) {
            throw Util.missingProperty("driverId", "driver_id", reader)
        }
        return SetDrivingModeBody(
            enabled = enabled,
            driverId = driverId
        )
    }
}
