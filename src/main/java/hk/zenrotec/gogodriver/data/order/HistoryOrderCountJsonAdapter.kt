package hk.zenrotec.gogodriver.data.order

import Md.C_2
import Md.J_2
import Md.r_2
import Md.u_2
import Md.w_2

import Nd.f_2

import hk.zenrotec.gogodriver.data.DataHelpers

import java.lang.reflect.Constructor

class HistoryOrderCountJsonAdapter(
  moshi: J_2
) : r_2<HistoryOrderCount>() {
  private val options: u_2 = u_2.a("id", "total", "completed")

  /**
   * One Int adapter serves id, total and completed.
   */
  private val intAdapter: r_2<Int> = moshi.b(Int::class.javaPrimitiveType,
      emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<HistoryOrderCount>? = null

  /**
   * 39 is the length of "GeneratedJsonAdapter(HistoryOrderCount)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("HistoryOrderCount").append(')')
  }

  override fun fromJson(reader: w_2): HistoryOrderCount {
    var id: Int? = DataHelpers.validateAndReturn(reader, "reader", 0)
    var total: Int? = null
    var completed: Int? = null
    var mask0 = -1
    while (reader.i()) {
      when (reader.H0(options)) {
        0 -> {
            id = intAdapter.fromJson(reader) ?: throw f_2.m("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            total = intAdapter.fromJson(reader)
            // total has no default, so an explicit null fails here.
            if (total == null) {
                throw f_2.m("total", "total", reader)
            }
        }
        2 -> {
            completed = intAdapter.fromJson(reader)
            if (completed == null) {
                throw f_2.m("completed", "completed", reader)
            }
        }
        -1 -> {
          // Unknown name, skip.
          reader.J0()
          reader.K0()
        }
      }
    }
    reader.f()
    if (mask0 == (0xfffffffe.toInt())) {
        @Suppress("UNCHECKED_CAST")
        return HistoryOrderCount(
            id = id as Int,
            total = total ?: throw f_2.g("total", "total", reader),
            completed = completed ?: throw f_2.g("completed", "completed", reader)
        )
    }
    // Parameters are the three fields, then the default mask, then one trailing marker.
    val localConstructor: Constructor<HistoryOrderCount> = this.constructorRef ?:
        HistoryOrderCount::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        f_2.c
        ).also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        total ?: throw f_2.g("total", "total", reader),
        completed ?: throw f_2.g("completed", "completed", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: C_2, value: HistoryOrderCount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.k("id")
    intAdapter.toJson(writer, value.id)
    writer.k("total")
    intAdapter.toJson(writer, value.total)
    writer.k("completed")
    intAdapter.toJson(writer, value.completed)
    writer.g()
  }
}
