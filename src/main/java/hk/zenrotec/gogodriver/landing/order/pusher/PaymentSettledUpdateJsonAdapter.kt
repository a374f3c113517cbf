/*
 * Converts a JSON object with four snake_case keys into a PaymentSettledUpdate and back, handing
 * each value to a Moshi adapter fetched once at construction. Reading matches keys against a
 * prebuilt options table by index, skips unknown keys, and rejects explicit nulls at once. Absent
 * keys are only detected after the object closes.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.PaymentStatus
import java.util.Date

internal class PaymentSettledUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentSettledUpdate>() {
  /**
   * The position of each string here is the index that selectName returns in fromJson, so
   * reordering these without the when branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_request_uuid",
      "payment_method", "payment_status", "settled_at")

  private val orderRequestUUIDAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "orderRequestUUID")

  private val paymentMethodAdapter: JsonAdapter<ClientPaymentMethod> =
      moshi.adapter<ClientPaymentMethod>(ClientPaymentMethod::class.java, emptySet(),
      "paymentMethod")

  private val paymentStatusAdapter: JsonAdapter<PaymentStatus> =
      moshi.adapter<PaymentStatus>(PaymentStatus::class.java, emptySet(), "paymentStatus")

  /**
   * How settled_at is read and written depends entirely on the Date adapter registered on the
   * supplied moshi.
   */
  private val settledAtAdapter: JsonAdapter<Date> =
      moshi.adapter<Date>(Date::class.java, emptySet(), "settledAt")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentSettledUpdate").append(')')
     }

  override fun fromJson(reader: JsonReader): PaymentSettledUpdate {
    // Each local stays null until its key is read, so null after the loop means the key never
    // appeared.
    var orderRequestUUID: String? = null
    var paymentMethod: ClientPaymentMethod? = null
    var paymentStatus: PaymentStatus? = null
    var settledAt: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key simply overwrites the earlier value, so the last occurrence wins.
        0 -> orderRequestUUID = orderRequestUUIDAdapter.fromJson(reader) ?: throw unexpectedNull("orderRequestUUID", "order_request_uuid", reader)
        1 -> paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw unexpectedNull("paymentMethod", "payment_method", reader)
        2 -> paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw unexpectedNull("paymentStatus", "payment_status", reader)
        3 -> settledAt = settledAtAdapter.fromJson(reader) ?: throw unexpectedNull("settledAt", "settled_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would land on the
          // stray value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so a payload lacking both payment_method and settled_at
    // reports only paymentMethod.
    return PaymentSettledUpdate(
        orderRequestUUID = orderRequestUUID ?: throw missingProperty("orderRequestUUID", "order_request_uuid", reader),
        paymentMethod = paymentMethod ?: throw missingProperty("paymentMethod", "payment_method", reader),
        paymentStatus = paymentStatus ?: throw missingProperty("paymentStatus", "payment_status", reader),
        settledAt = settledAt ?: throw missingProperty("settledAt", "settled_at", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentSettledUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("order_request_uuid")
    orderRequestUUIDAdapter.toJson(writer, value_.orderRequestUUID)
    writer.name("payment_method")
    paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("payment_status")
    paymentStatusAdapter.toJson(writer, value_.paymentStatus)
    writer.name("settled_at")
    settledAtAdapter.toJson(writer, value_.settledAt)
    writer.endObject()
  }
}
