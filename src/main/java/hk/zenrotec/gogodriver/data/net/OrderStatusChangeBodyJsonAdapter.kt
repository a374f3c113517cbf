/*
 * Converts OrderStatusChangeBody to and from a one-key JSON object. fromJson scans the object,
 * keeps the last "status" value and skips every other key. It throws if status ends up null or
 * absent. toJson rejects a null body and writes the single key.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * GeneratedJsonAdapter(OrderStatusChangeBody)
 */
public class OrderStatusChangeBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderStatusChangeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  /**
   * The capacity 43 equals the length of the built text: 21 + 21 + 1.
   */
  public override fun toString(): String = buildString(43) {
      this.append("GeneratedJsonAdapter(").append("OrderStatusChangeBody").append(')') 
  }

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "status")

  public override fun fromJson(reader: JsonReader): OrderStatusChangeBody {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, reporting both the property name and the JSON name.
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs after endObject, so an object such as {"other":1} is fully consumed before
    // missingProperty is thrown.
    return OrderStatusChangeBody(
        status = status ?: throw missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderStatusChangeBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
