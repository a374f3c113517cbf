/*
 * Maps TrafficCondition to and from a JSON object of four arrays. At construction it asks Moshi
 * for one Collection adapter per field, built with Types.newParameterizedType so each element is
 * decoded by its own type's adapter. fromJson routes each recognised key to its adapter by index,
 * skips the rest, and then assembles the model. toJson writes the four keys in the same fixed
 * order, and all four keys are required.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.traffic.SaturationLevel

class TrafficConditionJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficCondition>() {
  /**
   * Position in this list is the number selectName returns and the value the when in fromJson
   * switches on, so names and branches must stay in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("saturation_level",
      "special_news", "journey_time_indicators", "speed_map")

  /**
   * Collection<SaturationLevel> is built at runtime because generic element types are erased; the
   * three adapters below follow the same pattern.
   */
  private val collectionOfNullableSaturationLevelAdapter: JsonAdapter<Collection<SaturationLevel>>
      = moshi.adapter(Types.newParameterizedType(Collection::class.java, SaturationLevel::class.java)
      , emptySet(), "saturationLevel")

  private val collectionOfNullableStringAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java), emptySet(),
      "specialNews")

  private val collectionOfNullableTrafficJTIAdapter: JsonAdapter<Collection<TrafficJTI>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, TrafficJTI::class.java),
      emptySet(), "journeyTimeIndicators")

  private val collectionOfNullableSpeedMapItemAdapter: JsonAdapter<Collection<SpeedMapItem>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java,
      SpeedMapItem::class.java), emptySet(), "speedMap")

  override fun fromJson(reader: JsonReader): TrafficCondition {
    var saturationLevel: Collection<SaturationLevel>? = null
    var specialNews: Collection<String>? = null
    var journeyTimeIndicators: Collection<TrafficJTI>? = null
    var speedMap: Collection<SpeedMapItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for an array fails at once via unexpectedNull, for example
        // "saturation_level": null, while [] is kept as an empty collection.
        0 -> saturationLevel = collectionOfNullableSaturationLevelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("saturationLevel", "saturation_level", reader)
        1 -> specialNews = collectionOfNullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "specialNews", "special_news", reader)
        2 -> journeyTimeIndicators = collectionOfNullableTrafficJTIAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("journeyTimeIndicators", "journey_time_indicators", reader)
        3 -> speedMap = collectionOfNullableSpeedMapItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("speedMap", "speed_map", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is detected only here, after the whole object has been read, so a report missing
    // "speed_map" fails with missingProperty naming both speedMap and speed_map.
    return TrafficCondition(
        saturationLevel = saturationLevel ?: throw
          Util.missingProperty("saturationLevel", "saturation_level", reader),
        specialNews = specialNews ?: throw Util.missingProperty("specialNews", "special_news",
          reader),
        journeyTimeIndicators = journeyTimeIndicators ?: throw Util.missingProperty(
          "journeyTimeIndicators", "journey_time_indicators", reader),
        speedMap = speedMap ?: throw Util.missingProperty("speedMap", "speed_map", reader)
        )
  }

  /**
   * Collections are written as arrays, and an empty collection still emits its key with [].
   */
  override fun toJson(writer: JsonWriter, value_: TrafficCondition?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("saturation_level")
    collectionOfNullableSaturationLevelAdapter.toJson(writer, value_.saturationLevel)
    writer.name("special_news")
    collectionOfNullableStringAdapter.toJson(writer, value_.specialNews)
    writer.name("journey_time_indicators")
    collectionOfNullableTrafficJTIAdapter.toJson(writer, value_.journeyTimeIndicators)
    writer.name("speed_map")
    collectionOfNullableSpeedMapItemAdapter.toJson(writer, value_.speedMap)
    writer.endObject()
  }

  override fun toString(): String =
      DataHelpers.buildString(38, "GeneratedJsonAdapter(TrafficCondition)")
}
