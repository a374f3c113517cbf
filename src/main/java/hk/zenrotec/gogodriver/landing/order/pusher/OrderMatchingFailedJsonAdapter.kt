/*
 * Converts OrderMatchingFailed to and from a JSON object with snake_case keys, using Moshi's Int
 * adapter for the two counts and one String-to-String map adapter for both point-name maps.
 * fromJson reads the keys in any order into nullable locals and skips unknown keys together with
 * their values. It builds the object only after the closing brace, so all four keys must be
 * present and non-null. toJson always writes the four keys in one fixed order.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class OrderMatchingFailedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderMatchingFailed>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson: 0 is
   * competitor_count and 3 is drop_off_point_names, so reordering this list without changing the
   * when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("competitor_count",
      "intermediate_waypoint_count", "pick_up_point_names", "drop_off_point_names")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "competitorCount")

  /**
   * Both pick_up_point_names and drop_off_point_names go through this single adapter, so both must
   * be JSON objects whose values are strings.
   */
  private val mapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java), emptySet(), "pickUpPointNames")

  override fun fromJson(reader: JsonReader): OrderMatchingFailed {
    var competitorCount: Int? = null
    var intermediateWaypointCount: Int? = null
    var pickUpPointNames: Map<String, String>? = null
    var dropOffPointNames: Map<String, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while a key that never appears is only caught after
        // the loop; if a key repeats, the last value read wins.
        0 -> competitorCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitorCount", "competitor_count", reader)
        1 -> intermediateWaypointCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intermediateWaypointCount", "intermediate_waypoint_count", reader)
        2 -> pickUpPointNames = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickUpPointNames", "pick_up_point_names", reader)
        3 -> dropOffPointNames = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropOffPointNames", "drop_off_point_names", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing keys are checked in field order, so the first absent one is reported; for
    // example, {"competitor_count":2} fails on intermediate_waypoint_count.
    return OrderMatchingFailed(
        competitorCount = competitorCount ?: throw Util.missingProperty("competitorCount", "competitor_count", reader),
        intermediateWaypointCount = intermediateWaypointCount ?: throw Util.missingProperty("intermediateWaypointCount", "intermediate_waypoint_count", reader),
        pickUpPointNames = pickUpPointNames ?: throw Util.missingProperty("pickUpPointNames", "pick_up_point_names", reader),
        dropOffPointNames = dropOffPointNames ?: throw Util.missingProperty("dropOffPointNames", "drop_off_point_names", reader)
    )
  }

  /**
   * The keys are written in the same order as the options list, and each value uses the same
   * adapter that reads it back.
   */
  override fun toJson(writer: JsonWriter, value_: OrderMatchingFailed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competitor_count")
    intAdapter.toJson(writer, value_.competitorCount)
    writer.name("intermediate_waypoint_count")
    intAdapter.toJson(writer, value_.intermediateWaypointCount)
    writer.name("pick_up_point_names")
    mapAdapter.toJson(writer, value_.pickUpPointNames)
    writer.name("drop_off_point_names")
    mapAdapter.toJson(writer, value_.dropOffPointNames)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderMatchingFailed)"
}
