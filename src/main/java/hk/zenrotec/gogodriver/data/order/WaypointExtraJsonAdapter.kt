/*
 * Converts WaypointExtra to and from JSON keyed id, contact_name, contact_phone_number, remark and
 * detail_address, and one nullable String adapter serves all four text fields. fromJson accepts
 * keys in any order, skips unknown ones and uses mask0 to record whether id was read. If it was,
 * the primary constructor runs; otherwise the Kotlin defaults constructor, looked up once and kept
 * in constructorRef, gives id its declared default of 0. toJson writes every key in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WaypointExtraJsonAdapter(moshi: Moshi) : JsonAdapter<WaypointExtra>() {
  /**
   * Positions here are the indexes selectName returns, so adding a key means updating this list,
   * the when branches and toJson together.
   */
  private val options: Options =
      Options.of("id", "contact_name", "contact_phone_number", "remark", "detail_address")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contactName")


  @Volatile
  private var constructorRef: Constructor<WaypointExtra>? = null

  public override fun toString(): String =
      buildString(35) { append("GeneratedJsonAdapter(WaypointExtra)") }

  public override fun fromJson(reader: JsonReader): WaypointExtra {
    var id: Int? = 0
    var contactName: String? = null
    var contactPhoneNumber: String? = null
    var remark: String? = null
    var detailedAddress: String? = null
    // All bits set means every defaultable parameter is still missing; only bit 0, for id, is ever
    // cleared.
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
          // Plain assignment gives the same result as masking here because id is the only tracked
          // bit.
          mask0 = 0xFFFFFFFE.toInt()
        }
        1 -> contactName = this.nullableStringAdapter.fromJson(reader)
        2 -> contactPhoneNumber = this.nullableStringAdapter.fromJson(reader)
        3 -> remark = this.nullableStringAdapter.fromJson(reader)
        4 -> detailedAddress = this.nullableStringAdapter.fromJson(reader)
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // Example: {"remark":"x"} leaves mask0 at -1, so this test fails and the reflective path
    // builds the object with id 0 and only remark set.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WaypointExtra(
          id = id!!,
          contactName = contactName,
          contactPhoneNumber = contactPhoneNumber,
          remark = remark,
          detailedAddress = detailedAddress
      )
    }

    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<WaypointExtra> = this.constructorRef ?:
        WaypointExtra::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // The trailing null fills the marker parameter, and the 0 passed for a missing id is ignored
    // because bit 0 is still set.
    return localConstructor.newInstance(
        id,
        contactName,
        contactPhoneNumber,
        remark,
        detailedAddress,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: WaypointExtra?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value.id)
    writer.name("contact_name")
    this.nullableStringAdapter.toJson(writer, value.contactName)
    writer.name("contact_phone_number")
    this.nullableStringAdapter.toJson(writer, value.contactPhoneNumber)
    writer.name("remark")
    this.nullableStringAdapter.toJson(writer, value.remark)
    writer.name("detail_address")
    this.nullableStringAdapter.toJson(writer, value.detailedAddress)
    writer.endObject()
  }
}
