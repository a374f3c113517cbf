/*
 * Converts PriceBreakdown to and from a JSON object with an optional "id" and a required "items"
 * array. The item adapter it obtains from Moshi handles each element as a PriceBreakdownItem,
 * whose own "breakdown" field can lead back here for nested breakdowns.
 */
package hk.zenrotec.gogodriver.data.order

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util

class PriceBreakdownJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PriceBreakdown>() {
  /**
   * The indices returned by selectName map to the when branches in fromJson: 0 is id and 1 is
   * items.
   */
  private val options: Options = Options.of("id",
      "items")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * Requested as MutableCollection so that the adapter Moshi looks up matches the Java view of
   * Kotlin's Collection; it reads and writes a JSON array.
   */
  private val collectionOfPriceBreakdownItemAdapter: JsonAdapter<Collection<PriceBreakdownItem>> =
      moshi.adapter(Types.newParameterizedType(MutableCollection::class.java,
      PriceBreakdownItem::class.java), emptySet(), "items")

  override fun toJson(writer: JsonWriter, value_: PriceBreakdown?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("items")
    collectionOfPriceBreakdownItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PriceBreakdown").append(')') }

  override fun fromJson(reader: JsonReader): PriceBreakdown {
    var id: Int? = null
    var items: Collection<PriceBreakdownItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id may be null or absent, and in either case it stays null.
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> {
          items = collectionOfPriceBreakdownItemAdapter.fromJson(reader)
          // An explicit "items": null is an error, so an empty breakdown has to be sent as [].
          if (items == null) {
            throw Util.unexpectedNull("items", "items", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PriceBreakdown(
        id = id,
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }
}
