/*
 * Reads and writes an Images value as a JSON object with keys id, large and square_small, using
 * Moshi's Int and nullable String adapters obtained once at construction. fromJson matches each
 * key by its position in options and keeps the last value seen for each key. It then calls the
 * plain constructor when id was read, or the bitmask defaults constructor when it was not. toJson
 * always writes all three keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Images>() {
    /**
     * Indices here drive the when in fromJson: 0 is id, 1 is large and 2 is square_small, so
     * reordering this list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "large",
            "square_small")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "large")

    /**
     * The defaults constructor is looked up by reflection the first time it is needed and then
     * reused.
     */
    @Volatile
    private var constructorRef: Constructor<Images>? = null

    override fun fromJson(reader: JsonReader): Images {
        var id: Int? = 0
        var large: String? = null
        var squareSmall: String? = null
        // Bit 0 is cleared once "id" has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws instead of falling back to the default.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id"
                            , reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> large = nullableStringAdapter.fromJson(reader)
                2 -> squareSmall = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"large":null} clears bit 0, which gives 0xfffffffe, so the plain
        // constructor is used with id 5.
        if (mask0 == 0xfffffffe.toInt()) {
            return Images(
                id = id as Int,
                large = large,
                squareSmall = squareSmall
            )
        }
        // "id" was absent, so let the defaults constructor fill it in
        val localConstructor: Constructor<Images> = this.constructorRef
                ?: Images::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // With mask0 still -1, bit 0 stays set, which tells Kotlin to use id's declared default
        // instead of the placeholder 0; the trailing null fills the marker slot.
        return localConstructor.newInstance(id, large, squareSmall, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Images?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("large")
        nullableStringAdapter.toJson(writer, value_.large)
        writer.name("square_small")
        nullableStringAdapter.toJson(writer, value_.squareSmall)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Images)"
}
