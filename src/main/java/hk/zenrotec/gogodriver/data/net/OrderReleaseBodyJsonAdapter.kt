/*
 * Reads and writes OrderReleaseBody as a JSON object. Only "status" is required: a missing or null
 * status throws. reason_type and other_reason become null when they are absent or null. One
 * nullable String adapter serves both reason fields. toJson always emits all three keys in a fixed
 * order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * GeneratedJsonAdapter(OrderReleaseBody)
 */
public class OrderReleaseBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderReleaseBody>() {
  /**
   * Indices 0, 1 and 2 select the branches in fromJson, so reordering these names requires
   * reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "reason_type",
      "other_reason")

  public override fun toString(): String = buildString(38) {
      this.append("GeneratedJsonAdapter(").append("OrderReleaseBody").append(')') 
  }

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "status")
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "reasonType") 

  public override fun fromJson(reader: JsonReader): OrderReleaseBody {
    var status: String? = null
    var reasonType: String? = null
    var otherReason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        // There is no null check here. A JSON null or a repeated key simply replaces the current
        // value, and the last one wins.
        1 -> reasonType = nullableStringAdapter.fromJson(reader)
        2 -> otherReason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only status is checked for absence. For example, {"status":"x"} yields reasonType = null and
    // otherReason = null.
    return OrderReleaseBody(
        status = status ?: throw missingProperty("status", "status", reader),
        reasonType = reasonType,
        otherReason = otherReason
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderReleaseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("reason_type")
    // Null reasons are passed to the writer as nulls. Whether the key then appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.reasonType)
    writer.name("other_reason")
    nullableStringAdapter.toJson(writer, value_.otherReason)
    writer.endObject()
  }
}
