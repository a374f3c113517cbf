/*
 * Reads and writes NearbyDrivers as a JSON object whose single required key, count, must hold a
 * non-null integer. fromJson skips any other keys and throws if count is absent or null, and
 * toJson writes just that one key.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NearbyDriversJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NearbyDrivers>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      kotlin.collections.emptySet(), "count")

  public override fun fromJson(reader: JsonReader): NearbyDrivers {
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is count, the only entry in options; every other name comes back as -1 and is
      // skipped together with its value.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NearbyDrivers(
        count = count ?: throw missingProperty("count", "count", reader)
    )
  }

  /**
   * A null NearbyDrivers throws instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value: NearbyDrivers?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
		append("GeneratedJsonAdapter(").append("NearbyDrivers").append(')')
	}
}
