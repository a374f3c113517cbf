/*
 * Reads and writes OrderParticipationUpdate as a JSON object with one key. fromJson skips unknown
 * keys together with their values and throws if order_request_id is null or absent. toJson refuses
 * a null value and writes the single key.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class OrderParticipationUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderParticipationUpdate>() {
  /**
   * Index 0 is the only case that is matched, and any other key gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_request_id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "orderRequestId")

  override fun fromJson(reader: JsonReader): OrderParticipationUpdate {
    var orderRequestId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If order_request_id appears twice, the last value read is kept.
        0 -> orderRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderRequestId", "order_request_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"other":1} the loop ends with orderRequestId still null, so missingProperty throws
    // here.
    return OrderParticipationUpdate(
        orderRequestId = orderRequestId ?: throw Util.missingProperty("orderRequestId", "order_request_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderParticipationUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_request_id")
    stringAdapter.toJson(writer, value_.orderRequestId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderParticipationUpdate)"
}
