/*
 * Maps TellaTecStatusTarget to and from a JSON object with the keys acceptance_rate,
 * complete_order_min and break_min. acceptance_rate (a String) and break_min (an Int) are
 * required, while complete_order_min may be null or absent. fromJson collects each value into a
 * local during the scan and constructs the target only after endObject. Key order therefore does
 * not matter, and a repeated key keeps its last value. toJson always writes all three keys in that
 * order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * GeneratedJsonAdapter(TellaTecStatusTarget)
 */
public class TellaTecStatusTargetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TellaTecStatusTarget>() {
  private val options: JsonReader.Options = JsonReader.Options.of("acceptance_rate",
      "complete_order_min", "break_min")

  /**
   * 49 is the exact length of "GeneratedJsonAdapter(TellaTecStatusTarget)": 21 + 27 + 1.
   */
  public override fun toString(): String = buildString(49) {
      // The capacity only presizes the buffer. The returned text is the same whatever its value.
      this.append("GeneratedJsonAdapter(").append("TellaTecStatusTarget").append(')') 
  }

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "acceptanceRate")
  /**
   * This adapter uses the boxed Integer type, so a JSON null reads as Kotlin null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "completeOrderMin") 
  /**
   * This adapter requests the primitive int type, unlike nullableIntAdapter, so a null break_min
   * is not accepted. The JSON key "break_min" fills the property breakMinute.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "breakMinute")

  public override fun fromJson(reader: JsonReader): TellaTecStatusTarget {
    var acceptanceRate: String? = null
    var completeOrderMin: Int? = null
    var breakMinute: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> acceptanceRate = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("acceptanceRate", "acceptance_rate", reader)
        // There is no null check here. completeOrderMin stays null if the key is missing or its
        // value is null.
        1 -> completeOrderMin = nullableIntAdapter.fromJson(reader)
        2 -> breakMinute = intAdapter.fromJson(reader) ?: throw unexpectedNull("breakMinute",
            "break_min", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"acceptance_rate":"90","break_min":15} gives completeOrderMin = null. Dropping
    // break_min instead throws missingProperty.
    return TellaTecStatusTarget(
        acceptanceRate = acceptanceRate ?: throw missingProperty("acceptanceRate",
            "acceptance_rate", reader),
        completeOrderMin = completeOrderMin,
        breakMinute = breakMinute ?: throw missingProperty("breakMinute", "break_min", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TellaTecStatusTarget?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acceptance_rate")
    stringAdapter.toJson(writer, value_.acceptanceRate)
    writer.name("complete_order_min")
    // A null completeOrderMin is handed to the writer as null. The writer's serializeNulls setting
    // decides whether the key is kept.
    nullableIntAdapter.toJson(writer, value_.completeOrderMin)
    writer.name("break_min")
    intAdapter.toJson(writer, value_.breakMinute)
    writer.endObject()
  }
}
