/*
 * Converts AddSaveFilter to and from JSON as one object whose "data" member is handed to the Data
 * adapter obtained from Moshi in the constructor. Reading skips unknown keys and fails if "data"
 * is null or absent, and writing rejects a null value.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddSaveFilterJsonAdapter(moshi: Moshi) : JsonAdapter<AddSaveFilter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<AddSaveFilter.Data> = moshi.adapter(AddSaveFilter.Data::class.java, emptySet(), "data")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AddSaveFilter").append(')')
    }

  override fun fromJson(reader: JsonReader): AddSaveFilter {
    var data_: AddSaveFilter.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the key in options, so 0 means "data" and -1 means any
      // other key, which is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The absence check runs only after endObject, so a missing "data" is reported once the whole
    // object has been consumed.
    return AddSaveFilter(
      data = data_ ?: throw missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddSaveFilter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
