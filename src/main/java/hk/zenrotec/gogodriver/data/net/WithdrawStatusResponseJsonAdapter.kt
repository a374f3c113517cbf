/*
 * Reads and writes WithdrawStatusResponse, whose single key withdraw_requests holds a JSON array
 * decoded element by element as Transaction. Unknown keys are skipped, and a null or absent array
 * throws.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.topup.Transaction

class WithdrawStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("withdraw_requests")

    /**
     * The parameterized List<Transaction> type makes Moshi supply a collection adapter that
     * delegates each element to the Transaction adapter.
     */
    private val listOfTransactionAdapter: JsonAdapter<List<Transaction>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Transaction::class.java), emptySet(), "requests")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(WithdrawStatusResponse)")
    }

    override fun fromJson(reader: JsonReader): WithdrawStatusResponse {
        // Stays null until the key is seen; a repeated key keeps only the last array.
        var transactions: List<Transaction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty array is accepted and yields an empty list; only a JSON null fails
                    // here.
                    transactions = listOfTransactionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("requests", "withdraw_requests", reader)
                }
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after endObject, so an object without withdraw_requests, such as {}, throws
        // missingProperty.
        return WithdrawStatusResponse(transactions
                ?: throw Util.missingProperty("requests", "withdraw_requests", reader))
    }

    override fun toJson(writer: JsonWriter, value_: WithdrawStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("withdraw_requests")
        listOfTransactionAdapter.toJson(writer, value_.requests)
        writer.endObject()
    }
}
