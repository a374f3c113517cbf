package hk.zenrotec.gogodriver.data.net

import Md.C_2
import Md.J_2
import Md.r_2
import Md.u_2
import Md.w_2
import Nd.f_2

internal class NearbyDriversResponseJsonAdapter(moshi: J_2) : r_2<NearbyDriversResponse>() {
  private val options: u_2 = u_2.a("count")

  private val intAdapter: r_2<Int> = moshi.b(Int::class.javaPrimitiveType, emptySet(), "count")

  /**
   * Capacity 43 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 21
   * for the class name and 1 for ')'.
   */
  override fun toString() = StringBuilder(43)
    .append("GeneratedJsonAdapter(").append("NearbyDriversResponse").append(')')
    .toString()

  override fun fromJson(reader: w_2): NearbyDriversResponse {
    var count_: Int? = null
    reader.c()
    while (reader.i()) {
      when (reader.H0(options)) {
        0 -> {
          // A JSON null for count throws here instead of being stored, so count_ stays null only
          // when the key never appears.
          count_ = intAdapter.fromJson(reader) ?: throw f_2.m("count", "count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.J0()
          reader.K0()
        }
      }
    }
    reader.f()
    // A missing count key throws as well; there is no default.
    return NearbyDriversResponse(
        count = count_ ?: throw f_2.g("count", "count", reader)
    )
  }

  override fun toJson(writer: C_2, value_: NearbyDriversResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.k("count")
    intAdapter.toJson(writer, value_.count)
    writer.g()
  }
}
