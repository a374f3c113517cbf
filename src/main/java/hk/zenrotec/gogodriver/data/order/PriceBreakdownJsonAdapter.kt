package hk.zenrotec.gogodriver.data.order

import Md.C_2
import Md.J_2
import Md.O_2
import Md.r_2
import Md.u_2
import Md.w_2
import Nd.f_2

/**
 * "items" is required and "id" may be null or absent. No constructor defaults are involved, so no
 * mask is kept.
 */
class PriceBreakdownJsonAdapter(
  moshi: J_2
) : r_2<PriceBreakdown>() {
  private val options: u_2 = u_2.a("id",
      "items")

  private val nullableIntAdapter: r_2<Int?> = moshi.b(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Declared over MutableCollection, so the item adapter is looked up for that collection type.
   */
  private val collectionOfPriceBreakdownItemAdapter: r_2<Collection<PriceBreakdownItem>> =
      moshi.b(O_2.f(MutableCollection::class.java,
      PriceBreakdownItem::class.java), emptySet(), "items")

  override fun toJson(writer: C_2, value_: PriceBreakdown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.k("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.k("items")
    collectionOfPriceBreakdownItemAdapter.toJson(writer, value_.items)
    writer.g()
  }

  /**
   * 21 + 14 + 1 = 36 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PriceBreakdown").append(')') }

  override fun fromJson(reader: w_2): PriceBreakdown {
    var id: Int? = null
    var items: Collection<PriceBreakdownItem>? = null
    reader.c()
    while (reader.i()) {
      when (reader.H0(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> {
          items = collectionOfPriceBreakdownItemAdapter.fromJson(reader)
          // An explicit null is rejected while reading. A missing key is rejected after the loop.
          if (items == null) {
            throw f_2.m("items", "items", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.J0()
          reader.K0()
        }
      }
    }
    reader.f()
    return PriceBreakdown(
        id = id,
        items = items ?: throw f_2.g("items", "items", reader)
    )
  }
}
