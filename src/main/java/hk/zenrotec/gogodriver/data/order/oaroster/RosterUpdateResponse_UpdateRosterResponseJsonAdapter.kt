/*
 * Reads and writes the roster update reply object, made of a required "datas" list of schedule
 * items and an optional "failure_datas" list of failure entries. fromJson records in a bit mask
 * whether "failure_datas" was seen. It then either calls the normal constructor or, when the key
 * was absent, builds the object reflectively through the constructor variant that takes the mask
 * and applies Kotlin defaults. That reflective constructor is looked up once and cached in
 * constructorRef.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.net.ScheduleUpdateItem
import java.lang.reflect.Constructor

public class RosterUpdateResponse_UpdateRosterResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RosterUpdateResponse.UpdateRosterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("datas", "failure_datas")

  private val listOfScheduleUpdateItemAdapter: JsonAdapter<List<ScheduleUpdateItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleUpdateItem::class.java),
      emptySet(), "updatedSchedules")

  private val nullableListOfUpdateFailureItemAdapter:
      JsonAdapter<List<RosterUpdateResponse.UpdateFailureItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RosterUpdateResponse.UpdateFailureItem::class.java), emptySet(), "failureUpdates")

  /**
   * Volatile, so a constructor stored by one thread is visible to others. Two threads racing on
   * the first lookup may each resolve it, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<RosterUpdateResponse.UpdateRosterResponse>? = null

  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("RosterUpdateResponse.UpdateRosterResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RosterUpdateResponse.UpdateRosterResponse {
    var updatedSchedules: List<ScheduleUpdateItem>? = null
    var failureUpdates: List<RosterUpdateResponse.UpdateFailureItem>? = null
    // Bit mask of parameters left to their default values.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // "datas" may be absent until the end of the object, but an explicit JSON null here fails
        // immediately.
        0 -> updatedSchedules = listOfScheduleUpdateItemAdapter.fromJson(reader) ?:
            throw unexpectedNull("updatedSchedules", "datas", reader)
        1 -> {
          failureUpdates = nullableListOfUpdateFailureItemAdapter.fromJson(reader)
          // 0xfffffffd is all ones except bit 1, which stands for failureUpdates, the second
          // constructor parameter. Clearing that bit records that the key was present, even when
          // its value was JSON null, so no default is applied.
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
    // The mask equals 0xfffffffd only when the key was seen. For example, an object holding only
    // "datas" leaves the mask at -1 and takes the reflective branch.
    if (mask0 == 0xfffffffd.toInt()) {
      return RosterUpdateResponse.UpdateRosterResponse(
          updatedSchedules = updatedSchedules ?: throw missingProperty("updatedSchedules", "datas",
              reader),
          failureUpdates = failureUpdates
      )
    } else {
      // Resolves the constructor taking both lists, an int mask and the default-constructor
      // marker, and stores it for later calls.
      val localConstructor: Constructor<RosterUpdateResponse.UpdateRosterResponse> =
          this.constructorRef ?:
          RosterUpdateResponse.UpdateRosterResponse::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The constructor fills in the default for every parameter whose bit is still set in the
      // mask. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          updatedSchedules ?: throw missingProperty("updatedSchedules", "datas", reader),
          failureUpdates,
          mask0,
          null
      )
    }
  }

  /**
   * The "failure_datas" key is always written. A null failure list is handed to the list adapter
   * as-is.
   */
  public override fun toJson(writer: JsonWriter, value_: RosterUpdateResponse.UpdateRosterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("datas")
    listOfScheduleUpdateItemAdapter.toJson(writer, value_.updatedSchedules)
    writer.name("failure_datas")
    nullableListOfUpdateFailureItemAdapter.toJson(writer, value_.failureUpdates)
    writer.endObject()
  }
}
