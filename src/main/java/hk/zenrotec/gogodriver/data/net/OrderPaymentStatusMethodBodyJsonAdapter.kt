/*
 * Converts OrderPaymentStatusMethodBody to and from a JSON object with the keys "status" and
 * "method". Each value is passed to the adapter Moshi supplies for its type. fromJson collects
 * both fields into local nullables while it scans the object. It builds the body only after the
 * closing brace, so key order does not matter. toJson writes the two keys in a fixed order, and
 * both fields are required in both directions.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.order.ClientPaymentMethod
import hk.zenrotec.gogodriver.data.order.PaymentStatus

/**
 * GeneratedJsonAdapter(OrderPaymentStatusMethodBody)
 */
public class OrderPaymentStatusMethodBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderPaymentStatusMethodBody>() {
  /**
   * Name table matched by selectName: index 0 is "status" and index 1 is "method". Any other key
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "method")

  public override fun toString(): String = buildString(50) {
      this.append("GeneratedJsonAdapter(").append("OrderPaymentStatusMethodBody").append(')') 
  }

  /**
   * Child adapters are resolved once per adapter instance from the given Moshi. The last argument
   * labels the property in error reporting.
   */
  private val paymentStatusAdapter: JsonAdapter<PaymentStatus> =
      moshi.adapter<PaymentStatus>(PaymentStatus::class.java, emptySet<Annotation>(),
      "paymentStatus")
  private val clientPaymentMethodAdapter: JsonAdapter<ClientPaymentMethod> =
      moshi.adapter<ClientPaymentMethod>(ClientPaymentMethod::class.java, emptySet<Annotation>(),
      "paymentMethod") 

  public override fun fromJson(reader: JsonReader): OrderPaymentStatusMethodBody {
    var paymentStatus: PaymentStatus? = null
    var paymentMethod: ClientPaymentMethod? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails at once. A repeated key overwrites the earlier
        // value, so the last one wins.
        0 -> paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw
            unexpectedNull("paymentStatus", "status", reader)
        1 -> paymentMethod = clientPaymentMethodAdapter.fromJson(reader) ?: throw
            unexpectedNull("paymentMethod", "method", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after the whole object is read. For example, an object with
    // only "status" reads fine but then throws missingProperty for "method".
    return OrderPaymentStatusMethodBody(
        paymentStatus = paymentStatus ?: throw missingProperty("paymentStatus", "status", reader),
        paymentMethod = paymentMethod ?: throw missingProperty("paymentMethod", "method", reader)
    )
  }

  /**
   * A null body is rejected rather than written as JSON null, so callers that need null must use
   * the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderPaymentStatusMethodBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    paymentStatusAdapter.toJson(writer, value_.paymentStatus)
    writer.name("method")
    clientPaymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }
}
