/*
 * Reads and writes PinnedRoutePreferenceBody as a JSON object whose "data" key holds an array.
 * Each element is handled by whatever adapter Moshi supplies for PinnedRoutePreference, such as
 * the one in this package. Unknown keys are skipped, and a missing or null "data" makes the read
 * fail.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PinnedRoutePreferenceBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PinnedRoutePreferenceBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Types.newParameterizedType builds List<PinnedRoutePreference>, so Moshi returns a list adapter
   * that passes each element to the element adapter rather than one for a raw List.
   */
  private val listOfPinnedRoutePreferenceAdapter:
          JsonAdapter<List<PinnedRoutePreference>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
      PinnedRoutePreference::class.java), emptySet(), "data")

  public override fun toJson(writer: JsonWriter, value_: PinnedRoutePreferenceBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfPinnedRoutePreferenceAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The capacity 47 is 21 for the prefix, 25 for the type name and 1 for the closing paren.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PinnedRoutePreferenceBody").append(')') }

  public override fun fromJson(reader: JsonReader): PinnedRoutePreferenceBody {
    var data_: List<PinnedRoutePreference>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and yields an empty list; only a JSON null is rejected
          // here.
          data_ = listOfPinnedRoutePreferenceAdapter.fromJson(reader) ?: throw
              unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PinnedRoutePreferenceBody(
        data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }
}
