/*
 * Reads and writes DriverExperience as JSON for Moshi. fromJson walks the object's keys through a
 * fixed option table and records in a bit mask which constructor arguments it received. It then
 * builds the object either directly or through the cached synthetic defaults constructor, and
 * assigns order last. toJson writes all five keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import java.lang.reflect.Constructor

class DriverExperienceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DriverExperience>() {
  /**
   * Filled on the first reflective build and reused afterwards; two threads racing here only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DriverExperience>? = null

  /**
   * The position of each name in this list is the value selectName returns, so it must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "order_request_id",
      "feelings_cd", "reasons", "order")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val collectionOfDriverExperienceReasonAdapter: JsonAdapter<Collection<DriverExperienceReason>>
      = moshi.adapter(Types.newParameterizedType(Collection::class.java,
      DriverExperienceReason::class.java), emptySet(), "reasons")

  private val nullableCompleteOrderAdapter: JsonAdapter<CompleteOrder?> =
      moshi.adapter(CompleteOrder::class.java, emptySet(), "order")

  override fun toString(): String = DataHelpers.buildString(38, "GeneratedJsonAdapter(DriverExperience)")
  /**
   * Id, orderRequestId and feelings start at 0 so the casts below hold even when their keys are
   * absent; reasons and order start as null.
   */
  override fun fromJson(reader: JsonReader): DriverExperience {
    var id: Int? = 0
    var orderRequestId: Int? = 0
    var feelings: Int? = 0
    var reasons: Collection<DriverExperienceReason>? = null
    var order: CompleteOrder? = null
    var orderIsSet = false
    // Bits 0 to 3 stand for id, orderRequestId, feelings and reasons and stay set until that key
    // is read; a set bit makes the synthetic constructor use the default for that argument.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.intAdapter.fromJson(reader)
          if (id == null) throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          orderRequestId = this.intAdapter.fromJson(reader)
          if (orderRequestId == null) throw Util.unexpectedNull("orderRequestId", "order_request_id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          feelings = this.intAdapter.fromJson(reader)
          if (feelings == null) throw Util.unexpectedNull("feelings", "feelings_cd", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null for reasons is rejected, while a missing reasons key falls back
          // to the empty default.
          reasons = this.collectionOfDriverExperienceReasonAdapter.
              fromJson(reader) ?: throw Util.unexpectedNull("reasons", "reasons",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          order = this.nullableCompleteOrderAdapter.fromJson(reader)
          orderIsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<DriverExperience>?
    val localResult: DriverExperience
    // Example: if only feelings_cd and reasons are read, -1 with bits 2 and 3 cleared is
    // 0xfffffff3, so the reflective path runs and id and orderRequestId take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      @Suppress("UNCHECKED_CAST")
      localResult = DriverExperience(
          id as Int,
          orderRequestId as Int,
          feelings as Int,
          reasons as Collection<DriverExperienceReason>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      localConstructor = this.constructorRef
      @Suppress("LocalVariableName")
      localResult = (localConstructor ?:
          DriverExperience::class.java.getDeclaredConstructor(
              Integer.TYPE,
              Integer.TYPE,
              Integer.TYPE,
              Collection::class.java,
              Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(
          id as Int,
          orderRequestId as Int,
          feelings as Int,
          reasons,
          mask0,
          null
      )
    }
    // Order is not a constructor parameter, so it is set here, after construction, on either path.
    if (orderIsSet) {
      localResult.order = order
    }

    return localResult
  }

  /**
   * Every key is written even when order is null; the null value is handed to the nullable order
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: DriverExperience?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("order_request_id")
    this.intAdapter.toJson(writer, value_.orderRequestId)
    writer.name("feelings_cd")
    this.intAdapter.toJson(writer, value_.feelings)
    writer.name("reasons")
    this.collectionOfDriverExperienceReasonAdapter.
        toJson(writer, value_.reasons)
    writer.name("order")
    this.nullableCompleteOrderAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
