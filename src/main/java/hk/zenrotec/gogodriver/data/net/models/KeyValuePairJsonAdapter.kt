/*
 * Converts KeyValuePair to and from a JSON object with the fields key, value and quantity.
 * fromJson walks the object's fields through options and reads each one with a delegate adapter
 * taken from the Moshi instance at construction. It builds the object only after endObject. toJson
 * writes all three names in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class KeyValuePairJsonAdapter(moshi: Moshi) : JsonAdapter<KeyValuePair>() {
    /**
     * selectName returns the index of a name in this list, so the when branches in fromJson depend
     * on this order; names not in the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value", "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "value")

    /**
     * quantity may be null or absent, but key and value may not.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "quantity")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("KeyValuePair").append(')')
    }

    override fun fromJson(reader: JsonReader): KeyValuePair {
        var key: String? = null
        var value_: BigDecimal? = null
        var quantity: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                // An explicit JSON null for key or value fails here at once, while a field that
                // never appears fails only after the object ends.
                1 -> value_ = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "value",
                        reader)
                2 -> quantity = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown fields are skipped whole, name and value, so extra fields do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeyValuePair(
                key = key ?: throw Util.missingProperty("key", "key" , reader),
                value = value_ ?: throw Util.missingProperty("value__", "value" , reader),
                quantity = quantity
        )
    }

    override fun toJson(writer: JsonWriter, value_: KeyValuePair?) {
        if (value_ == null) {
            // Null input is rejected; wrapping this adapter with nullSafe() lets nulls be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("value")
        bigDecimalAdapter.toJson(writer, value_.value)
        writer.name("quantity")
        nullableBigDecimalAdapter.toJson(writer, value_.quantity)
        writer.endObject()
    }
}
