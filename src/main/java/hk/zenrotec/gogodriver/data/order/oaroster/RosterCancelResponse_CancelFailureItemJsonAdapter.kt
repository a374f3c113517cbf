/*
 * Converts one cancellation failure between JSON and RosterCancelResponse.CancelFailureItem with
 * Moshi. fromJson reads the object key by key into local nullables and builds the item only after
 * the object is closed, so every field must have appeared. toJson writes the three keys back in a
 * fixed order. Both directions share the options table and the two delegate adapters.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class RosterCancelResponse_CancelFailureItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RosterCancelResponse.CancelFailureItem>() {
    /**
     * Key order fixes the indices that selectName returns: 0 for date, 1 for selected_shift and 2
     * for errors, with -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "selected_shift",
        "errors")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "date")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(), "errors")

    override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("RosterCancelResponse.CancelFailureItem")
            append(')') }

    /**
     * A repeated key overwrites the earlier value. An explicit JSON null on any key throws at
     * once. A key that never appears throws only after endObject, and the error names both the
     * Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): RosterCancelResponse.CancelFailureItem {
        var date: String? = null
        var shift: String? = null
        var errors: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date",
                            "date", reader)
                1 ->
                    shift = stringAdapter.fromJson(reader) ?: throw unexpectedNull("shift",
                            "selected_shift", reader)
                2 ->
                    errors = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "errors", "errors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RosterCancelResponse.CancelFailureItem(
            date = date ?: throw missingProperty("date", "date", reader),
            shift = shift ?: throw missingProperty("shift", "selected_shift", reader),
            errors = errors ?: throw missingProperty("errors", "errors", reader)
        )
    }

    /**
     * Null values are rejected here, so callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RosterCancelResponse.CancelFailureItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("selected_shift")
        stringAdapter.toJson(writer, value.shift)
        writer.name("errors")
        listOfStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
