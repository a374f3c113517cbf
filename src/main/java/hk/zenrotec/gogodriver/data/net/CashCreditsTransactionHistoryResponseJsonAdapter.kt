/*
 * Converts CashCreditsTransactionHistoryResponse to and from a JSON object holding one
 * transactions array. Each element goes to the adapter Moshi provides for Transaction. Keys other
 * than transactions are skipped with their values, so extra response fields are tolerated.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.topup.Transaction

class CashCreditsTransactionHistoryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CashCreditsTransactionHistoryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transactions")

  private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
      moshi.adapter<List<Transaction>>(Types.newParameterizedType(List::class.java,
      Transaction::class.java), emptySet(), "transactions")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("CashCreditsTransactionHistoryResponse").append(')') }

  override fun fromJson(reader: JsonReader): CashCreditsTransactionHistoryResponse {
    // Stays null until the key is read. A JSON null value throws unexpectedNull at once, and a
    // missing key throws missingProperty after the object closes.
    var transactions: List<Transaction>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> transactions = listOfTransactionAdapter.fromJson(reader) ?:
            throw unexpectedNull("transactions", "transactions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CashCreditsTransactionHistoryResponse(
        transactions = transactions ?:
            throw missingProperty("transactions", "transactions", reader)
    )
  }

  /**
   * Requires a value that is not null. Callers that need null output wrap this adapter with
   * nullSafe, as the exception text says.
   */
  override fun toJson(writer: JsonWriter, value: CashCreditsTransactionHistoryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactions")
    listOfTransactionAdapter.toJson(writer, value.transactions)
    writer.endObject()
  }
}
