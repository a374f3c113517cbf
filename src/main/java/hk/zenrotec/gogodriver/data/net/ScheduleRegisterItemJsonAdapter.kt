/*
 * Maps ScheduleRegisterItem to a two-field JSON object and back. Both fields are strings and share
 * one String adapter, written in the order date then selected_shift. fromJson reads names in
 * whatever order they arrive. It dispatches on the index that selectName returns and ignores keys
 * outside the options table. Only after the closing brace does it check that both values were
 * seen, then it builds the item from them.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleRegisterItemJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleRegisterItem>() {
    /**
     * The order of this list fixes the indices: 0 for date and 1 for selected_shift, as the when
     * branches below expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date",
    "selected_shift")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
    emptySet(), "date")

    override fun toJson(writer: JsonWriter, value_: ScheduleRegisterItem?) {
        if (value_ == null) {
            // A null value is not written as JSON null; it throws instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("selected_shift")
        stringAdapter.toJson(writer, value_.selectedShift)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(ScheduleRegisterItem)") }
    @Suppress("NAME_SHADOWING", "LocalVariableName")
    override fun fromJson(reader: JsonReader): ScheduleRegisterItem {
        var date: String? = null
        var selectedShift: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    date = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("date", "date", reader)
                }
                1 -> {
                    // The error names the Kotlin property selectedShift alongside the JSON key
                    // selected_shift, so both spellings appear in the message.
                    selectedShift = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("selectedShift", "selected_shift", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        // An object that carries only date, such as {"date":"x"}, fails here.
        if (selectedShift == null) {
            throw Util.missingProperty("selectedShift", "selected_shift", reader)
        }
        return ScheduleRegisterItem(
            date = date,
            selectedShift = selectedShift
        )
    }
}
