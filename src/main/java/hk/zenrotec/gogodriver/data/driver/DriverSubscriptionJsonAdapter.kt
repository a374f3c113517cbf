/*
 * Reads a DriverSubscription from a JSON object and writes it back using the same eleven keys.
 * fromJson matches each key by its index in options, keeps the parsed value, and clears a bit in a
 * mask for each defaulted parameter it saw. When all of those were present it calls the data class
 * constructor directly; otherwise it calls the Kotlin defaults constructor reflectively, passing
 * the mask so missing fields get their declared defaults. That reflected constructor is looked up
 * once and cached in constructorRef.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DriverSubscriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverSubscription>() {
  /**
   * The index of each name here is the case number selectName returns in fromJson, so order must
   * match the branches there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "subscription_id", "amount",
      "current_period_end", "name", "plan_type", "start_date", "status", "grace_period_end",
      "name_i18n_key", "remark")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currentPeriodEnd")

  /**
   * Cached defaults constructor; concurrent first calls may each look it up, and all of them store
   * the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DriverSubscription>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DriverSubscription").append(')') }

  override fun fromJson(reader: JsonReader): DriverSubscription {
    var id: Int? = null
    var subscriptionId: String? = null
    var amount: Double? = null
    var currentPeriodEnd: String? = null
    var name: String? = null
    var planType: String? = null
    var startDate: String? = null
    var status: String? = null
    var gracePeriodEnd: String? = null
    var previousTier: String? = null
    var remark: String? = null
    // Bit i stands for constructor parameter i; all bits start set and a bit is cleared when that
    // key appears in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id is non-null in the class, so an explicit JSON null fails here, while a missing id
          // falls back to its default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }
        // subscriptionId has no default, so it clears no bit; bit 1 stays set in every case.
        1 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subscriptionId", "subscription_id", reader)
        2 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          currentPeriodEnd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          planType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          startDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          gracePeriodEnd = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          previousTier = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          remark = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff802 has bits 0 and 2–10 cleared and bit 1 set. For example, JSON containing all
    // eleven keys clears 0x7FD from -1 and lands here; if remark is missing, bit 10 (0x400) stays
    // set, giving 0xfffffc02, which takes the reflective path.
    if (mask0 == 0xfffff802.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DriverSubscription(
          id = id!!,
          subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
              "subscription_id", reader),
          amount = amount,
          currentPeriodEnd = currentPeriodEnd,
          name = name,
          planType = planType,
          startDate = startDate,
          status = status,
          gracePeriodEnd = gracePeriodEnd,
          previousTier = previousTier,
          remark = remark
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes constructor marker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DriverSubscription::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The parameter list is the eleven constructor types followed by an int mask and the
        // constructor marker.
        this.constructorRef = it
      }
      // When id is absent its bit stays set, so the constructor uses the declared default rather
      // than the 0 passed here. A missing subscriptionId throws in either path.
      return localConstructor.newInstance(
          id ?: 0,
          subscriptionId ?: throw Util.missingProperty("subscriptionId", "subscription_id", reader),
          amount,
          currentPeriodEnd,
          name,
          planType,
          startDate,
          status,
          gracePeriodEnd,
          previousTier,
          remark,
          mask0,
          null
      )
    }
  }

  /**
   * Null values are rejected rather than written; every key is written in the same order fromJson
   * reads them.
   */
  override fun toJson(writer: JsonWriter, value: DriverSubscription?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("subscription_id")
    stringAdapter.toJson(writer, value.subscriptionId)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    writer.name("current_period_end")
    nullableStringAdapter.toJson(writer, value.currentPeriodEnd)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("plan_type")
    nullableStringAdapter.toJson(writer, value.planType)
    writer.name("start_date")
    nullableStringAdapter.toJson(writer, value.startDate)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("grace_period_end")
    nullableStringAdapter.toJson(writer, value.gracePeriodEnd)
    // previousTier goes out under name_i18n_key, the same key fromJson reads it from.
    writer.name("name_i18n_key")
    nullableStringAdapter.toJson(writer, value.previousTier)
    writer.name("remark")
    nullableStringAdapter.toJson(writer, value.remark)
    writer.endObject()
  }
}
