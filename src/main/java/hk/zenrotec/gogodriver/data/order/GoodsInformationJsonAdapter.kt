package hk.zenrotec.gogodriver.data.order

import Md.C_2
import Md.J_2
import Md.r_2
import Md.u_2
import Md.w_2

import Nd.f_2

import hk.zenrotec.gogodriver.data.DataHelpers

import java.lang.reflect.Constructor

class GoodsInformationJsonAdapter(
  moshi: J_2
) : r_2<GoodsInformation>() {
  /**
   * The index of each name here is the branch number in fromJson. Reordering this list without
   * renumbering the branches misroutes values.
   */
  private val options: u_2 = u_2.a("id", "weight", "length",
      "height", "width", "count", "item_type")

  private val intAdapter: r_2<Int> = moshi.b(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableDoubleAdapter: r_2<Double?> =
      moshi.b(Double::class.javaObjectType, emptySet(), "weight")

  private val nullableIntAdapter: r_2<Int?> = moshi.b(Int::class.javaObjectType,
      emptySet(), "count")

  private val nullableStringAdapter: r_2<String?> = moshi.b(String::class.java, emptySet(),
      "itemType")

  @Volatile
  private var constructorRef: Constructor<GoodsInformation>? = null

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(GoodsInformation)": 21 + 16 + 1.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GoodsInformation").append(')')
  }

  override fun fromJson(reader: w_2): GoodsInformation {
    var id: Int? = DataHelpers.validateAndReturn(reader, "reader", 0)
    var weight: Double? = null
    var length: Double? = null
    var height: Double? = null
    var width: Double? = null
    var count: Int? = null
    var itemType: String? = null
    // Every bit starts set. Bit 0 is cleared once id is read, so a set bit means that parameter
    // should take its Kotlin default.
    var mask0 = -1
    while (reader.i()) {
      when (reader.H0(options)) {
        0 -> {
            // An explicit JSON null for id throws instead of falling back to the default 0.
            id = intAdapter.fromJson(reader) ?: throw f_2.m("id", "id", reader)
            // -1 and 0xfffffffe gives -2, which is the value tested after the loop.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          weight = nullableDoubleAdapter.fromJson(reader)
        }
        2 -> {
          length = nullableDoubleAdapter.fromJson(reader)
        }
        3 -> {
          height = nullableDoubleAdapter.fromJson(reader)
        }
        4 -> {
          width = nullableDoubleAdapter.fromJson(reader)
        }
        5 -> {
          count = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          itemType = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip.
          reader.J0()
          reader.K0()
        }
      }
    }
    reader.f()
    // When id was present, every parameter is known and the plain constructor can be called
    // without reflection.
    if (mask0 == (0xfffffffe.toInt())) {
        @Suppress("UNCHECKED_CAST")
        return GoodsInformation(
            id = id as Int,
            weight = weight,
            length = length,
            height = height,
            width = width,
            count = count,
            itemType = itemType
        )
    }
    // The reflective constructor is looked up once and cached. Two threads may both look it up,
    // but either result is equivalent.
    val localConstructor: Constructor<GoodsInformation> = this.constructorRef ?:
        GoodsInformation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
        Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
        Double::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        Int::class.javaPrimitiveType, f_2.c
        ).also { this.constructorRef = it }
    // mask0 tells the constructor which arguments to replace with defaults. The passed id is
    // ignored when bit 0 is still set.
    return localConstructor.newInstance(id, weight, length, height, width, count, itemType, mask0,
        null
    )
  }

  /**
   * Null values are rejected rather than written as JSON null. Keys are always written, including
   * null fields.
   */
  override fun toJson(writer: C_2, value: GoodsInformation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.k("id")
    intAdapter.toJson(writer, value.id)
    writer.k("weight")
    nullableDoubleAdapter.toJson(writer, value.weight)
    writer.k("length")
    nullableDoubleAdapter.toJson(writer, value.length)
    writer.k("height")
    nullableDoubleAdapter.toJson(writer, value.height)
    writer.k("width")
    nullableDoubleAdapter.toJson(writer, value.width)
    writer.k("count")
    nullableIntAdapter.toJson(writer, value.count)
    writer.k("item_type")
    nullableStringAdapter.toJson(writer, value.itemType)
    writer.g()
  }
}
