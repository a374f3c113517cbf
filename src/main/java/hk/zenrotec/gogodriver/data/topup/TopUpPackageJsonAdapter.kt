/*
 * Converts TopUpPackage to and from a JSON object with Moshi, field by field. toJson writes the
 * five keys in a fixed order, and fromJson gathers them into nullable locals in any order. It
 * skips keys it does not know. It then builds the package only when every field was present and
 * non-null. Strings, the Boolean and the Price are each delegated to an adapter obtained from the
 * Moshi instance at construction.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.Price

/**
 * A [JsonAdapter] for [TopUpPackage] with [Moshi].
 */
class TopUpPackageJsonAdapter(moshi: Moshi) : JsonAdapter<TopUpPackage>() {

    /**
     * The position of each key here is the index selectName returns, so 0 is id and 4 is amount;
     * reordering this list requires reordering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "is_new", "amount")

    /**
     * This one adapter serves id, name and description alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id") as JsonAdapter<String>

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(kotlin.Boolean::class.java, emptySet(), "isNew") as JsonAdapter<Boolean>

    private val priceAdapter: JsonAdapter<Price> = moshi.adapter<Price>(Price::class.java, emptySet(), "amount") as JsonAdapter<Price>

    override fun toJson(writer: JsonWriter, value_: TopUpPackage?) {
        if (value_ == null) {
            // Writing a null package is refused outright rather than emitting a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("is_new")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("amount")
        priceAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    /**
     * An explicit JSON null throws at once for that key, while an absent key throws only after the
     * whole object is read. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TopUpPackage {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var isNew: Boolean? = null
        var amount: Price? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // The error reports both the Kotlin property name isNew and the JSON key is_new,
                // since they differ.
                3 -> isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew", "is_new", reader)
                4 -> amount = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // An unmatched key leaves its name unconsumed, so the name and its value must
                    // both be skipped to keep the reader aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with id, name, description and amount but no is_new reaches this
        // point with isNew still null and fails with a missing-property error for isNew.
        return TopUpPackage(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                isNew ?: throw Util.missingProperty("isNew", "is_new", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader))
    }

    /**
     * The capacity 34 is exactly the length of the result "GeneratedJsonAdapter(TopUpPackage)": 21
     * characters for the prefix, 12 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TopUpPackage")
        append(')')
    }

}
