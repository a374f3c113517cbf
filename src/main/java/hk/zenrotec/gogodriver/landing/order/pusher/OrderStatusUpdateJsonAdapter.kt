/*
 * Maps OrderStatusUpdate to and from JSON with the keys id, status and updated_at. How status and
 * updated_at are parsed and written depends on the adapters that the given Moshi instance returns
 * for OrderStatus and Date, so the accepted formats follow that instance. fromJson accepts the
 * keys in any order and skips unknown ones. It requires all three keys with non-null values.
 * toJson writes them back in the same fixed order.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.order.OrderStatus

import java.util.Date

class OrderStatusUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderStatusUpdate>() {
  /**
   * The when branches in fromJson depend on this order: 0 is id, 1 is status and 2 is updated_at.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "updated_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val statusAdapter: JsonAdapter<OrderStatus> = moshi.adapter<OrderStatus>(OrderStatus::class.java, emptySet(), "status")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "updatedAt")

  override fun fromJson(reader: JsonReader): OrderStatusUpdate {
    var id: Int? = null
    var status: OrderStatus? = null
    var updatedAt: Date? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws unexpectedNull with both the Kotlin and the JSON name; for example,
        // {"id":null} fails here before any check for missing keys.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        2 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absent keys are checked in the order id, status, updated_at, so only the first one
    // missing is reported.
    return OrderStatusUpdate(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderStatusUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("updated_at")
    // This is the same Date adapter that reads updated_at, so a written value is in the format
    // that fromJson accepts.
    dateAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderStatusUpdate)"
}
