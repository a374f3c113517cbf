/*
 * Converts DeliveryOrderPrice to and from a JSON object with the keys courier_breakdown, tip,
 * total_earnings, total_before_commission, cash and wallet. Moshi supplies the nested adapters
 * when this adapter is built. fromJson reads keys in any order, hands each value to one of those
 * adapters, and records in a bit mask which keys appeared. When every key from tip through wallet
 * is present, it calls the primary constructor directly. Otherwise it calls a constructor, found
 * by reflection, that also takes the mask. toJson writes all six keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderPrice.PriceBreakdown
import java.lang.reflect.Constructor

public class DeliveryOrderPriceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryOrderPrice>() {
  /**
   * The order of these names fixes the indices that selectName returns: 0 is courier_breakdown and
   * 5 is wallet. Any change here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("courier_breakdown", "tip",
      "total_earnings", "total_before_commission", "cash", "wallet")

  private val nullableListOfDeliveryOrderPriceItemAdapter: JsonAdapter<List<DeliveryOrderPriceItem>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryOrderPriceItem::class.java),
      emptySet(), "courierBreakdown")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "tips")

  /**
   * This one String adapter serves both total_earnings and total_before_commission. The
   * PriceBreakdown adapter below likewise serves both cash and wallet.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "totalEarnings")

  private val nullablePriceBreakdownAdapter: JsonAdapter<PriceBreakdown?> =
      moshi.adapter(PriceBreakdown::class.java, emptySet(), "cash")

  /**
   * Holds the mask-taking constructor once the first fromJson call that needs it has looked it up.
   * It is volatile so that a value stored by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<DeliveryOrderPrice>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeliveryOrderPrice").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryOrderPrice {
    var courierBreakdown: List<DeliveryOrderPriceItem>? = null
    var tips: Double? = null
    var totalEarnings: String? = null
    var totalEarningsBeforeCommission: String? = null
    var cash: PriceBreakdown? = null
    var wallet: PriceBreakdown? = null
    // Starts with all 32 bits set. Each recognised key from tip to wallet clears its own bit: tip
    // clears bit 1, total_earnings bit 2, and so on up to wallet at bit 5. courier_breakdown
    // clears none. A key whose value is JSON null still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // courier_breakdown
          courierBreakdown = nullableListOfDeliveryOrderPriceItemAdapter.fromJson(reader)
        }
        1 -> {
          // tip
          tips = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // total_earnings
          totalEarnings = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // total_before_commission
          totalEarningsBeforeCommission = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // cash
          cash = nullablePriceBreakdownAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // wallet
          wallet = nullablePriceBreakdownAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // selectName returns -1 for names that are not in options. The name and its whole value,
          // however deeply nested, are skipped, so unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 is -1 with bits 1 to 5 cleared. That happens only when tip, total_earnings,
    // total_before_commission, cash and wallet all appeared. For example, a missing wallet leaves
    // bit 5 set and takes the else branch.
    if (mask0 == 0xffffffc1.toInt()) {
      return DeliveryOrderPrice(
        courierBreakdown = courierBreakdown,
        tips = tips,
        totalEarnings = totalEarnings,
        totalEarningsBeforeCommission = totalEarningsBeforeCommission,
        cash = cash,
        wallet = wallet,
      )
    } else {
      // Kotlin's constructor with a trailing Int mask and a DefaultConstructorMarker uses a
      // parameter's declared default wherever its mask bit is set. Absent keys therefore get the
      // class's defaults rather than the nulls held in the locals.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DeliveryOrderPrice::class.java.getDeclaredConstructor(List::class.java,
          Double::class.javaObjectType, String::class.java, String::class.java, PriceBreakdown::class.java,
          PriceBreakdown::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The DefaultConstructorMarker argument is passed as null, as that constructor expects.
      return localConstructor.newInstance(
        courierBreakdown,
        tips,
        totalEarnings,
        totalEarningsBeforeCommission,
        cash,
        wallet,
        mask0,
        null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: DeliveryOrderPrice?) {
    // A null value is refused here. Callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("courier_breakdown")
    nullableListOfDeliveryOrderPriceItemAdapter.toJson(writer, value_.courierBreakdown)
    writer.name("tip")
    nullableDoubleAdapter.toJson(writer, value_.tips)
    writer.name("total_earnings")
    nullableStringAdapter.toJson(writer, value_.totalEarnings)
    writer.name("total_before_commission")
    nullableStringAdapter.toJson(writer, value_.totalEarningsBeforeCommission)
    writer.name("cash")
    nullablePriceBreakdownAdapter.toJson(writer, value_.cash)
    writer.name("wallet")
    nullablePriceBreakdownAdapter.toJson(writer, value_.wallet)
    writer.endObject()
  }
}
