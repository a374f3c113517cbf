/*
 * Reads and writes RequestPartnerWalletWithdrawBody as a JSON object with one required key,
 * amount, holding an integer.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RequestPartnerWalletWithdrawBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RequestPartnerWalletWithdrawBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  /**
   * Uses the primitive int type, so reading relies on the reader's integer parsing and a value
   * such as 12.5 fails rather than being rounded.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "amount")

  override fun toString(): String = buildString(54) { append("GeneratedJsonAdapter(").append("RequestPartnerWalletWithdrawBody").append(')') }

  override fun fromJson(reader: JsonReader): RequestPartnerWalletWithdrawBody {
    // Kept as a nullable Int so that an absent key can be told apart from an amount of 0.
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no amount key appeared, this throws a missing-property error naming amount.
    return RequestPartnerWalletWithdrawBody(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestPartnerWalletWithdrawBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
