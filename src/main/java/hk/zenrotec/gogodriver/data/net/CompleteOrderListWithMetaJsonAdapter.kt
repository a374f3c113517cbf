/*
 * Reads and writes CompleteOrderListWithMeta, a JSON object with a data array of CompleteOrder
 * items and a meta object. Each value is handed to an adapter obtained from the Moshi instance, so
 * the shape of each order and of meta is governed by the adapters Moshi supplies for those types.
 * Both keys are required and non-null. Unknown keys are skipped, and a repeated key keeps its last
 * value.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import hk.zenrotec.gogodriver.data.order.CompleteOrder

public class CompleteOrderListWithMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompleteOrderListWithMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  /**
   * This adapter is resolved once, at construction, so Moshi must already be able to build an
   * adapter for CompleteOrder when this class is created.
   */
  private val listOfCompleteOrderAdapter: JsonAdapter<List<CompleteOrder>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompleteOrder::class.java),
      emptySet(), "data")

  private val completeOrderListMetaAdapter: JsonAdapter<CompleteOrderListMeta> =
      moshi.adapter(CompleteOrderListMeta::class.java, emptySet(), "meta")

  /**
   * The capacity 47 is 21 + 25 + 1, matching the appended text exactly.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("CompleteOrderListWithMeta").append(')') }

  public override fun fromJson(reader: JsonReader): CompleteOrderListWithMeta {
    reader.beginObject()
    var data_: List<CompleteOrder>? = null
    var meta_: CompleteOrderListMeta? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data_ = listOfCompleteOrderAdapter.fromJson(reader) ?:
              throw unexpectedNull("data_", "data", reader)
        }
        1 -> {
          // meta
          meta_ = completeOrderListMetaAdapter.fromJson(reader) ?:
              throw unexpectedNull("meta", "meta", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty data array is accepted as an empty list; only a missing or null data or meta value
    // fails.
    return CompleteOrderListWithMeta(
        data = data_ ?: throw missingProperty("data_", "data", reader),
        meta = meta_ ?: throw missingProperty("meta", "meta", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompleteOrderListWithMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfCompleteOrderAdapter.toJson(writer, value_.data)
    writer.name("meta")
    completeOrderListMetaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
