/*
 * Converts EarningPaginationMeta to and from JSON through Moshi. fromJson walks the object key by
 * key and matches each name against a fixed options table, whose index picks the local variable to
 * fill. After the object closes it builds the data class and checks which keys were required.
 * toJson writes all eleven keys in a fixed order. The four delegate adapters are resolved once
 * from the Moshi instance at construction and reused on every call.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class EarningPaginationMetaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EarningPaginationMeta>() {
  /**
   * selectName returns a name's position in this list, so the numbered when branches in fromJson
   * depend on this exact order. Inserting or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "next_page",
      "prev_page", "total_pages", "total_earnings", "bank_transfer", "pay_by_gogox",
      "cash_earnings", "credit_card_earnings", "penalties", "total_count")

  /**
   * Uses the primitive Int type and is shared by the two required integer fields, currentPage and
   * totalPages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "currentPage")

  /**
   * javaObjectType requests the boxed Integer type, so JSON null is accepted. Used for nextPage,
   * prevPage and totalCount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "nextPage")

  /**
   * Shared by the five required money fields. Moshi has no built-in BigDecimal adapter, so the
   * Moshi passed in must be able to supply one or construction fails.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "totalEarnings")

  /**
   * Same BigDecimal type as above, but nullable, so pay_by_gogox may be null without raising an
   * error.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "payByGOGOX")

  public override fun toString(): String =
      buildString(43) { append("GeneratedJsonAdapter(EarningPaginationMeta)") }

  /**
   * Each local starts as null, meaning the key has not been seen yet. For required fields that is
   * checked after the loop; nullable fields pass null straight through.
   */
  public override fun fromJson(reader: JsonReader): EarningPaginationMeta {
    var currentPage: Int? = null
    var nextPage: Int? = null
    var prevPage: Int? = null
    var totalPages: Int? = null
    var totalEarnings: BigDecimal? = null
    var bankTranfer: BigDecimal? = null
    var payByGOGOX: BigDecimal? = null
    var cashEarnings: BigDecimal? = null
    var creditCardEarnings: BigDecimal? = null
    var penalties: BigDecimal? = null
    var totalCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> {
          // A required key that is present but explicitly null fails here with the reader's path.
          // This error is separate from the missing-key error raised after the loop.
          currentPage = intAdapter.fromJson(reader) ?: throw unexpectedNull("currentPage",
              "current_page", reader)
        }
        1 -> {
          // A JSON null and an absent key both leave nextPage null without any error.
          nextPage = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          prevPage = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          totalPages = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalPages",
              "total_pages", reader)
        }
        4 -> {
          totalEarnings = bigDecimalAdapter.fromJson(reader)
 ?: throw unexpectedNull("totalEarnings", "total_earnings", reader)
        }
        5 -> {
          bankTranfer = bigDecimalAdapter.fromJson(reader)
 ?: throw unexpectedNull("bankTranfer", "bank_transfer", reader)
        }
        6 -> {
          payByGOGOX = nullableBigDecimalAdapter.fromJson(reader)
        }
        7 -> {
          cashEarnings = bigDecimalAdapter.fromJson(reader)
 ?: throw unexpectedNull("cashEarnings", "cash_earnings", reader)
        }
        8 -> {
          creditCardEarnings = bigDecimalAdapter.fromJson(reader)
 ?: throw unexpectedNull("creditCardEarnings", "credit_card_earnings", reader)
        }
        9 -> {
          penalties = bigDecimalAdapter.fromJson(reader)
 ?: throw unexpectedNull("penalties", "penalties", reader)
        }
        10 -> {
          totalCount = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key. Keys not in
          // options are therefore ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so a caller's reader continues after this object.
    reader.endObject()
    // A required key never seen in the object throws missingProperty here. For example, a payload
    // without total_pages fails even if every other key is present. A payload without total_count
    // succeeds with totalCount = null.
    return EarningPaginationMeta(
        currentPage = currentPage ?: throw missingProperty("currentPage", "current_page", reader),
        nextPage = nextPage,
        prevPage = prevPage,
        totalPages = totalPages ?: throw missingProperty("totalPages", "total_pages", reader),
        totalEarnings = totalEarnings ?: throw missingProperty("totalEarnings", "total_earnings",
            reader),
        bankTranfer = bankTranfer ?: throw missingProperty("bankTranfer", "bank_transfer", reader),
        payByGOGOX = payByGOGOX,
        cashEarnings = cashEarnings ?: throw missingProperty("cashEarnings", "cash_earnings",
            reader),
        creditCardEarnings = creditCardEarnings ?: throw
            missingProperty("creditCardEarnings", "credit_card_earnings", reader),
        penalties = penalties ?: throw missingProperty("penalties", "penalties", reader),
        totalCount = totalCount,
    )
  }

  /**
   * Writes every key. Nullable properties go through adapters that emit JSON null, which the
   * writer may drop depending on its serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: EarningPaginationMeta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The write order here is independent of options; only fromJson relies on the index order.
    writer.name("current_page")
    intAdapter.toJson(writer, value_.currentPage)
    writer.name("next_page")
    nullableIntAdapter.toJson(writer, value_.nextPage)
    writer.name("prev_page")
    nullableIntAdapter.toJson(writer, value_.prevPage)
    writer.name("total_pages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("total_earnings")
    bigDecimalAdapter.toJson(writer, value_.totalEarnings)
    writer.name("bank_transfer")
    bigDecimalAdapter.toJson(writer, value_.bankTranfer)
    writer.name("pay_by_gogox")
    nullableBigDecimalAdapter.toJson(writer, value_.payByGOGOX)
    writer.name("cash_earnings")
    bigDecimalAdapter.toJson(writer, value_.cashEarnings)
    writer.name("credit_card_earnings")
    bigDecimalAdapter.toJson(writer, value_.creditCardEarnings)
    writer.name("penalties")
    bigDecimalAdapter.toJson(writer, value_.penalties)
    writer.name("total_count")
    nullableIntAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
