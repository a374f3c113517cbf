/*
 * Maps StartAlipayPaymentResponse to and from a JSON object with keys topup_request and
 * order_string, passing each value to an adapter obtained from the Moshi instance given to the
 * constructor. fromJson collects both values in any key order and skips unknown names. It
 * constructs the response only after the object closes, so a missing or null key fails with an
 * exception naming both the property and the JSON key. toJson writes both keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.topup.TopUpStatus

public class StartAlipayPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartAlipayPaymentResponse>() {
    /**
     * Option index 0 is topup_request and 1 is order_string; the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("topup_request",
            "order_string")

    /**
     * The TopUpStatus adapter is whatever the Moshi instance resolves for that type, so that
     * adapter's own rules decide how the nested object is read and written.
     */
    private val topUpStatusAdapter: JsonAdapter<TopUpStatus> =
            moshi.adapter<TopUpStatus>(TopUpStatus::class.java, emptySet(), "topupRequest")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "orderString")

    /**
     * 48 is the exact length of the resulting text: 20 + 1 + 26 + 1.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter").append('(').append("StartAlipayPaymentResponse").append(')') }

    public override fun fromJson(reader: JsonReader): StartAlipayPaymentResponse {
        var topupRequest: TopUpStatus? = null
        var orderString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> topupRequest = topUpStatusAdapter.fromJson(reader) ?:
                    throw unexpectedNull("topupRequest", "topup_request", reader)
                1 -> orderString = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("orderString", "order_string", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only order_string gets through the loop but throws here
        // for topup_request.
        return StartAlipayPaymentResponse(
            topupRequest = topupRequest ?: throw missingProperty("topupRequest", "topup_request",
                    reader),
            orderString = orderString ?: throw missingProperty("orderString", "order_string",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StartAlipayPaymentResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topup_request")
        topUpStatusAdapter.toJson(writer, value_.topupRequest)
        writer.name("order_string")
        stringAdapter.toJson(writer, value_.orderString)
        writer.endObject()
    }
}
