/*
 * Converts WaypointEpodPhoto to and from a JSON object with Moshi, mapping the JSON key collected
 * onto the submitted property. Reading records in a bitmask whether id and images were present.
 * When both were present, the normal constructor is called. Otherwise a reflectively looked-up
 * constructor receives the mask, so absent properties take their declared defaults. The required
 * and submitted keys never touch the mask.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WaypointEpodPhotoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WaypointEpodPhoto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "required", "collected", "images")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

    private val nullableImagesAdapter: JsonAdapter<Images?> =
        moshi.adapter(Images::class.java, emptySet(), "images")

    @Volatile
    private var constructorRef: Constructor<WaypointEpodPhoto>? = null

    override fun toString(): String = buildString(39) { ; append("GeneratedJsonAdapter").append('(').append("WaypointEpodPhoto").append(')') }

    override fun fromJson(reader: JsonReader): WaypointEpodPhoto {
        // Starts at 0 as a placeholder for the primitive slot; if id is absent, its mask bit stays
        // set and the constructor default replaces it.
        var id: Int? = 0

        var required: Boolean? = null

        var submitted: Boolean? = null

        var images: Images? = null

        // A cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader,)
                    mask0 = mask0 and 1.inv()
                }
                1 -> required = nullableBooleanAdapter.fromJson(reader)
                2 -> submitted = nullableBooleanAdapter.fromJson(reader)
                3 -> {
                    images = nullableImagesAdapter.fromJson(reader)
                    // Clears bit 3 even when images is an explicit null, so that null overrides
                    // any default.
                    mask0 = mask0 and 8.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 3 cleared gives -10, so this holds only when both id and images were
        // read and no defaults are needed.
        if (mask0 == -10) {
            return WaypointEpodPhoto(
                id = id!!,
                required = required,
                submitted = submitted,
                images = images,
            )
        }
        val localConstructor: Constructor<WaypointEpodPhoto> = this.constructorRef
            ?: WaypointEpodPhoto::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Images::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to default; for example, -2 (only id
        // read) makes images take its default, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(id, required, submitted, images, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: WaypointEpodPhoto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("required")
        nullableBooleanAdapter.toJson(writer, value_.required)
        writer.name("collected")
        nullableBooleanAdapter.toJson(writer, value_.submitted)
        writer.name("images")
        nullableImagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
