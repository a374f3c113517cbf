/*
 * Reads and writes TopUpMomoPackage as a JSON object whose keys are the snake_case names from its
 * @Json annotations. The three Int properties share intAdapter and the three String properties
 * share stringAdapter; both come from Moshi once, at construction. fromJson accepts keys in any
 * order and skips unknown ones. It throws at once on an explicit null, and after endObject for any
 * absent key. All six properties are required and have no defaults, so the plain constructor is
 * called with no mask or reflection.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopUpMomoPackageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TopUpMomoPackage>() {
  /**
   * Capacity 38 equals the result's length: 21 for the prefix, 16 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(capacity = 38) {
    append("GeneratedJsonAdapter(")
    append("TopUpMomoPackage")
    append(')')
  }

  /**
   * Positions 0 to 5 in this list are the branch numbers that selectName returns below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topup_request_id",
      "request_uuid", "payment_url", "amount", "result_code", "message")

  /**
   * This one adapter also serves amount and resultCode, although it is requested under the name
   * requestId.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "requestId")

  /**
   * Shared by requestUUID, paymentUrl and message.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestUUID")

  public override fun fromJson(reader: JsonReader): TopUpMomoPackage {
    var requestId: Int? = null
    var requestUUID: String? = null
    var paymentUrl: String? = null
    var amount: Int? = null
    var resultCode: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // requestId was not nullable
          requestId = intAdapter.fromJson(reader)
          // The exception names both the Kotlin property and the JSON key, topup_request_id.
          if (requestId == null) {
              throw Util.unexpectedNull("requestId", "topup_request_id", reader)
          }
        }
        1 -> {
          // requestUUID was not nullable
          requestUUID = stringAdapter.fromJson(reader)
          if (requestUUID == null) {
              throw Util.unexpectedNull("requestUUID", "request_uuid", reader)
          }
        }
        2 -> {
          // paymentUrl was not nullable
          paymentUrl = stringAdapter.fromJson(reader)
          if (paymentUrl == null) {
              throw Util.unexpectedNull("paymentUrl", "payment_url", reader)
          }
        }
        3 -> {
          // amount was not nullable
          amount = intAdapter.fromJson(reader)
          if (amount == null) {
              throw Util.unexpectedNull("amount", "amount", reader)
          }
        }
        4 -> {
          // resultCode was not nullable
          resultCode = intAdapter.fromJson(reader)
          if (resultCode == null) {
              throw Util.unexpectedNull("resultCode", "result_code", reader)
          }
        }
        5 -> {
          // message was not nullable
          message = stringAdapter.fromJson(reader)
          if (message == null) {
              throw Util.unexpectedNull("message", "message", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the key and skipValue drops its whole value, including any nested
          // objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means the key never appeared, so missingProperty is thrown for the first absent
    // key in parameter order.
    return TopUpMomoPackage(
        requestId = requestId ?: throw Util.missingProperty("requestId", "topup_request_id", reader),
        requestUUID = requestUUID ?: throw Util.missingProperty("requestUUID", "request_uuid", reader),
        paymentUrl = paymentUrl ?: throw Util.missingProperty("paymentUrl", "payment_url", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        resultCode = resultCode ?: throw Util.missingProperty("resultCode", "result_code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: TopUpMomoPackage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in constructor-parameter order, using the JSON names rather than the
    // property names.
    writer.beginObject()
    writer.name("topup_request_id")
    intAdapter.toJson(writer, value_.requestId)
    writer.name("request_uuid")
    stringAdapter.toJson(writer, value_.requestUUID)
    writer.name("payment_url")
    stringAdapter.toJson(writer, value_.paymentUrl)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("result_code")
    intAdapter.toJson(writer, value_.resultCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
