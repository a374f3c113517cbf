/*
 * Maps PinnedRoutePreference to a JSON object with "pin_id", "pin_name" and "region_ids", using a
 * separate Moshi adapter for each of the Int, String and List<Int> fields. toJson writes the three
 * keys in that fixed order. fromJson accepts them in any order, keeps the last value seen for a
 * repeated key, skips other keys, and fails if any of the three is null or absent.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PinnedRoutePreferenceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PinnedRoutePreference>() {
  /**
   * The index selectName returns for each key is its position in this list, and the branches 0, 1
   * and 2 in fromJson depend on it, so reordering the list requires reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pin_id", "pin_name",
      "region_ids")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "pinId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pinName")

  /**
   * javaObjectType gives the boxed Integer class, which a type argument needs; Int::class.java
   * would give the primitive int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
          emptySet(), "regionIds")

  public override fun toJson(writer: JsonWriter, value_: PinnedRoutePreference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pin_id")
    intAdapter.toJson(writer, value_.pinId)
    writer.name("pin_name")
    stringAdapter.toJson(writer, value_.pinName)
    writer.name("region_ids")
    listOfIntAdapter.toJson(writer, value_.regionIds)
    writer.endObject()
  }

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PinnedRoutePreference").append(')') }

  public override fun fromJson(reader: JsonReader): PinnedRoutePreference {
    // These nullable locals track which keys were seen. For
    // {"pin_id":3,"pin_name":"A","region_ids":[1,2],"x":true}, all three are filled and "x" is
    // skipped; leaving out "pin_name" leads to missingProperty after endObject.
    var pinId: Int? = null
    var pinName: String? = null
    var regionIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pinId = intAdapter.fromJson(reader) ?: throw unexpectedNull("pinId", "pin_id", reader)
        }
        1 -> {
          pinName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pinName", "pin_name",
              reader)
        }
        2 -> {
          regionIds = listOfIntAdapter.fromJson(reader) ?: throw unexpectedNull("regionIds",
              "region_ids", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PinnedRoutePreference(
        pinId = pinId ?: throw missingProperty("pinId", "pin_id", reader),
        pinName = pinName ?: throw missingProperty("pinName", "pin_name", reader),
        regionIds = regionIds ?: throw missingProperty("regionIds", "region_ids", reader)
    )
  }
}
