/*
 * Converts OrderAutoPickedUpdate to and from a JSON object with five keys. fromJson walks the keys
 * in any order, storing each decoded value in a nullable local. It skips unknown keys and then
 * builds the object only if every value arrived non-null. toJson writes the same five keys in a
 * fixed order. Each value passes through a type adapter taken from the Moshi instance at
 * construction.
 */
package hk.zenrotec.gogodriver.landing.order.pusher

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.order.OrderStatus
import java.util.Date

internal class OrderAutoPickedUpdateJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderAutoPickedUpdate>() {

    /**
     * The order fixes the selectName indexes 0–4; updated_at and driver_id are snake_case keys for
     * the camelCase properties updatedAt and driverId.
     */
    private val options = JsonReader.Options.of("id", "uuid", "status", "updated_at", "driver_id")

    /**
     * This one adapter serves both Int properties, id and driver_id.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "uuid")
    private val orderStatusAdapter = moshi.adapter<OrderStatus>(OrderStatus::class.java, emptySet(), "status")
    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must supply one or this
     * construction throws.
     */
    private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "updatedAt")

    override fun fromJson(reader: JsonReader): OrderAutoPickedUpdate {
        reader.beginObject()
        var id: Int? = null
        var uuid: String? = null
        var status: OrderStatus? = null
        var updatedAt: Date? = null
        var driverId: Int? = null
        while (reader.hasNext()) {
            // For -1 (an unknown key) both name and value are skipped; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                (-1) -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> uuid =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                2 -> status =
                    orderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status",
                        "status",
                        reader
                    )
                3 -> updatedAt =
                    dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                4 -> driverId =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverId", "driver_id", reader)
            }
        }
        reader.endObject()
        // Any of the five keys never seen raises missingProperty here, even if all the others were
        // read.
        return OrderAutoPickedUpdate(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            updatedAt = updatedAt
                ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            driverId = driverId
                ?: throw Util.missingProperty("driverId", "driver_id", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OrderAutoPickedUpdate?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written as id, uuid, status, updated_at, driver_id; Date formatting is left
        // to dateAdapter.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("status")
        orderStatusAdapter.toJson(writer, value_.status)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("driver_id")
        intAdapter.toJson(writer, value_.driverId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 matches the label's length: 20 + 1 + 21 + 1.
        return buildString(43) {
            append("GeneratedJsonAdapter(OrderAutoPickedUpdate)")
        }
    }
}
