/*
 * Converts Earnings to and from JSON through Moshi, handling only the outer object. Each member is
 * delegated to its own adapter. fromJson reads the earnings array with a list adapter and the meta
 * object with whatever adapter Moshi supplies for EarningPaginationMeta, then requires both keys
 * to be present. toJson writes the same two keys back in the same shape.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class EarningsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Earnings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("earnings", "meta")

  /**
   * Requests a parameterized MutableList<EarningDetail> type; the list it decodes is stored in the
   * read-only List property.
   */
  private val listOfEarningDetailAdapter: JsonAdapter<List<EarningDetail>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      EarningDetail::class.java), emptySet(), "earnings")

  /**
   * Obtained from Moshi rather than constructed directly, so Moshi decides which adapter handles
   * the nested meta object.
   */
  private val earningPaginationMetaAdapter: JsonAdapter<EarningPaginationMeta> =
      moshi.adapter(EarningPaginationMeta::class.java, emptySet(), "meta")

  public override fun toString(): String =
      buildString(30) { append("GeneratedJsonAdapter(Earnings)") }

  public override fun fromJson(reader: JsonReader): Earnings {
    var earnings: List<EarningDetail>? = null
    var meta: EarningPaginationMeta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is earnings and 1 is meta, matching the order in options. Any other key takes the
      // -1 branch and is skipped.
      when (reader.selectName(options)) {
        0 -> {
          // An empty array decodes to an empty list and is accepted. Only an explicit JSON null
          // raises unexpectedNull.
          earnings = listOfEarningDetailAdapter.fromJson(reader) ?: throw unexpectedNull("earnings",
              "earnings", reader)
        }
        1 -> {
          meta = earningPaginationMetaAdapter.fromJson(reader) ?: throw unexpectedNull("meta",
              "meta", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required. For example, a response with earnings but no meta throws
    // missingProperty for meta.
    return Earnings(
        earnings = earnings ?: throw missingProperty("earnings", "earnings", reader),
        meta = meta ?: throw missingProperty("meta", "meta", reader),
    )
  }

  /**
   * A null value throws before anything is written, so the output never contains a partial object.
   */
  public override fun toJson(writer: JsonWriter, value_: Earnings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("earnings")
    listOfEarningDetailAdapter.toJson(writer, value_.earnings)
    writer.name("meta")
    earningPaginationMetaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
