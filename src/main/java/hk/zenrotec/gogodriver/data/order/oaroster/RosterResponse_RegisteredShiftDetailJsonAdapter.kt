/*
 * Reads and writes RegisteredShiftDetail as a JSON object with keys shift_time, is_selected and
 * localized_label, and both string fields share one nullable string adapter. fromJson records in a
 * bit mask which of the two defaulted properties appeared. It uses the plain constructor when both
 * were present, and otherwise the Kotlin defaults constructor, found by reflection once and
 * cached.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.oaroster.RosterResponse.RegisteredShiftDetail
import java.lang.reflect.Constructor

class RosterResponse_RegisteredShiftDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegisteredShiftDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shift_time",
      "is_selected", "localized_label")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "shiftTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")

  @Volatile
  private var constructorRef: Constructor<RegisteredShiftDetail>? = null

  override fun toString(): String = DataHelpers.buildString(58, "GeneratedJsonAdapter(RosterResponse.RegisteredShiftDetail)")

  override fun fromJson(reader: JsonReader): RegisteredShiftDetail {
    var shiftTime: String? = null
    // false is only a placeholder: when is_selected is absent its mask bit stays set, and the
    // defaults constructor replaces it with the class default.
    var isSelected: Boolean = false
    var localizedLabel: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // shift_time has no mask bit, so an absent key and a JSON null both leave shiftTime null.
        0 -> shiftTime = nullableStringAdapter.fromJson(reader)
        1 -> {
          // A JSON null is rejected rather than treated as absent.
          isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
              "is_selected", reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          // An explicit null clears the bit, so null overrides the class default here.
          localizedLabel = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing 0x2 and 0x4 from -1 gives -7, true only when both is_selected and localized_label
    // appeared; with only is_selected present, mask is -3 and bit 2 gives localizedLabel its
    // default.
    if (mask == -7) {
      return RegisteredShiftDetail(
          shiftTime = shiftTime,
          isSelected = isSelected,
          localizedLabel = localizedLabel
      )
    }
    // A defaulted property was absent, so the synthetic defaults constructor fills it in.
    val localConstructor: Constructor<RegisteredShiftDetail> = this.constructorRef
        ?: RegisteredShiftDetail::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.java, String::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bit 0 stays set in mask, yet shiftTime is passed as read.
    return localConstructor.newInstance(
        shiftTime,
        isSelected,
        localizedLabel,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: RegisteredShiftDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shift_time")
    nullableStringAdapter.toJson(writer, value_.shiftTime)
    writer.name("is_selected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("localized_label")
    nullableStringAdapter.toJson(writer, value_.localizedLabel)
    writer.endObject()
  }
}
