/*
 * Converts a roster registration response between JSON and RegisterRosterResponse. datas is
 * required and must not be null. failure_datas may be null or absent. A bit mask records whether
 * failure_datas appeared. When it is absent, the object is built through the Kotlin synthetic
 * defaults constructor so the class default applies. That constructor is found by reflection on
 * first use and then cached. toJson always writes both keys.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.net.ScheduleRegisterItem
import java.lang.reflect.Constructor

class RosterRegisterResponse_RegisterRosterResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RosterRegisterResponse.RegisterRosterResponse>() {
  /**
   * Volatile so a constructor cached by one thread is visible to others; two threads may each look
   * it up once and store it.
   */
  @Volatile
  private var constructorRef: Constructor<RosterRegisterResponse.RegisterRosterResponse>? = null

  /**
   * Index 0 is datas and index 1 is failure_datas, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("datas", "failure_datas")

  private val listOfScheduleRegisterItemAdapter: JsonAdapter<List<ScheduleRegisterItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ScheduleRegisterItem::class.java), emptySet(),
      "registeredSchedules")

  /**
   * The nullable adapter lets failure_datas be JSON null without throwing, unlike datas.
   */
  private val nullableListOfRegisterFailureItemAdapter: JsonAdapter<List<RosterRegisterResponse.RegisterFailureItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RosterRegisterResponse.RegisterFailureItem::class.java),
      emptySet(), "failureSchedules")

  override fun fromJson(reader: JsonReader): RosterRegisterResponse.RegisterRosterResponse {
    var registeredSchedules: List<ScheduleRegisterItem>? = null
    var failureSchedules: List<RosterRegisterResponse.RegisterFailureItem>? = null
    // A cleared bit marks a parameter with a default value that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> registeredSchedules = listOfScheduleRegisterItemAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("registeredSchedules", "datas", reader)
        1 -> {
          failureSchedules = nullableListOfRegisterFailureItemAdapter.fromJson(reader)
          // Clears bit 1 (value 2) for failureSchedules, the second constructor parameter: -1 and
          // 0xfffffffd leaves every other bit set.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffd only when failure_datas was read, so the primary constructor can
    // take the parsed value directly, even if it is null.
    if (mask0 == 0xfffffffd.toInt()) {
      return RosterRegisterResponse.RegisterRosterResponse(
          registeredSchedules = registeredSchedules ?: throw Util.missingProperty("registeredSchedules", "datas", reader),
          failureSchedules = failureSchedules
          )
    } else {
      // Missing defaulted values go through the synthetic defaults constructor
      val localConstructor: Constructor<RosterRegisterResponse.RegisterRosterResponse> = this.constructorRef
          ?: RosterRegisterResponse.RegisterRosterResponse::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 still being -1 tells the synthetic constructor to use the default for
      // failureSchedules and ignore the null passed. The trailing null fills the marker parameter.
      // A missing datas key still throws in this branch.
      return localConstructor.newInstance(
          registeredSchedules ?: throw Util.missingProperty("registeredSchedules", "datas", reader),
          failureSchedules,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RosterRegisterResponse.RegisterRosterResponse?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("datas")
    listOfScheduleRegisterItemAdapter.toJson(writer, value_.registeredSchedules)
    writer.name("failure_datas")
    // failure_datas is written even when it is null, so the output always carries both keys.
    nullableListOfRegisterFailureItemAdapter.toJson(writer, value_.failureSchedules)
    writer.endObject()
  }

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("RosterRegisterResponse.RegisterRosterResponse").append(')')
    }
}
