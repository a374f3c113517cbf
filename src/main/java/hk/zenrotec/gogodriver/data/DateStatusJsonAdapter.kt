/*
 * Converts DateStatus to and from a JSON object with the keys value and status. Keys may come in
 * any order, and unknown keys are skipped. value may be null or absent, but status must be present
 * and non-null. Otherwise reading throws a Moshi JsonDataException that names the field.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DateStatusJsonAdapter(moshi: Moshi) : JsonAdapter<DateStatus>() {
    /**
     * selectName returns these positions, 0 for value and 1 for status; reordering the names
     * changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "status")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
            emptySet(), "value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "status")

    override fun toString(): String = DataHelpers.buildString(32, "GeneratedJsonAdapter(DateStatus)")

    override fun fromJson(reader: JsonReader): DateStatus {
        var _reader = reader
        _reader.beginObject()
        var value: Date? = null
        var status: String? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    // unknown property: skip its name and value
                    _reader.skipName()
                    _reader.skipValue()
                }
                // An explicit JSON null and a missing value key both leave value null.
                0 -> value = nullableDateAdapter.fromJson(_reader)
                // An explicit null status fails here, while a missing status key fails only after
                // the loop.
                1 -> status = stringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("status", "status", _reader)
            }
        }
        _reader.endObject()
        return DateStatus(
	        value = value,
	        status = status ?: throw Util.missingProperty("status", "status", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DateStatus?) {
        if (value == null) {
            // Only a null top-level object is rejected; a null value field is still written as
            // JSON null below.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableDateAdapter.toJson(writer, value.value)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
