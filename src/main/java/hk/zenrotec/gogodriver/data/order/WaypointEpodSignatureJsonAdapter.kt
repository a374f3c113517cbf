/*
 * Converts WaypointEpodSignature to and from JSON objects keyed id, required, collected and
 * images, and the collected key carries the submitted property in both directions. fromJson reads
 * keys in any order and records in mask0 which defaultable parameters it saw. It then calls either
 * the primary constructor or the Kotlin defaults constructor, which it looks up reflectively and
 * caches in constructorRef. toJson writes all four keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WaypointEpodSignatureJsonAdapter(moshi: Moshi) : JsonAdapter<WaypointEpodSignature>()
 {
  /**
   * The index selectName returns is a position in this list, so this list must stay in step with
   * the when branches.
   */
  private val options: Options = Options.of("id", "required", "collected", "images")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "required")

  private val nullableImagesAdapter: JsonAdapter<Images?> =
      moshi.adapter(Images::class.java, emptySet(), "images")


  /**
   * Set on the first read that needs the defaults constructor; volatile so other threads see the
   * stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<WaypointEpodSignature>? = null

  public override fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(WaypointEpodSignature)") }

  public override fun fromJson(reader: JsonReader): WaypointEpodSignature {
    var id: Int? = 0
    var required: Boolean? = null
    var submitted: Boolean? = null
    var images: Images? = null
    // A set bit asks the defaults constructor to use that parameter's default; bit 0 (id) and bit
    // 3 (images) are cleared when those keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.intAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> required = this.nullableBooleanAdapter.fromJson(reader)
        2 -> submitted = this.nullableBooleanAdapter.fromJson(reader)
        3 -> {
          images = this.nullableImagesAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // Example: reading id and images gives -1 and ~1 and ~8 = 0xFFFFFFF6, so the primary
    // constructor runs; reading only id leaves 0xFFFFFFFE and takes the reflective path.
    if (mask0 == 0xFFFFFFF6.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WaypointEpodSignature(
          id = id!!,
          required = required,
          submitted = submitted,
          images = images
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<WaypointEpodSignature> = this.constructorRef ?:
        WaypointEpodSignature::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Images::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The trailing null fills the constructor's marker parameter, and the placeholder 0 for a
    // missing id is ignored because bit 0 stays set.
    return localConstructor.newInstance(
        id,
        required,
        submitted,
        images,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: WaypointEpodSignature?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value.id)
    writer.name("required")
    this.nullableBooleanAdapter.toJson(writer, value.required)
    writer.name("collected")
    this.nullableBooleanAdapter.toJson(writer, value.submitted)
    writer.name("images")
    this.nullableImagesAdapter.toJson(writer, value.images)
    writer.endObject()
  }
}
