/*
 * Converts DriverRating to and from a JSON object with snake_case keys. fromJson starts each field
 * at the model's own default and walks the object's keys. It matches each key to an index in
 * options and hands its value to a nullable Double or Int adapter taken from the Moshi instance.
 * The model is built only once the whole object is read. toJson writes all six keys in one fixed
 * order through the same delegate adapters.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DriverRatingJsonAdapter(moshi: Moshi) : JsonAdapter<DriverRating>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must stay
   * in step with the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("average_rating",
      "star_5_count", "star_4_count", "star_3_count", "star_2_count", "star_1_count")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "averageRating")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "star5Count")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DriverRating").append(')') }

  override fun fromJson(reader: JsonReader): DriverRating {
    reader.beginObject()
    // These mirror the constructor defaults, so an absent key leaves 0 or 0.0, while a present key
    // takes whatever the nullable delegate returns, possibly null.
    var averageRating: Double? = 0.0
    var star5Count: Int? = 0
    var star4Count: Int? = 0
    var star3Count: Int? = 0
    var star2Count: Int? = 0
    var star1Count: Int? = 0

    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> averageRating = nullableDoubleAdapter.fromJson(reader)
        1 -> star5Count = nullableIntAdapter.fromJson(reader)
        2 -> star4Count = nullableIntAdapter.fromJson(reader)
        3 -> star3Count = nullableIntAdapter.fromJson(reader)
        4 -> star2Count = nullableIntAdapter.fromJson(reader)
        5 -> star1Count = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must also be consumed so the next hasNext and selectName
          // start at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DriverRating(
        averageRating = averageRating,
        star5Count = star5Count,
        star4Count = star4Count,
        star3Count = star3Count,
        star2Count = star2Count,
        star1Count = star1Count
        )
  }

  /**
   * Any null model is rejected here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DriverRating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("average_rating")
    nullableDoubleAdapter.toJson(writer, value_.averageRating)
    writer.name("star_5_count")
    nullableIntAdapter.toJson(writer, value_.star5Count)
    writer.name("star_4_count")
    nullableIntAdapter.toJson(writer, value_.star4Count)
    writer.name("star_3_count")
    nullableIntAdapter.toJson(writer, value_.star3Count)
    writer.name("star_2_count")
    nullableIntAdapter.toJson(writer, value_.star2Count)
    writer.name("star_1_count")
    nullableIntAdapter.toJson(writer, value_.star1Count)
    writer.endObject()
  }
}
