/*
 * Converts TrafficJTI to and from JSON with Moshi, mapping start_location and estimated_jti to
 * startLocation and estimatedJTI. The start location goes through a nullable String adapter. The
 * estimate list goes through a Moshi adapter for a parameterized Collection of TrafficJTIItem,
 * which delegates each element to Moshi's adapter for that type. Unknown keys are skipped, and
 * both fields stay null when their keys are missing.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TrafficJTIJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrafficJTI>() {
  /**
   * The positions in this list are the indexes matched in fromJson's when branches, so the two
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start_location",
      "estimated_jti")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "startLocation")

  /**
   * Building the parameterized type lets Moshi resolve a collection adapter for a JSON array whose
   * elements are decoded as TrafficJTIItem.
   */
  private val nullableCollectionOfTrafficJTIItemAdapter:
      JsonAdapter<Collection<TrafficJTIItem>?> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, TrafficJTIItem::class.java),
      emptySet(), "estimatedJTI")

  override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(TrafficJTI)") }

  override fun fromJson(reader: JsonReader): TrafficJTI {
    var startLocation: String? = null
    var estimatedJTI: Collection<TrafficJTIItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> startLocation = nullableStringAdapter.fromJson(reader)
        // A JSON null here leaves estimatedJTI null rather than an empty collection, so readers
        // must handle both cases.
        1 -> estimatedJTI = nullableCollectionOfTrafficJTIItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrafficJTI(
        startLocation = startLocation,
        estimatedJTI = estimatedJTI
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrafficJTI?) {
    // A null payload throws instead of writing JSON null; wrap the adapter with nullSafe() when
    // null is allowed.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_location")
    nullableStringAdapter.toJson(writer, value_.startLocation)
    writer.name("estimated_jti")
    nullableCollectionOfTrafficJTIItemAdapter.toJson(writer, value_.estimatedJTI)
    writer.endObject()
  }
}
