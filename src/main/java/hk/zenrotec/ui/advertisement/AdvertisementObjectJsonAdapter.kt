/*
 * Converts AdvertisementObject to and from JSON with Moshi, passing each map value to the
 * AdvertisementItem adapter that Moshi resolves. fromJson tracks in a bitmask which of the two
 * keys appeared. It calls the primary constructor when both did, otherwise a cached reflective
 * constructor that applies the declared null defaults. toJson always writes both keys.
 */
package hk.zenrotec.ui.advertisement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AdvertisementObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvertisementObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "localizedItems")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * Requested with MutableMap as the raw type and String keys, so the keys of the JSON object
   * become the map keys.
   */
  private val mapAdapter: JsonAdapter<Map<String, AdvertisementItem>?> =
      moshi.adapter<Map<String, AdvertisementItem>?>(
      Types.newParameterizedType(MutableMap::class.java, String::class.java, AdvertisementItem::class.java),
      emptySet(), "localizedItems")

  @Volatile
  private var constructorRef: Constructor<AdvertisementObject>? = null

  public override fun fromJson(reader: JsonReader): AdvertisementObject {
    // Bit 0 tracks id and bit 1 tracks localizedItems; each is cleared when its key is read.
    var mask0 = -1
    var id: String? = null
    var localizedItems: Map<String, AdvertisementItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe.toInt())
        }
        1 -> {
          localizedItems = mapAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd.toInt())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits are cleared here; a payload with only id leaves mask0 at 0xfffffffe, which takes
    // the reflective path so localizedItems gets its null default.
    if (mask0 == 0xfffffffc.toInt()) {
      return AdvertisementObject(
        id = id,
        localizedItems = localizedItems
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AdvertisementObject> = this.constructorRef ?:
          AdvertisementObject::class.java.getDeclaredConstructor(String::class.java, MutableMap::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
              // The lookup result is kept in the volatile field for later calls.
              this.constructorRef = it }
      return localConstructor.newInstance(
          id, localizedItems, mask0, null
          )
    }

  }

  public override fun toJson(writer: JsonWriter, value_: AdvertisementObject?) {
    if (value_ == null) {
      // A null object cannot be written unless the adapter is wrapped with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("localizedItems")
    mapAdapter.toJson(writer, value_.localizedItems)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(AdvertisementObject)") }
}
