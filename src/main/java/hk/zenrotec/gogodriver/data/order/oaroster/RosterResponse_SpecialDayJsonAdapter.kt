/*
 * Maps RosterResponse.SpecialDay to and from JSON, where key and localizedLabel are required
 * strings and bgColor and color are nullable with constructor defaults. fromJson reads keys in any
 * order and clears a mask bit only for the two defaulted ones. The required keys are checked on
 * both constructor paths, so a missing one fails the same way whether or not defaults are needed.
 * toJson writes the property bgColor under the lower-case key "bgcolor".
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import java.lang.reflect.Constructor

class RosterResponse_SpecialDayJsonAdapter(moshi: Moshi) : JsonAdapter<RosterResponse.SpecialDay>() {
    @Volatile
    private var constructorRef: Constructor<RosterResponse.SpecialDay>? = null
    private val options = JsonReader.Options.of("key", "localized_label", "bgcolor", "color")

    /**
     * A non-null adapter is used for both required strings, so a JSON null for either one is an
     * error.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")

    /**
     * Shared by bgcolor and color; an explicit null is stored and, because it still clears the
     * mask bit, overrides the default.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "bgColor")

    override fun toString(): String = DataHelpers.buildString(47, "GeneratedJsonAdapter(RosterResponse.SpecialDay)")
    override fun fromJson(reader: JsonReader): RosterResponse.SpecialDay {
        var key: String? = null
        var localizedLabel: String? = null
        var bgColor: String? = null
        var color: String? = null
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // key and localizedLabel have no default and no mask bit; their presence is
                // enforced after the loop.
                0 -> key = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> localizedLabel = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localizedLabel", "localized_label", reader)
                2 -> {
                    bgColor = nullableStringAdapter.fromJson(reader)
                    // Bits 2 and 3 match the parameter positions of bgColor and color, which
                    // follow the two required strings.
                    mask = mask and -5
                }
                3 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 2 and 3 of -1 gives ~12, which is -13. With "bgcolor" present but "color"
        // absent, mask is -5 and the reflective path supplies the default for color.
        if (mask == -13) {
            return RosterResponse.SpecialDay(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                localizedLabel = localizedLabel ?: throw Util.missingProperty("localizedLabel", "localized_label", reader),
                bgColor = bgColor,
                color = color
            )
        } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameter list mirrors Kotlin's synthetic defaults constructor: the four
                // properties, then the int mask, then the marker. The constructor is cached after
                // the first lookup.
                constructorRef = RosterResponse.SpecialDay::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            return constructorRef.newInstance(
                key ?: throw Util.missingProperty("key", "key", reader),
                localizedLabel ?: throw Util.missingProperty("localizedLabel", "localized_label", reader),
                bgColor,
                color,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RosterResponse.SpecialDay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("localized_label")
        this.stringAdapter.toJson(writer, value_.localizedLabel)
        // The JSON name differs in case from the property and matches the options table, so
        // reading and writing use the same key.
        writer.name("bgcolor")
        nullableStringAdapter.toJson(writer, value_.bgColor)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
