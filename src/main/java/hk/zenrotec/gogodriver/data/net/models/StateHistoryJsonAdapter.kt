/*
 * Converts StateHistory, a status type with a date, to and from JSON using a status adapter and a
 * date adapter taken from Moshi. fromJson fills a local for each matched key and builds the object
 * only after endObject, throwing if either key is missing or explicitly null. toJson writes type
 * and then updated_at.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrderStatus
import java.util.Date

class StateHistoryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StateHistory>() {
    /**
     * Position matters: selectName returns 0 for type and 1 for updated_at, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "updated_at")

    private val deliveryOrderStatusAdapter: JsonAdapter<DeliveryOrderStatus> =
        moshi.adapter(DeliveryOrderStatus::class.java, emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "updatedAt")

    override fun fromJson(reader: JsonReader): StateHistory {
        var type: DeliveryOrderStatus? = null
        var updatedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"type": null, ...} fails here with unexpectedNull, while leaving
                // type out entirely fails later with missingProperty.
                0 -> type = deliveryOrderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at",
                    reader)
                -1 -> {
                    // Skipping both the name and its value means an extra field, such as an
                    // unexpected id, does not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StateHistory(type = type ?: throw Util.missingProperty("type", "type", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader))
    }

    override fun toJson(writer: JsonWriter, value_: StateHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        deliveryOrderStatusAdapter.toJson(writer, value_.type)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StateHistory").append(')')
    }
}
