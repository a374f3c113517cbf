/*
 * Converts DriverFavouritedBy to and from JSON with Moshi, reading the business and user keys as
 * integer lists. fromJson matches keys by their index in options. It fails at once on an explicit
 * null and fails on a missing key after the object closes. toJson writes both lists in that same
 * order.
 */
package hk.zenrotec.gogodriver.data.net

import hk.zenrotec.gogodriver.data.DataHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DriverFavouritedByJsonAdapter(moshi: Moshi) : JsonAdapter<DriverFavouritedBy>() {
  private val options = JsonReader.Options.of("business", "user")

  /**
   * One List<Int> adapter, built with boxed Integer elements, serves both fields.
   */
  private val listOfIntAdapter =
      moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
          emptySet(), "business")

  override fun fromJson(reader: JsonReader): DriverFavouritedBy {
    var business: List<Int>? = null
    var user: List<Int>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The elvis throw rejects {"business": null} immediately; a later duplicate business key
          // would replace this list.
          business = listOfIntAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("business", "business", reader)
        }
        1 -> {
          user = listOfIntAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("user", "user", reader)
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so {"user": [1]} fails here because business is
    // missing.
    return DriverFavouritedBy(
        business = business ?: throw Util.missingProperty("business", "business", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader))
  }

  override fun toJson(writer: JsonWriter, value: DriverFavouritedBy?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("business")
    listOfIntAdapter.toJson(writer, value.business)
    writer.name("user")
    listOfIntAdapter.toJson(writer, value.user)
    writer.endObject()
  }

  /**
   * The first argument, 40, equals the length of the label.
   */
  override fun toString(): String = DataHelpers.buildString(40, "GeneratedJsonAdapter(DriverFavouritedBy)")
}
