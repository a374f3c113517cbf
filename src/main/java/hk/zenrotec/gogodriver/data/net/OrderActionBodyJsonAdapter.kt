/*
 * Converts OrderActionBody to and from a JSON object keyed order_action and ref_code. fromJson
 * reads names in any order and skips unknown ones. It keeps a bit mask of which defaulted
 * properties arrived, and that mask chooses between the plain constructor and a cached reflective
 * constructor that applies defaults. toJson writes both keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import java.lang.reflect.Constructor

public class OrderActionBodyJsonAdapter(moshi: Moshi) : JsonAdapter<OrderActionBody>() {
  /**
   * selectName returns an index into this list, so the order here must match the 0 and 1 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order_action", "ref_code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderAction")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referenceCode")

  /**
   * Looked up on the first read that needs defaults and reused on later reads.
   */
  @Volatile
  private var constructorRef: Constructor<OrderActionBody>? = null

  public override fun toString(): String = DataHelpers.buildString(37, 
      "GeneratedJsonAdapter(OrderActionBody)")

  public override fun fromJson(reader: JsonReader): OrderActionBody {
    reader.beginObject()
    var orderAction: String? = null
    var referenceCode: String? = null
    // All bits are set at the start; bit 1 (value 2) stands for referenceCode, the second
    // constructor parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null for order_action fails here, while a missing key fails only after the
        // loop.
        0 -> orderAction = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orderAction", "order_action", reader)
        1 -> {
          referenceCode = nullableStringAdapter.fromJson(reader)
          // Marks referenceCode as present so its default value is not applied.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"order_action":"x","ref_code":null} clears bit 1, giving -3, so the primary
    // constructor runs. Without ref_code, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xfffffffd.toInt()) {
      return OrderActionBody(
          orderAction = orderAction ?: throw Util.missingProperty("orderAction", "order_action",
              reader),
          referenceCode = referenceCode
      )
    } else {
      // Absent fields take their default values through the synthetic defaults constructor.
      val localConstructor: Constructor<OrderActionBody> = this.constructorRef
          ?: OrderActionBody::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Set bits in mask0 mark the parameters that take defaults, and the final null fills the
      // marker parameter.
      return localConstructor.newInstance(
          orderAction ?: throw Util.missingProperty("orderAction", "order_action", reader),
          referenceCode,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OrderActionBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order_action")
    stringAdapter.toJson(writer, value_.orderAction)
    writer.name("ref_code")
    nullableStringAdapter.toJson(writer, value_.referenceCode)
    writer.endObject()
  }
}
