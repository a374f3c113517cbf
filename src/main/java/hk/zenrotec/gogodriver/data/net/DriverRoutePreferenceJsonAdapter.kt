/*
 * Converts DriverRoutePreference to and from JSON with seven snake_case keys. toJson writes every
 * key in a fixed order. fromJson reads keys in any order and skips unknown ones. Five fields are
 * required: a JSON null for them fails at once, and a missing key fails after the object closes.
 * asap_radius and asap_start_level may be absent or null, and both cases become a Kotlin null.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers

class DriverRoutePreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<DriverRoutePreference>() {
  /**
   * The order here fixes the indices matched in fromJson, from 0 for asap_start_filter_type to 6
   * for booking_end. Adding or moving a key needs the same change in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("asap_start_filter_type",
      "asap_radius", "asap_start_level", "asap_start", "asap_end", "booking_start", "booking_end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "asapStartFilterType")

  /**
   * The boxed Integer type gives an adapter that can return null, unlike the primitive int
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "asapRadius")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "asapStartLevel")

  /**
   * This single adapter serves all four integer-list fields. Its property name only appears in
   * error messages.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
          Int::class.javaObjectType), emptySet(), "asapStart")

  public override fun toJson(writer: JsonWriter, value: DriverRoutePreference?): Unit {
    // This adapter is not null-safe itself; wrap it with nullSafe() to allow a null value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("asap_start_filter_type")
    stringAdapter.toJson(writer, value.asapStartFilterType)

    writer.name("asap_radius")
    // A null radius is passed on to the writer. Whether it appears as an explicit JSON null or is
    // left out depends on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.asapRadius)

    writer.name("asap_start_level")
    nullableStringAdapter.toJson(writer, value.asapStartLevel)

    writer.name("asap_start")
    listOfIntAdapter.toJson(writer, value.asapStart)

    writer.name("asap_end")
    listOfIntAdapter.toJson(writer, value.asapEnd)

    writer.name("booking_start")
    listOfIntAdapter.toJson(writer, value.bookingStart)

    writer.name("booking_end")
    listOfIntAdapter.toJson(writer, value.bookingEnd)
    writer.endObject()
  }

  public override fun toString(): String = DataHelpers.buildString(43, "GeneratedJsonAdapter(DriverRoutePreference)")

  public override fun fromJson(reader: JsonReader): DriverRoutePreference {
    // The locals start as null so that fields never seen can be told apart after the loop. A
    // repeated key overwrites the earlier value.
    var asapStartFilterType: String? = null
    var asapRadius: Int? = null
    var asapStartLevel: String? = null
    var asapStart: List<Int>? = null
    var asapEnd: List<Int>? = null
    var bookingStart: List<Int>? = null
    var bookingEnd: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          asapStartFilterType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "asapStartFilterType", "asap_start_filter_type", reader)
        }
        1 -> {
          // This branch has no null check, so {"asap_radius": null} is accepted and treated the
          // same as a missing key.
          asapRadius = nullableIntAdapter.fromJson(reader)
        }
        2 -> asapStartLevel = nullableStringAdapter.fromJson(reader)
        3 -> {
          asapStart = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asapStart",
              "asap_start", reader)
        }
        4 -> {
          asapEnd = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("asapEnd",
              "asap_end", reader)
        }
        5 -> {
          bookingStart = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "bookingStart", "booking_start", reader)
        }
        6 -> {
          bookingEnd = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "bookingEnd", "booking_end", reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the five required fields are checked for absence. The two nullable values are passed
    // through as read.
    return DriverRoutePreference(asapStartFilterType ?: throw Util.missingProperty("asapStartFilterType", "asap_start_filter_type", reader),
        asapRadius,
        asapStartLevel,
        asapStart ?: throw Util.missingProperty("asapStart", "asap_start", reader),
        asapEnd ?: throw Util.missingProperty("asapEnd", "asap_end", reader),
        bookingStart ?: throw Util.missingProperty("bookingStart", "booking_start", reader),
        bookingEnd ?: throw Util.missingProperty("bookingEnd", "booking_end", reader))
  }
}
