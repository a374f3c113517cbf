/*
 * Converts DeliveryOrderDropOffCodeBody to and from a one-key JSON object with Moshi. fromJson
 * reads drop_off_code through a String adapter and skips any other key. It rejects both a null
 * code and a missing code. toJson writes that single key.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.DataHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryOrderDropOffCodeBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryOrderDropOffCodeBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("drop_off_code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dropOffCode")

    public override fun toString(): String {
        // The first argument, 50, equals the length of the label passed with it.
        return DataHelpers.buildString(50, "GeneratedJsonAdapter(DeliveryOrderDropOffCodeBody)")
    }

    public override fun fromJson(reader: JsonReader): DeliveryOrderDropOffCodeBody {
        var dropOffCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dropOffCode = this.stringAdapter.fromJson(reader)
                    // An explicit null such as {"drop_off_code": null} fails here, before the loop
                    // reaches the next key.
                    if (dropOffCode == null) {
                        throw Util.unexpectedNull("dropOffCode", "drop_off_code", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absence is detected only after the whole object has been read, so {} fails here.
        if (dropOffCode == null) {
            throw Util.missingProperty("dropOffCode", "drop_off_code", reader)
        }
        return DeliveryOrderDropOffCodeBody(dropOffCode)
    }

    public override fun toJson(writer: JsonWriter, value: DeliveryOrderDropOffCodeBody?) {
        if (value == null) {
            // Null input is rejected rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drop_off_code")
        this.stringAdapter.toJson(writer, value.dropOffCode)
        writer.endObject()
    }
}
