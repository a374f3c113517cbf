package hk.zenrotec.gogodriver.data.order

import Md.C_2
import Md.J_2
import Md.r_2
import Md.u_2
import Md.w_2
import Nd.f_2
import java.lang.reflect.Constructor

/**
 * Only "id" has a constructor default. That default is tracked in bit 0 of mask0.
 */
class ReasonJsonAdapter(
  moshi: J_2
) : r_2<Reason>() {
  private val options: u_2 = u_2.a("id",
      "type", "name", "other_reason")

  private val intAdapter: r_2<Int> = moshi.b(Int::class.java, emptySet(), "id")

  private val nullableIntAdapter: r_2<Int?> = moshi.b(Int::class.javaObjectType,
      emptySet(), "type")

  private val nullableStringAdapter: r_2<String?> = moshi.b(String::class.java,
      emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<Reason>? = null

  override fun fromJson(reader: w_2): Reason {
    // Ignored when "id" is absent, because bit 0 then stays set.
    var __id: Int? = 0
    var type: Int? = null
    var name: String? = null
    var otherReason: String? = null
    var mask0 = -1
    reader.c()
    while (reader.i()) {
      when (reader.H0(options)) {
        0 -> {
          __id = intAdapter.fromJson(reader)
          // Null is rejected. Absence is allowed and yields the default.
          if (__id == null) {
            throw f_2.m("id", "id", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> type = nullableIntAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> otherReason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.J0()
          reader.K0()
        }
      }
    }
    reader.f()
    // Bit 0 is clear only if "id" was read, so no defaults are needed.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with reflection-readable defaults were used, no mask needed
      Reason(
          __id!!,
          type,
          name,
          otherReason
      )
    } else {
      // The extra Int parameter is the default mask. The final parameter is always passed null.
      val localConstructor = this.constructorRef ?:
          Reason::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          f_2.c).also { this.constructorRef = it }
      localConstructor.newInstance(
          __id,
          type,
          name,
          otherReason,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: C_2, value_: Reason?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.k("id")
    intAdapter.toJson(writer, value_.id)
    writer.k("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.k("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.k("other_reason")
    nullableStringAdapter.toJson(writer, value_.otherReason)
    writer.g()
  }

  /**
   * 21 + 6 + 1 = 28 characters.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Reason").append(')') }
}
