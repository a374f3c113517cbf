/*
 * Converts ExtraRequirementDetail to and from JSON with Moshi. fromJson maps each recognised name,
 * by its index in options, to a typed delegate adapter and skips unknown names. Because no
 * parameter has a default, it then calls the constructor directly, after checking that value and
 * price were both read. toJson writes all five names in one fixed order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ExtraRequirementDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtraRequirementDetail>() {
  /**
   * The index order must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value",
      "localization_label_key", "translated_labels", "price", "default")

  private val extraRequirementValueAdapter: JsonAdapter<ExtraRequirementValue> =
      moshi.adapter(ExtraRequirementValue::class.java, emptySet(), "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "localizationKey")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "translatedLabels")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "price")

  /**
   * Uses the boxed Boolean type so that a JSON null can be read and stored as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "default")

  override fun fromJson(reader: JsonReader): ExtraRequirementDetail {
    // Starts as null, so an absent price can be told apart from a price of 0 and reported as
    // missing.
    var price: Int? = null
      reader.beginObject()
      var value: ExtraRequirementValue? = null
      var localizationKey: String? = null
      var translatedLabels: Map<String, String>? = null
      var default: Boolean? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws unexpectedNull here, while an absent value throws
        // missingProperty after the loop.
        0 -> {
          value = extraRequirementValueAdapter.fromJson(reader)
          if (value == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        1 -> localizationKey = nullableStringAdapter.fromJson(reader)
        2 -> translatedLabels = nullableMapOfStringStringAdapter.fromJson(reader)
        3 -> {
          val _priceValue: Int? = intAdapter.fromJson(reader)
          // Should throw when validation fails.
          price = _priceValue ?: throw Util.unexpectedNull("price", "price", reader)
        }
        // An absent or null default both leave null.
        4 -> default = nullableBooleanAdapter.fromJson(reader)
        }
      }
      reader.endObject()
      // These checks run after the whole object has been consumed. Value is checked before price,
      // so value is the one reported when both are absent.
      return if (value == null) {
        throw Util.missingProperty("value__", "value", reader)
      } else if (price == null) {
        throw Util.missingProperty("price", "price", reader)
      } else {
        ExtraRequirementDetail(value, localizationKey, translatedLabels, price!!, default)
      }
  }

  /**
   * A null value throws instead of being written, and the names follow the order of options.
   */
  override fun toJson(writer: JsonWriter, value_: ExtraRequirementDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    extraRequirementValueAdapter.toJson(writer, value_.value)
    writer.name("localization_label_key")
    nullableStringAdapter.toJson(writer, value_.localizationKey)
    writer.name("translated_labels")
    nullableMapOfStringStringAdapter.toJson(writer, value_.translatedLabels)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("default")
    nullableBooleanAdapter.toJson(writer, value_.default)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter").append('(').append("ExtraRequirementDetail")
    append(')')
  }
}
