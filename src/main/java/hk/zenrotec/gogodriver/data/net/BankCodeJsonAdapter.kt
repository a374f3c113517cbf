/*
 * Converts a BankCode to and from a JSON object with the keys bank_code and i18n_key. bank_code
 * may be null or absent, but i18n_key must be present and not null. fromJson walks the object
 * once, matches each key against options and hands its value to one of two String adapters taken
 * from the Moshi instance. toJson writes both keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class BankCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BankCode>() {
  /**
   * selectName returns positions in this order, so 0 means bank_code and 1 means i18n_key in the
   * when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bank_code", "i18n_key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "bankCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "i18nKey")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BankCode").append(')') }

  override fun fromJson(reader: JsonReader): BankCode {
    var bankCode: String? = null
    var i18nKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bankCode = nullableStringAdapter.fromJson(reader)
        1 -> i18nKey = stringAdapter.fromJson(reader) ?:
            throw unexpectedNull("i18nKey", "i18n_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A later duplicate key overwrites an earlier one, and unknown keys are skipped, so
    // {"bank_code":null,"i18n_key":"k","x":1} gives BankCode(null, "k"). An absent i18n_key fails
    // here, while an explicit null already failed inside the loop.
    return BankCode(
        bankCode = bankCode,
        i18nKey = i18nKey ?: throw missingProperty("i18nKey", "i18n_key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BankCode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bank_code")
    nullableStringAdapter.toJson(writer, value.bankCode)
    writer.name("i18n_key")
    stringAdapter.toJson(writer, value.i18nKey)
    writer.endObject()
  }
}
