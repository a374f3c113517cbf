/*
 * Converts ShowAlert to and from a JSON object with one key, show_alert, by handing the value to
 * Moshi's boolean adapter. Reading walks the object's names once and matches each against the
 * prepared options. It builds the object only after endObject, so a missing key is caught at the
 * end. Writing always emits the single key.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ShowAlertJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShowAlert>() {
    /**
     * selectName returns 0 for show_alert and -1 for any other name, which the read loop skips.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show_alert")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "showAlert")

    /**
     * Capacity 31 is the exact length of GeneratedJsonAdapter(ShowAlert): 20 + 1 + 9 + 1.
     */
    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter").append('(').append("ShowAlert").append(')') }

    public override fun fromJson(reader: JsonReader): ShowAlert {
        var showAlert: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while a repeated key simply overwrites the earlier
                // value.
                0 -> showAlert = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("showAlert",
                    "show_alert", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence of the key is only detected here, after the whole object has been consumed.
        return ShowAlert(
            showAlert = showAlert ?: throw missingProperty("showAlert", "show_alert", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ShowAlert?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_alert")
        booleanAdapter.toJson(writer, value_.showAlert)
        writer.endObject()
    }
}
