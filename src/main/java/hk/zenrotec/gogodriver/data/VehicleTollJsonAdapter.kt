/*
 * Reads and writes VehicleToll as a JSON object with the keys van, mudou and mudou9, using one
 * BigDecimal adapter from Moshi for all three. fromJson accepts the keys in any order and skips
 * unknown ones. It throws when any of the three is null or missing. toJson writes them in the
 * fixed order van, mudou, mudou9.
 */
package hk.zenrotec.gogodriver.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class VehicleTollJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleToll>() {
  /**
   * Each key's index in this list is what selectName returns: van is 0, mudou is 1 and mudou9 is
   * 2. A name not in the list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("van", "mudou", "mudou9")

  /**
   * The field name passed to Moshi here is "van", although this one adapter serves all three
   * fields.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
         emptySet(), "van")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter").append("(").append("VehicleToll").append(")")
  }

  override fun fromJson(reader: JsonReader): VehicleToll {
    var van: BigDecimal? = null
    var mudou: BigDecimal? = null
    var mudou9: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> van = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("van", "van", reader)
                1 -> mudou = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mudou",
                        "mudou", reader)

                2 -> mudou9 = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mudou9",
                        "mudou9", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // extra fields in the object do not break parsing.
                    reader.skipValue()
                }
            }
        }
    reader.endObject()
    return VehicleToll(
            van = van ?: throw Util.missingProperty("van", "van", reader),
            mudou = mudou ?: throw Util.missingProperty("mudou", "mudou", reader),
            mudou9 = mudou9 ?: throw Util.missingProperty("mudou9", "mudou9", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: VehicleToll?) {
    if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    writer.beginObject()
    writer.name("van")
    bigDecimalAdapter.toJson(writer, value_.van)
    writer.name("mudou")
    bigDecimalAdapter.toJson(writer, value_.mudou)
    writer.name("mudou9")
    bigDecimalAdapter.toJson(writer, value_.mudou9)
    writer.endObject()
  }
}
