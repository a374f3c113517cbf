/*
 * Parses and writes AvailableOrdersResponse as a JSON object with channel_ids and orders keys,
 * using list adapters fetched once from Moshi in the constructor. fromJson loops over the keys,
 * stores each matched list in a nullable local, skips anything unrecognised, and builds the
 * response only after endObject; toJson writes both keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.order.OrderRequest

class AvailableOrdersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvailableOrdersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("channel_ids", "orders")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)
      , emptySet(), "channelIds")

  /**
   * Each OrderRequest element is converted by whatever adapter Moshi resolves for that type, so
   * the rules for parsing an order live there.
   */
  private val listOfOrderRequestAdapter: JsonAdapter<List<OrderRequest>> =
      moshi.adapter<List<OrderRequest>>(Types.newParameterizedType(List::class.java,
      OrderRequest::class.java), emptySet(), "orders")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AvailableOrdersResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): AvailableOrdersResponse {
    var channelIds_: List<String>? = null
    var orders_: List<OrderRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order in options, so 0 is channel_ids and 1 is orders; if a key appears
      // twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          channelIds_ = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("channelIds",
              "channel_ids", reader)
        }
        1 -> {
          orders_ = listOfOrderRequestAdapter.fromJson(reader) ?: throw unexpectedNull("orders",
              "orders", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty list is accepted, and only a null or absent key fails; for example {"orders":[]}
    // throws missingProperty for channel_ids.
    return AvailableOrdersResponse(
      channelIds = channelIds_ ?: throw missingProperty("channelIds", "channel_ids", reader),
      orders = orders_ ?: throw missingProperty("orders", "orders", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailableOrdersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_ids")
    listOfStringAdapter.toJson(writer, value_.channelIds)
    writer.name("orders")
    listOfOrderRequestAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }
}
