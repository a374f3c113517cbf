/*
 * Reads and writes ClientBlackListBody as a JSON object with three string keys. fromJson matches
 * each key against options by position and stores the string in a local, which a repeated key
 * overwrites; unknown keys are skipped along with their values. After endObject every local must
 * be set, so all three values are required and non-null. toJson writes the keys in the fixed
 * options order, whatever order they had when read.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ClientBlackListBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClientBlackListBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client_phone_number", "reason_type",
      "other_reason")

  /**
   * One string adapter serves all three fields, and the name passed to it is only the first
   * property's.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientPhoneNumber")

  /**
   * The capacity 41 is 21 + 19 + 1, the length of the built string.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ClientBlackListBody").append(')') }

  public override fun fromJson(reader: JsonReader): ClientBlackListBody {
    reader.beginObject()
    var clientPhoneNumber_: String? = null
    var reasonType_: String? = null
    var otherReason_: String? = null
    while (reader.hasNext()) {
      // selectName returns 0, 1 or 2 for the keys in options order, and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          // client_phone_number
          clientPhoneNumber_ = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("clientPhoneNumber", "client_phone_number", reader)
        }
        1 -> {
          // reason_type
          reasonType_ = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("reasonType", "reason_type", reader)
        }
        2 -> {
          // other_reason
          otherReason_ = stringAdapter.fromJson(reader) ?:
              throw unexpectedNull("otherReason", "other_reason", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after the whole object is read, so key order in the input does not
    // matter; the first absent key in field order is the one reported.
    return ClientBlackListBody(
        clientPhoneNumber = clientPhoneNumber_ ?: throw missingProperty("clientPhoneNumber",
            "client_phone_number", reader),
        reasonType = reasonType_ ?: throw missingProperty("reasonType", "reason_type", reader),
        otherReason = otherReason_ ?: throw missingProperty("otherReason", "other_reason", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClientBlackListBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_phone_number")
    stringAdapter.toJson(writer, value_.clientPhoneNumber)
    writer.name("reason_type")
    stringAdapter.toJson(writer, value_.reasonType)
    writer.name("other_reason")
    stringAdapter.toJson(writer, value_.otherReason)
    writer.endObject()
  }
}
