/*
 * Reads and writes StatementInfoResponse as a JSON object with keys content and i18n_key. Both
 * values go through Moshi String adapters, and one of them is nullable. As a result, content must
 * be present and non-null, while i18n_key may be absent or null. Unknown keys are skipped, and the
 * object is built after endObject.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class StatementInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatementInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "i18n_key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "content")

    /**
     * This nullable adapter lets an explicit null in i18n_key pass through instead of raising
     * unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "errorMessage")

    /**
     * 43 is the length of GeneratedJsonAdapter(StatementInfoResponse): 20 + 1 + 21 + 1.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter").append('(').append("StatementInfoResponse").append(')') }

    public override fun fromJson(reader: JsonReader): StatementInfoResponse {
        var content: String? = null
        var errorMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader) ?: throw unexpectedNull("content",
                    "content", reader)
                // An absent i18n_key and a null one both leave errorMessage null, so the two cases
                // can't be told apart afterwards.
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatementInfoResponse(
            content = content ?: throw missingProperty("content", "content", reader),
            errorMessage = errorMessage
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StatementInfoResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        // The key is written even when errorMessage is null; the nullable adapter is left to
        // handle the null value.
        writer.name("i18n_key")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
