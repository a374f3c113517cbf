/*
 * Reads and writes DriverExperienceReasonDetail as JSON for Moshi. fromJson collects id, item and
 * the parent reason by key and tracks in a mask whether id was read. It then constructs the object
 * directly or through the cached synthetic defaults constructor, and assigns the parent reason
 * last. toJson writes id, item and driverExperienceReason in that order.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import java.lang.reflect.Constructor

class DriverExperienceReasonDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DriverExperienceReasonDetail>() {
  /**
   * Cached after the first reflective lookup and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<DriverExperienceReasonDetail>? = null

  /**
   * Positions match the when branches in fromJson; names not listed go to the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "item",
      "driverExperienceReason")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "item")

  private val nullableDriverExperienceReasonAdapter: JsonAdapter<DriverExperienceReason?> =
      moshi.adapter(DriverExperienceReason::class.java, emptySet(), "driverExperienceReason")

  override fun toString(): String = DataHelpers.buildString(50, "GeneratedJsonAdapter(DriverExperienceReasonDetail)")
  override fun fromJson(reader: JsonReader): DriverExperienceReasonDetail {
    var id: Int? = DataHelpers.validateAndReturn(reader, "reader", 0)
    var item: String? = null
    var driverExperienceReason: DriverExperienceReason? = null
    var driverExperienceReasonIsSet = false
    var mask0 = -1
    // Unknown names are skipped together with their values, so extra keys in the payload do not
    // fail parsing.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = this.intAdapter.fromJson(reader)
          if (id == null) throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          item = this.stringAdapter.fromJson(reader)
          // Item has no default, so reading it clears no mask bit.
          if (item == null) throw Util.unexpectedNull("item", "item", reader)
        }
        2 -> {
          driverExperienceReason = this.nullableDriverExperienceReasonAdapter.fromJson(reader)
          driverExperienceReasonIsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<DriverExperienceReasonDetail>?
    val localResult: DriverExperienceReasonDetail
    // Example: with id read, the mask is -1 with bit 0 cleared, which is 0xfffffffe, and the
    // direct constructor runs; without id, the mask stays -1 and the synthetic constructor
    // substitutes the default 0.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      @Suppress("UNCHECKED_CAST")
      localResult = DriverExperienceReasonDetail(
          id as Int,
          item ?: throw Util.missingProperty("item", "item",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      localConstructor = this.constructorRef
      @Suppress("LocalVariableName")
      localResult = (localConstructor ?:
          DriverExperienceReasonDetail::class.java.getDeclaredConstructor(
              Integer.TYPE,
              String::class.java,
              Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }).newInstance(
          id as Int,
          item ?: throw Util.missingProperty("item", "item",
              reader),
          mask0,
          null
      )
    }
    // The parent reason is not a constructor parameter, so it is assigned only when its key was
    // present.
    if (driverExperienceReasonIsSet) {
      localResult.driverExperienceReason = driverExperienceReason
    }

    return localResult
  }

  /**
   * Serializing a detail also serializes its parent reason through the nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: DriverExperienceReasonDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    this.intAdapter.toJson(writer, value_.id)
    writer.name("item")
    this.stringAdapter.toJson(writer, value_.item)
    writer.name("driverExperienceReason")
    this.nullableDriverExperienceReasonAdapter.toJson(writer, value_.driverExperienceReason)
    writer.endObject()
  }
}
