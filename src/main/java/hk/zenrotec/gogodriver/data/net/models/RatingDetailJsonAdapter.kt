/*
 * Converts RatingDetail to and from JSON objects key by key. fromJson collects values into
 * nullable locals in any key order and builds the object only after the closing brace, which is
 * when required fields are checked; toJson writes all six keys in a fixed order. Both directions
 * share per-type adapters fetched once from Moshi at construction.
 */
package hk.zenrotec.gogodriver.data.net.models

import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** ktlint-disable parameter-list-wrapping, max-line-length */
public class RatingDetailJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RatingDetail>() {
    /**
     * The key order here fixes the indexes that selectName returns, so the when branches in
     * fromJson depend on it; inserting a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_request_id", "pickup_time",
            "routes", "rating", "feedback", "feedback_type")

    /**
     * This one int adapter serves both orderRequestId and rating; the last argument only names the
     * property in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderRequestId")

    /**
     * The Moshi instance must be able to supply a Date adapter, and that adapter decides the date
     * format.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "pickupTime")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "routes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "feedback")

    /**
     * Capacity 34 is the exact length: 21 for the prefix, 12 for the name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("RatingDetail").append(')') }

    public override fun fromJson(reader: JsonReader): RatingDetail {
        var order_request_id: Int? = null
        var pickup_time: Date? = null
        var routes: List<String>? = null
        var rating: Int? = null
        var feedback: String? = null
        var feedback_type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; an unknown key gives -1 and is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> order_request_id = intAdapter.fromJson(reader) ?: throw unexpectedNull("orderRequestId", "order_request_id", reader)
                1 -> pickup_time = dateAdapter.fromJson(reader) ?: throw unexpectedNull("pickupTime", "pickup_time", reader)
                2 -> routes = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("routes", "routes", reader)
                3 -> rating = intAdapter.fromJson(reader) ?: throw unexpectedNull("rating", "rating", reader)
                // A JSON null and a missing key both leave feedback null.
                4 -> feedback = nullableStringAdapter.fromJson(reader)
                5 -> feedback_type = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen fails here with missingProperty, while an explicit null for a required
        // key has already failed with unexpectedNull.
        return RatingDetail(
                orderRequestId = order_request_id ?: throw missingProperty("orderRequestId",
                        "order_request_id", reader),
                pickupTime = pickup_time ?: throw missingProperty("pickupTime", "pickup_time", reader),
                routes = routes ?: throw missingProperty("routes", "routes", reader),
                rating = rating ?: throw missingProperty("rating", "rating", reader),
                feedback = feedback,
                feedbackType = feedback_type
        )
    }

    public override fun toJson(writer: JsonWriter, value: RatingDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("order_request_id")
        intAdapter.toJson(writer, value.orderRequestId)

        writer.name("pickup_time")
        dateAdapter.toJson(writer, value.pickupTime)

        writer.name("routes")
        listOfStringAdapter.toJson(writer, value.routes)

        writer.name("rating")
        intAdapter.toJson(writer, value.rating)

        writer.name("feedback")
        nullableStringAdapter.toJson(writer, value.feedback)

        writer.name("feedback_type")
        nullableStringAdapter.toJson(writer, value.feedbackType)

        writer.endObject()
    }
}
