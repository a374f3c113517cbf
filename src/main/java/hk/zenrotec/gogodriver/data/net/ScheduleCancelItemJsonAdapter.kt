/*
 * Converts ScheduleCancelItem to and from a JSON object whose keys date and selected_shift both
 * hold strings. Writing emits the two names in a fixed order through one shared String adapter.
 * Reading walks the object's names and matches each against a prebuilt options table. It keeps the
 * last value seen for each key and skips any other key. It then requires both fields before
 * building the item, so a partial object never yields an instance.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleCancelItemJsonAdapter(moshi: Moshi) : JsonAdapter<ScheduleCancelItem>() {
    /**
     * The position of each name sets what selectName returns: date is 0 and selected_shift is 1,
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date",
    "selected_shift")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
    emptySet(), "date")

    override fun toJson(writer: JsonWriter, value_: ScheduleCancelItem?) {
        if (value_ == null) {
            // A null item is refused here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("selected_shift")
        stringAdapter.toJson(writer, value_.shift)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ScheduleCancelItem)") }
    @Suppress("NAME_SHADOWING", "LocalVariableName")
    override fun fromJson(reader: JsonReader): ScheduleCancelItem {
        var date: String? = null
        var shift: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, before later keys are read; a repeated
                    // date key simply overwrites the earlier value.
                    date = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("date", "date", reader)
                }
                1 -> {
                    shift = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("shift", "selected_shift", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }
        // Input such as {"date":"x"} passes the date check and fails here, because selected_shift
        // never appeared.
        if (shift == null) {
            throw Util.missingProperty("shift", "selected_shift", reader)
        }
        return ScheduleCancelItem(
            date = date,
            shift = shift
        )
    }
}
