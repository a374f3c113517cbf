/*
 * Reads and writes CustomSurcharge as a JSON object through Moshi, mapping the snake_case keys
 * fire_icon, icon_type and icon_amount to their properties. The adapter for each field type is
 * fetched from Moshi once, at construction, and reused on every call. fromJson gathers values into
 * nullable locals while it scans the keys, and builds the object only once all five have been
 * found. toJson writes all five keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers

class CustomSurchargeJsonAdapter(moshi: Moshi) : JsonAdapter<CustomSurcharge>() {
  /**
   * The order of these names fixes the indices matched in fromJson's when block; selectName
   * returns the position of the matching key, or -1 if none matches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("indicator",
      "localizations", "fire_icon", "icon_type", "icon_amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "indicator")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "localizations")

  /**
   * This one String adapter serves both fireIcon and iconType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "fireIcon")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "iconAmount")

  override fun toString(): String = DataHelpers.buildString(37, "GeneratedJsonAdapter(CustomSurcharge)")

  override fun fromJson(reader: JsonReader): CustomSurcharge {
    reader.beginObject()
    // Null here means the key has not been seen yet, which lets the checks after the loop detect
    // missing keys.
    var indicator: Boolean? = null
    var localizations: Map<String, String>? = null
    var fireIcon: String? = null
    var iconType: String? = null
    var iconAmount: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws instead of counting as absent, and a repeated key
        // overwrites the earlier value.
        0 -> indicator = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("indicator",
            "indicator", reader)
        1 -> localizations = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localizations",
            "localizations", reader)
        2 -> fireIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fireIcon",
            "fire_icon", reader)
        3 -> iconType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconType",
            "icon_type", reader)
        4 -> iconAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconAmount",
            "icon_amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already dropped the unknown key; skipValue then consumes its whole value,
          // nested objects included, so reading resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any of the five keys is absent, this throws a missing-property error that names both the
    // property and its JSON key.
    return CustomSurcharge(
        indicator = indicator ?: throw Util.missingProperty("indicator",
            "indicator", reader),
        localizations = localizations ?: throw Util.missingProperty("localizations",
            "localizations", reader),
        fireIcon = fireIcon ?: throw Util.missingProperty("fireIcon",
            "fire_icon", reader),
        iconType = iconType ?: throw Util.missingProperty("iconType",
            "icon_type", reader),
        iconAmount = iconAmount ?: throw Util.missingProperty("iconAmount",
            "icon_amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomSurcharge?) {
    // A null value throws here; callers that want a JSON null written must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("indicator")
    booleanAdapter.toJson(writer, value_.indicator)
    writer.name("localizations")
    mapOfStringStringAdapter.toJson(writer, value_.localizations)
    writer.name("fire_icon")
    stringAdapter.toJson(writer, value_.fireIcon)
    writer.name("icon_type")
    stringAdapter.toJson(writer, value_.iconType)
    writer.name("icon_amount")
    intAdapter.toJson(writer, value_.iconAmount)
    writer.endObject()
  }
}
