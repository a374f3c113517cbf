/*
 * Converts SubmitPriceAmendmentBody to and from JSON with keys amendments and file. fromJson
 * tracks in a bitmask which parameters with defaults were seen. When file is present it calls the
 * normal constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, so the declared default for file applies. That reflective constructor is looked up
 * once and kept in constructorRef for later reads, and toJson always writes both keys.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class SubmitPriceAmendmentBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitPriceAmendmentBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amendments", "file")

    private val priceAmendmentBodyAdapter: JsonAdapter<PriceAmendmentBody> =
            moshi.adapter<PriceAmendmentBody>(PriceAmendmentBody::class.java, emptySet(),
            "amendments")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "file")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; a race between
     * threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SubmitPriceAmendmentBody>? = null

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter").append('(').append("SubmitPriceAmendmentBody").append(')') }

    public override fun fromJson(reader: JsonReader): SubmitPriceAmendmentBody {
        var amendments: PriceAmendmentBody? = null
        var `file`: String? = null
        // All bits set means every parameter with a default still takes it; bit 1 stands for file,
        // the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amendments = priceAmendmentBodyAdapter.fromJson(reader) ?:
                    throw unexpectedNull("amendments", "amendments", reader)
                1 -> {
                    `file` = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 1 marks file as supplied, even when its JSON value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with file present, -1 and 0xfffffffd gives 0xfffffffd, so no default is needed
        // and the plain constructor runs.
        if (mask0 == 0xfffffffd.toInt()) {
            return SubmitPriceAmendmentBody(
                amendments = amendments ?: throw missingProperty("amendments", "amendments",
                        reader),
                `file` = file
            )
        }
        val localConstructorRef = constructorRef
        val _result = if (localConstructorRef == null) {
            // The extra Int is the defaults mask, and the marker parameter identifies this
            // synthetic constructor; newInstance passes null for the marker.
            val constructor =
                    SubmitPriceAmendmentBody::class.java.getDeclaredConstructor(PriceAmendmentBody::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor
        } else {
            localConstructorRef
        }.newInstance(
            amendments ?: throw missingProperty("amendments", "amendments", reader),
            file,
            mask0,
            null
        )
        return _result
    }

    public override fun toJson(writer: JsonWriter, value_: SubmitPriceAmendmentBody?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amendments")
        priceAmendmentBodyAdapter.toJson(writer, value_.amendments)
        writer.name("file")
        nullableStringAdapter.toJson(writer, value_.`file`)
        writer.endObject()
    }
}
