/*
 * Reads and writes HistoryOrderCount as JSON for Moshi, using one int delegate for all three keys.
 * fromJson requires total and completed: it fails on an explicit null while reading and on an
 * absent key while building. A missing id falls back to its Kotlin default through a cached
 * reflective constructor.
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

class HistoryOrderCountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HistoryOrderCount>() {
  /**
   * The indices here match the when branches in fromJson.
   */
  private val options: Options = Options.of("id", "total", "completed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<HistoryOrderCount>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HistoryOrderCount").append(')')
  }

  override fun fromJson(reader: JsonReader): HistoryOrderCount {
    var id: Int? = DataHelpers.validateAndReturn(reader, "reader", 0)
    var total: Int? = null
    var completed: Int? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            total = intAdapter.fromJson(reader)
            // A JSON null for total fails here with an error naming the property; a missing key
            // fails later through missingProperty.
            if (total == null) {
                throw Util.unexpectedNull("total", "total", reader)
            }
        }
        2 -> {
            completed = intAdapter.fromJson(reader)
            if (completed == null) {
                throw Util.unexpectedNull("completed", "completed", reader)
            }
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only when id was read: mask0 starts at -1, and reading id clears bit 0.
    if (mask0 == (0xfffffffe.toInt())) {
        @Suppress("UNCHECKED_CAST")
        return HistoryOrderCount(
            id = id as Int,
            total = total ?: throw Util.missingProperty("total", "total", reader),
            completed = completed ?: throw Util.missingProperty("completed", "completed", reader)
        )
    }
    // With no id key, mask0 stays -1 and the defaults constructor assigns id the value 0. Its
    // signature is the three ints, then the mask, then the marker.
    val localConstructor: Constructor<HistoryOrderCount> = this.constructorRef ?:
        HistoryOrderCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
    // total and completed have no defaults, so their absence is still rejected on this path.
    return localConstructor.newInstance(
        id,
        total ?: throw Util.missingProperty("total", "total", reader),
        completed ?: throw Util.missingProperty("completed", "completed", reader),
        mask0,
        null
    )
  }

  /**
   * All three keys are always written, because none of the properties can be null.
   */
  override fun toJson(writer: JsonWriter, value: HistoryOrderCount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("total")
    intAdapter.toJson(writer, value.total)
    writer.name("completed")
    intAdapter.toJson(writer, value.completed)
    writer.endObject()
  }
}
