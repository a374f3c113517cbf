/*
 * Converts DriverRegionPreferenceItem to and from a JSON object with the keys order_type,
 * start_region and region_ids. Each value goes through a Moshi adapter that is looked up once,
 * when the adapter is built. toJson always writes all three keys, in that order. fromJson accepts
 * the keys in any order, collects them in nullable locals and builds the item only after the
 * object closes, so a key that is missing or explicitly null fails with Moshi's JsonDataException.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.ImmediacyType

class DriverRegionPreferenceItemJsonAdapter(moshi: Moshi) :
  JsonAdapter<DriverRegionPreferenceItem>() {
  /**
   * Each key's position is the index selectName returns, and the when branches in fromJson depend
   * on it: 0 is order_type, 1 is start_region and 2 is region_ids. Reordering the keys without
   * changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("order_type", "start_region", "region_ids")

  /**
   * The last argument is the Kotlin property name, which Moshi uses in error messages about this
   * field.
   */
  private val immediacyTypeAdapter: JsonAdapter<ImmediacyType> =
      moshi.adapter(ImmediacyType::class.java, emptySet(), "orderType")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isStartRegion")

  /**
   * List is parameterized with boxed Integer because generic element types must be object types.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
          Int::class.javaObjectType), emptySet(), "regionIds")

  public override fun toJson(writer: JsonWriter, value: DriverRegionPreferenceItem?): Unit {
    // This adapter is not null-safe itself, so callers that may pass null must wrap it with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_type")
    immediacyTypeAdapter.toJson(writer, value.orderType)

    writer.name("start_region")
    booleanAdapter.toJson(writer, value.isStartRegion)

    writer.name("region_ids")
    listOfIntAdapter.toJson(writer, value.regionIds)

    writer.endObject()
  }

  public override fun toString(): String = DataHelpers.buildString(48, "GeneratedJsonAdapter(DriverRegionPreferenceItem)")

  public override fun fromJson(reader: JsonReader): DriverRegionPreferenceItem {
    // Every local stays null until its key is read. If a key is repeated, the last value wins.
    var orderType: ImmediacyType? = null
    var isStartRegion: Boolean? = null
    var regionIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null is rejected here even when the key is present; it is treated differently
        // from a missing key, which is caught after the loop.
        0 -> orderType = immediacyTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "orderType", "order_type", reader)
        1 -> {
          isStartRegion = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isStartRegion", "start_region", reader)
        }
        2 -> {
          regionIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("regionIds",
              "region_ids", reader)
        }
        -1 -> {
          // Unknown keys are consumed together with their values, so extra fields in the payload
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required property is checked only here. For example, {"order_type": ..., "region_ids":
    // [1]} reaches this point and then throws a missing property error for start_region.
    return DriverRegionPreferenceItem(orderType ?: throw Util.missingProperty("orderType",
        "order_type", reader), isStartRegion ?: throw Util.missingProperty("isStartRegion",
        "start_region", reader), regionIds ?: throw Util.missingProperty("regionIds",
        "region_ids", reader))
  }
}
