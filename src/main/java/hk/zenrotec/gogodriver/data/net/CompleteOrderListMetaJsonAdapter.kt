/*
 * Reads and writes CompleteOrderListMeta as a JSON object with one integer key, totalCount.
 * fromJson takes the last totalCount value in the object and ignores other keys. It fails if the
 * key is absent or its value is null, and toJson always writes the key.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class CompleteOrderListMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompleteOrderListMeta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("totalCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCount")

  /**
   * The capacity 43 is 21 + 21 + 1, the length of the built string.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CompleteOrderListMeta").append(')') }

  public override fun fromJson(reader: JsonReader): CompleteOrderListMeta {
    reader.beginObject()
    var totalCount_: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // totalCount
          totalCount_ = intAdapter.fromJson(reader) ?:
              throw unexpectedNull("totalCount", "totalCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"totalCount": 5, "page": 2}, the page key is skipped and the result holds
    // totalCount 5.
    return CompleteOrderListMeta(
        totalCount = totalCount_ ?: throw missingProperty("totalCount", "totalCount", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CompleteOrderListMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
