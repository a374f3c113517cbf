/*
 * Converts DeliveryOrderStatusUpdate to and from a JSON object with the keys "id" and "status".
 * fromJson accepts the keys in any order, ignores unknown keys and fails when a value is null or
 * missing. toJson writes both keys in a fixed order. Each value is handled by an adapter obtained
 * once from the Moshi instance passed to the constructor.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus

internal class DeliveryOrderStatusUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryOrderStatusUpdate>() {

    /**
     * The position in this list is what selectName returns: 0 for "id", 1 for "status", and -1 for
     * any other key.
     */
    private val options = JsonReader.Options.of("id", "status")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val deliveryOrderStatusAdapter =
        moshi.adapter<DeliveryOrderStatus>(DeliveryOrderStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): DeliveryOrderStatusUpdate {
        reader.beginObject()
        var id: Int? = null
        var status: DeliveryOrderStatus? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins; for
            // {"id":7,"extra":true,"status":…} the "extra" pair is skipped.
            when (reader.selectName(options)) {
                (-1) -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> status =
                    deliveryOrderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
            }
        }
        reader.endObject()
        // A key present with JSON null has already failed above with unexpectedNull, while a key
        // never seen fails here with missingProperty; both raise JsonDataException.
        return DeliveryOrderStatusUpdate(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeliveryOrderStatusUpdate?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("status")
        deliveryOrderStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 47 matches the label's length: 20 + 1 + 25 + 1.
        return buildString(47) {
            append("GeneratedJsonAdapter(DeliveryOrderStatusUpdate)")
        }
    }
}
