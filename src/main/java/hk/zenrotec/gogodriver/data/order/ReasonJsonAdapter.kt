/*
 * Converts Reason to and from JSON using the names id, type, name and other_reason. Only id has a
 * default in Reason, so fromJson uses mask0 to record whether "id" was present. If it was, the
 * constructor is called directly. If not, a cached reflective constructor applies the default id
 * of 0. Unknown names are skipped, and toJson always writes all four names.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReasonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Reason>() {
  private val options: Options = Options.of("id",
      "type", "name", "other_reason")

  /**
   * id is the only non-null value, so a JSON null for it fails, while an absent id falls back to
   * the default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Filled in the first time an object arrives without "id" and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<Reason>? = null

  override fun fromJson(reader: JsonReader): Reason {
    var __id: Int? = 0
    var type: Int? = null
    var name: String? = null
    var otherReason: String? = null
    // Starts with all bits set, meaning every defaultable parameter uses its default; bit 0 is
    // cleared once "id" is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          __id = intAdapter.fromJson(reader)
          if (__id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> type = nullableIntAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> otherReason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"id":7,"type":2} makes mask0 equal to 0xfffffffe and calls the constructor directly with 7;
    // {"type":2} leaves it at -1.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with reflection-readable defaults were used, no mask needed
      Reason(
          __id!!,
          type,
          name,
          otherReason
      )
    } else {
      // Parameters are the four declared ones, then the int mask, then the marker parameter, which
      // matches the default-arguments constructor Kotlin emits for Reason.
      val localConstructor = this.constructorRef ?:
          Reason::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With bit 0 set, the placeholder 0 in __id is ignored and Reason's declared default of 0 is
      // used.
      localConstructor.newInstance(
          __id,
          type,
          name,
          otherReason,
          mask0,
          null
      )
    }
  }

  /**
   * type, name and otherReason are passed on even when null, and the writer decides whether null
   * entries are kept.
   */
  override fun toJson(writer: JsonWriter, value_: Reason?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("other_reason")
    nullableStringAdapter.toJson(writer, value_.otherReason)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Reason").append(')') }
}
