/*
 * Reads and writes RequestWithdrawGoCoinsBody as a JSON object with one required key, amount,
 * carried as a string rather than a number.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequestWithdrawGoCoinsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RequestWithdrawGoCoinsBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  /**
   * Because this is a string adapter, amount is written as a JSON string, for example "50" rather
   * than 50, and no numeric check happens here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(").append("RequestWithdrawGoCoinsBody").append(')') }

  override fun fromJson(reader: JsonReader): RequestWithdrawGoCoinsBody {
    var amount: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws immediately, before the rest of the object is read.
        0 -> amount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without amount, such as {}, reaches this point with a null local and throws.
    return RequestWithdrawGoCoinsBody(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestWithdrawGoCoinsBody?) {
    if (value_ == null) {
      // Writing a null body is refused; callers must wrap the adapter to allow nulls.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    stringAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
