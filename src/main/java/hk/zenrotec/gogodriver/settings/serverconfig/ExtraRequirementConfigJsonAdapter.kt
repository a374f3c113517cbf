/*
 * Converts ExtraRequirementConfig to and from JSON objects with Moshi, reading each field through
 * a delegate adapter chosen for its type. fromJson matches each name by its index in options and
 * records in a bit mask whether sort_order was seen. It then builds the object with the plain
 * constructor, or, when sort_order is absent, with Kotlin's default-argument constructor, which is
 * looked up once and cached in constructorRef. Three properties that are not constructor
 * parameters are set after construction. toJson writes all fourteen names in one fixed order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtraRequirementConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtraRequirementConfig>() {
  /**
   * The index of each name is its branch number in fromJson's when, so inserting or reordering a
   * name shifts every later branch. The last three names are camelCase while the rest are
   * snake_case.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key",
      "header", "sort_order", "amendable_type", "filterable_type",
      "localization_label_key", "localization_description_key", "translated_labels",
      "translated_description", "icon_default", "options", "labelText",
      "optionsLabel", "iconDrawable")

  /**
   * This non-null String adapter is shared by key, header and labelText. The last argument only
   * names the property in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  /**
   * Shared by sort_order and iconDrawable.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Integer.TYPE, emptySet(), "sortOrder")

  private val nullableExtraRequirementTypeAdapter: JsonAdapter<ExtraRequirementType?> =
      moshi.adapter(ExtraRequirementType::class.java, emptySet(), "amendableType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "localizationKey")

  /**
   * Used for both translated_labels and translated_description.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "translatedLabels")

  private val listOfExtraRequirementDetailAdapter: JsonAdapter<List<ExtraRequirementDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExtraRequirementDetail::class.java),
      emptySet(), "options")

  /**
   * Serves optionsLabel, whose map is keyed by ExtraRequirementValue rather than by String.
   */
  private val mapOfExtraRequirementValueStringAdapter: JsonAdapter<Map<ExtraRequirementValue, String>> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, ExtraRequirementValue::class.java,
      String::class.java), emptySet(), "optionsLabel")

  @Volatile
  private var constructorRef: Constructor<ExtraRequirementConfig>? = null

  /**
   * A missing key, header or options ends in missingProperty. An explicit JSON null for any
   * required field ends in unexpectedNull. Unknown names are skipped together with their values.
   */
  override fun fromJson(reader: JsonReader): ExtraRequirementConfig {
    var localizationDescriptionKey: String? = null
    var iconDefault: String? = null
    var labelText: String? = null
    var optionsLabel: Map<ExtraRequirementValue, String>? = null
    // Starts at 0 rather than null because it fills the primitive int slot of the default-argument
    // constructor when sort_order is absent. The mask then tells that constructor to ignore it and
    // use the declared default.
    var sortOrder: Int? = 0
      reader.beginObject()
      var key: String? = null
      var header: String? = null
      var amendableType: ExtraRequirementType? = null
      var filterableType: ExtraRequirementType? = null
      var localizationKey: String? = null
      var translatedLabels: Map<String, String>? = null
      var translatedDescription: Map<String, String>? = null
      var options_: List<ExtraRequirementDetail>? = null
      var iconDrawable: Int? = null
      // All bits are set at the start, and reading sort_order clears bit 2 (0x4), which matches
      // sortOrder's place as the third constructor parameter. For example, -1 and the inverse of 4
      // gives 0xfffffffb.
      var mask = -1
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          key = stringAdapter.fromJson(reader)
          if (key == null) {
            // An explicit null fails here, inside the loop, while an absent key fails only after
            // the loop.
            throw Util.unexpectedNull("key", "key", reader)
          }
        }
        1 -> {
          header = stringAdapter.fromJson(reader)
          if (header == null) {
            throw Util.unexpectedNull("header_", "header", reader)
          }
        }
        2 -> {
          val _sortOrderValue: Int? = intAdapter.fromJson(reader)
          // Should throw when validation fails.
          sortOrder = _sortOrderValue ?: throw Util.unexpectedNull("sortOrder", "sort_order", reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> amendableType = nullableExtraRequirementTypeAdapter.fromJson(reader)
        4 -> filterableType = nullableExtraRequirementTypeAdapter.fromJson(reader)
        5 -> localizationKey = nullableStringAdapter.fromJson(reader)
        6 -> localizationDescriptionKey = nullableStringAdapter.fromJson(reader)
        7 -> translatedLabels = nullableMapOfStringStringAdapter.fromJson(reader)
        8 -> translatedDescription = nullableMapOfStringStringAdapter.fromJson(reader)
        9 -> iconDefault = nullableStringAdapter.fromJson(reader)
        10 -> {
          options_ = listOfExtraRequirementDetailAdapter.fromJson(reader)
          if (options_ == null) {
            throw Util.unexpectedNull("options_", "options", reader)
          }
        }
        11 -> {
          labelText = stringAdapter.fromJson(reader)
          if (labelText == null) {
            throw Util.unexpectedNull("labelText", "labelText", reader)
          }
        }
        12 -> {
          optionsLabel = mapOfExtraRequirementValueStringAdapter.fromJson(reader)
          if (optionsLabel == null) {
            throw Util.unexpectedNull("optionsLabel", "optionsLabel", reader)
          }
        }
        13 -> {
          val _iconDrawableValue: Int? = intAdapter.fromJson(reader)
          // Should throw when validation fails.
          iconDrawable = _iconDrawableValue ?: throw Util.unexpectedNull("iconDrawable", "iconDrawable",
              reader)
        }
        }
      }
      reader.endObject()
      val result: ExtraRequirementConfig
      // This is equal only when bit 2 was cleared, that is, when sort_order was present. No other
      // bit is ever changed, so this comparison is the only test.
      if (mask == 0xfffffffb.toInt()) {
        // Every parameter with a default value was read, so the constructor can be called directly
        if (key == null) {
          throw Util.missingProperty("key", "key", reader)
        }
        if (header == null) {
          throw Util.missingProperty("header_", "header", reader)
        }
        if (options_ == null) {
          throw Util.missingProperty("options_", "options", reader)
        }
        result = ExtraRequirementConfig(key,
            header,
            sortOrder as Int,
            amendableType,
            filterableType,
            localizationKey,
            localizationDescriptionKey,
            translatedLabels,
            translatedDescription,
            iconDefault, options_)
      } else {
        // Reads the volatile field once into a local so that the check and the use see the same
        // value. Two threads racing on the first call may both do the lookup.
        val cachedConstructorRef = constructorRef
        val localConstructorRef = if (cachedConstructorRef == null) {
          // The eleven declared parameter types are followed by the int mask and the marker type
          // that Kotlin's default-argument constructor takes.
          val constructorParams = arrayOf<Class<*>?>(
              String::class.java,
              String::class.java,
              Integer.TYPE,
              ExtraRequirementType::class.java,
              ExtraRequirementType::class.java,
              String::class.java,
              String::class.java,
              Map::class.java,
              Map::class.java,
              String::class.java,
              List::class.java,
              Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          val constructor = ExtraRequirementConfig::class.java.getDeclaredConstructor(*constructorParams)
          this.constructorRef = constructor
          constructor
        } else {
          cachedConstructorRef
        }
        if (key == null) {
          throw Util.missingProperty("key", "key", reader)
        }
        if (header == null) {
          throw Util.missingProperty("header_", "header", reader)
        }
        if (options_ == null) {
          throw Util.missingProperty("options_", "options", reader)
        }
        // With bit 2 still set, the constructor ignores the placeholder 0 and applies sortOrder's
        // default. The trailing null fills the marker slot.
        result = localConstructorRef.newInstance(key,
            header,
            sortOrder,
            amendableType,
            filterableType,
            localizationKey,
            localizationDescriptionKey,
            translatedLabels,
            translatedDescription,
            iconDefault, options_,
            mask, null)
      }
      // None of these three is a constructor parameter. Each is overwritten only when its name was
      // read; otherwise the value set during construction stays.
      return result.also {
        it.labelText = labelText ?: it.labelText
        it.optionsLabel = optionsLabel ?: it.optionsLabel
        it.iconDrawable = iconDrawable ?: it.iconDrawable
      }
  }

  /**
   * A null value throws instead of being written as JSON null. The names below are written in the
   * same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: ExtraRequirementConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("sort_order")
    intAdapter.toJson(writer, value_.sortOrder)
    writer.name("amendable_type")
    nullableExtraRequirementTypeAdapter.toJson(writer, value_.amendableType)
    writer.name("filterable_type")
    nullableExtraRequirementTypeAdapter.toJson(writer, value_.filterableType)
    writer.name("localization_label_key")
    nullableStringAdapter.toJson(writer, value_.localizationKey)
    writer.name("localization_description_key")
    // The name localization_description_key is written from descriptionLocalizationKey, and
    // icon_default below is written from icon.
    nullableStringAdapter.toJson(writer, value_.descriptionLocalizationKey)
    writer.name("translated_labels")
    nullableMapOfStringStringAdapter.toJson(writer, value_.translatedLabels)
    writer.name("translated_description")
    nullableMapOfStringStringAdapter.toJson(writer, value_.translatedDescription)
    writer.name("icon_default")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("options")
    listOfExtraRequirementDetailAdapter.toJson(writer, value_.options)
    writer.name("labelText")
    stringAdapter.toJson(writer, value_.labelText)
    writer.name("optionsLabel")
    mapOfExtraRequirementValueStringAdapter.toJson(writer, value_.optionsLabel)
    writer.name("iconDrawable")
    intAdapter.toJson(writer, value_.iconDrawable)
    writer.endObject()
  }

  /**
   * The capacity of 44 equals the length of the text that is built.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter").append('(').append("ExtraRequirementConfig")
    append(')')
  }
}
