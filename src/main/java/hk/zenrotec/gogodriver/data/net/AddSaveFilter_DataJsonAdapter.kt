/*
 * Reads and writes AddSaveFilter.Data as a JSON object with pin_id, pin_name and region_ids,
 * passing each value to an adapter obtained from Moshi in the constructor. fromJson loops over the
 * keys and collects the fields in nullable locals, then builds Data after endObject; toJson writes
 * all three names in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddSaveFilter_DataJsonAdapter(moshi: Moshi) : JsonAdapter<AddSaveFilter.Data>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("pin_id", "pin_name", "region_ids")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so a JSON null can be read back as
   * a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "pinId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "pinName")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "regionIds")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddSaveFilter.Data").append(')')
    }

  override fun fromJson(reader: JsonReader): AddSaveFilter.Data {
    var pinId_: Int? = null
    var pinName_: String? = null
    var regionIds_: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here, so a JSON null and a missing pin_id both leave pinId
          // null.
          pinId_ = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          pinName_ = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pinName", "pin_name",
              reader)
        }
        2 -> {
          regionIds_ = listOfIntAdapter.fromJson(reader) ?: throw unexpectedNull("regionIds",
              "region_ids", reader)
        }
        -1 -> {
          // Unknown keys are dropped together with their values, so extra server fields do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // pin_name and region_ids must be present and non-null; for example {"pin_name":"A"} fails
    // with missingProperty for region_ids.
    return AddSaveFilter.Data(
      pinId = pinId_,
      pinName = pinName_ ?: throw missingProperty("pinName", "pin_name", reader),
      regionIds = regionIds_ ?: throw missingProperty("regionIds", "region_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddSaveFilter.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pin_id")
    nullableIntAdapter.toJson(writer, value_.pinId)
    writer.name("pin_name")
    stringAdapter.toJson(writer, value_.pinName)
    writer.name("region_ids")
    listOfIntAdapter.toJson(writer, value_.regionIds)
    writer.endObject()
  }
}
