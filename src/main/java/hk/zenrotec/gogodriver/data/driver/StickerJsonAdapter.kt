/*
 * Reads and writes Sticker objects as JSON objects with the keys id, is_needed, last_uploaded_at
 * and need_reminder, handing each value to an adapter obtained from the Moshi instance. fromJson
 * records in a bit mask which keys appeared. When all four did, it calls the Sticker constructor
 * directly. Otherwise it calls Sticker's default-argument constructor through reflection, so
 * absent fields take their declared defaults.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class StickerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Sticker>() {
    /**
     * Index order here matches the when branches in fromJson, where 0 is id and 3 is
     * need_reminder, so reordering these names breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_needed",
        "last_uploaded_at", "need_reminder")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java, emptySet(),
        "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(kotlin.Boolean::class.java,
        emptySet(), "isNeeded")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(java.util.Date::class.java,
        emptySet(), "lastUploadedAt")

    @Volatile
    private var constructorRef: Constructor<Sticker>? = null

    override fun fromJson(reader: JsonReader): Sticker {
        var id: Int? = 0
        var isNeeded: Boolean? = false
        var lastUploadedAt: Date? = null
        var needReminder: Boolean? = false
        // Bits 1, 2, 4 and 8 start set and are cleared as their keys are read, so a set bit marks
        // a missing field; with all four seen, -1 and not 15 gives -16.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id is rejected, while a missing key leaves the placeholder
                    // 0, which the default-argument constructor replaces.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    isNeeded = booleanAdapter.fromJson(reader)
                    if (isNeeded == null) throw Util.unexpectedNull("isNeeded", "is_needed", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    // Only this field accepts JSON null; its bit is cleared even for a null value,
                    // so an explicit null is passed on rather than replaced by the default.
                    lastUploadedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    needReminder = booleanAdapter.fromJson(reader)
                    if (needReminder == null) throw Util.unexpectedNull("needReminder", "need_reminder", reader)
                    mask0 = mask0 and (8.inv())
                }
                -1 -> {
                    // Keys outside options are consumed and ignored, so unknown fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body without need_reminder leaves bit 8 set, giving mask0 = -8, so the
        // reflective branch runs.
        if (mask0 == -16) {
            return Sticker(
                id = id!!,
                isNeeded = isNeeded!!,
                lastUploadedAt = lastUploadedAt,
                needReminder = needReminder!!
            )
        } else {
            // The looked-up signature is the four field types, then the int mask and the marker
            // parameter that Kotlin's default-argument constructor takes.
            val localConstructor = constructorRef ?:
                Sticker::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
                    kotlin.Boolean::class.javaPrimitiveType, java.util.Date::class.java,
                    kotlin.Boolean::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // mask0 tells that constructor which arguments to replace with Sticker's defaults; the
            // marker argument is null.
            return localConstructor.newInstance(id, isNeeded, lastUploadedAt, needReminder, mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Sticker?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") // ktlint-disable max-line-length
        }
        // Keys are written in a fixed order under the same names that options reads.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_needed")
        booleanAdapter.toJson(writer, value_.isNeeded)
        writer.name("last_uploaded_at")
        nullableDateAdapter.toJson(writer, value_.lastUploadedAt)
        writer.name("need_reminder")
        booleanAdapter.toJson(writer, value_.needReminder)
        writer.endObject()
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Sticker").append(')')
    }
}
