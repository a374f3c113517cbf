/*
 * Reads and writes GoodsInformation as JSON for Moshi, decoding each value with a delegate adapter
 * for its type. fromJson collects the fields into locals and uses mask0 to record whether id was
 * seen. It then builds the object either with the primary constructor or with Kotlin's defaults
 * constructor, which is looked up by reflection once and cached. toJson writes all seven keys in a
 * fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.DataHelpers

import java.lang.reflect.Constructor

class GoodsInformationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoodsInformation>() {
  /**
   * The order of these names matters: selectName returns a name's index here, and the when
   * branches in fromJson use the same indices.
   */
  private val options: Options = Options.of("id", "weight", "length",
      "height", "width", "count", "item_type")

  /**
   * This is the only non-null delegate; the nullable adapters below pass a JSON null through to
   * their fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "weight")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "itemType")

  /**
   * Caches the reflective defaults constructor. It is volatile so other threads see it once it is
   * set, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GoodsInformation>? = null

  /**
   * 38 is the exact length of the built name, so it is used as the buffer capacity.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GoodsInformation").append(')')
  }

  override fun fromJson(reader: JsonReader): GoodsInformation {
    var id: Int? = DataHelpers.validateAndReturn(reader, "reader", 0)
    var weight: Double? = null
    var length: Double? = null
    var height: Double? = null
    var width: Double? = null
    var count: Int? = null
    var itemType: String? = null
    // A set bit 0 means id should take its Kotlin default; starting at -1 sets every bit.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            // Clears bit 0, so when id is present mask0 becomes 0xfffffffe.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          weight = nullableDoubleAdapter.fromJson(reader)
        }
        2 -> {
          length = nullableDoubleAdapter.fromJson(reader)
        }
        3 -> {
          height = nullableDoubleAdapter.fromJson(reader)
        }
        4 -> {
          width = nullableDoubleAdapter.fromJson(reader)
        }
        5 -> {
          count = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          itemType = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is the only property with a default, so this mask means every defaulted field was
    // supplied and the plain constructor can be called.
    if (mask0 == (0xfffffffe.toInt())) {
        @Suppress("UNCHECKED_CAST")
        return GoodsInformation(
            id = id as Int,
            weight = weight,
            length = length,
            height = height,
            width = width,
            count = count,
            itemType = itemType
        )
    }
    // Reached when id was absent: mask0 stays -1, so the defaults constructor gives id the value
    // 0. Its signature is the seven properties, followed by the int mask and the marker type.
    val localConstructor: Constructor<GoodsInformation> = this.constructorRef ?:
        GoodsInformation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
        Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(id, weight, length, height, width, count, itemType, mask0,
        null
    )
  }

  /**
   * Nulls in the optional fields go through the nullable delegates; whether they appear in the
   * output depends on the writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value: GoodsInformation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("weight")
    nullableDoubleAdapter.toJson(writer, value.weight)
    writer.name("length")
    nullableDoubleAdapter.toJson(writer, value.length)
    writer.name("height")
    nullableDoubleAdapter.toJson(writer, value.height)
    writer.name("width")
    nullableDoubleAdapter.toJson(writer, value.width)
    writer.name("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.name("item_type")
    nullableStringAdapter.toJson(writer, value.itemType)
    writer.endObject()
  }
}
