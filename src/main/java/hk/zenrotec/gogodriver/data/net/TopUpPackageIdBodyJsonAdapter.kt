/*
 * Converts a TopUpPackageIdBody to and from a JSON object with one string member,
 * "topup_package_id". Reading keeps the value under that key, skips every other member and then
 * builds the body. Writing emits only that key. A String adapter taken from the given Moshi
 * handles the value.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TopUpPackageIdBodyJsonAdapter(moshi: Moshi) : JsonAdapter<TopUpPackageIdBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("topup_package_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "topUpPackageId")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TopUpPackageIdBody").append(')') }

  override fun fromJson(reader: JsonReader): TopUpPackageIdBody {
    var topUpPackageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for the one known key and -1 for any other, so a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> topUpPackageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "topUpPackageId", "topup_package_id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON null fails at the member itself, while an absent key fails here; both throw.
    return TopUpPackageIdBody(
      topUpPackageId = topUpPackageId ?: throw Util.missingProperty("topUpPackageId",
          "topup_package_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopUpPackageIdBody?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("topup_package_id")
    stringAdapter.toJson(writer, value_.topUpPackageId)
    writer.endObject()
  }
}
