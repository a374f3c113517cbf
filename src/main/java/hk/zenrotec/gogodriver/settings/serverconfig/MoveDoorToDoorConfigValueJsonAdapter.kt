/*
 * Converts MoveDoorToDoorConfigValue to and from a JSON object with Moshi's streaming reader and
 * writer. Both directions share one Double adapter. fromJson matches keys by their index in a
 * fixed options list, so the list order, the when branches and the constructor argument order must
 * stay aligned. Keys missing from the input leave their field null, and unknown keys are skipped.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MoveDoorToDoorConfigValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MoveDoorToDoorConfigValue>() {
    /**
     * The position of each key here is the number checked in fromJson; for example
     * "need_1_cart_at_dropoff" is at index 4, so inserting a key earlier would shift every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("quotation", "need_1_cart_at_pickup",
        "need_2_carts_at_pickup", "need_3_carts_at_pickup", "need_1_cart_at_dropoff",
        "need_2_carts_at_dropoff", "need_3_carts_at_dropoff", "need_1_cart_at_pickup_dropoff",
        "need_2_carts_at_pickup_dropoff", "need_3_carts_at_pickup_dropoff")

    /**
     * One adapter serves all ten properties because each one is a Double?.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "quotation")

    override fun toJson(writer: JsonWriter, value: MoveDoorToDoorConfigValue?) {
        // A null object is rejected instead of being written; callers that need JSON null must
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in declared order, null ones included; whether a null entry
        // shows up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("quotation")
        this.nullableDoubleAdapter.toJson(writer, value.quotation)
        writer.name("need_1_cart_at_pickup")
        this.nullableDoubleAdapter.toJson(writer, value.need1CartAtPickup)
        writer.name("need_2_carts_at_pickup")
        this.nullableDoubleAdapter.toJson(writer, value.need2CartsAtPickup)
        writer.name("need_3_carts_at_pickup")
        this.nullableDoubleAdapter.toJson(writer, value.need3CartsAtPickup)
        writer.name("need_1_cart_at_dropoff")
        this.nullableDoubleAdapter.toJson(writer, value.need1CartAtDropoff)
        writer.name("need_2_carts_at_dropoff")
        this.nullableDoubleAdapter.toJson(writer, value.need2CartsAtDropoff)
        writer.name("need_3_carts_at_dropoff")
        this.nullableDoubleAdapter.toJson(writer, value.need3CartsAtDropoff)
        writer.name("need_1_cart_at_pickup_dropoff")
        this.nullableDoubleAdapter.toJson(writer, value.need1CartAtPickupDropoff)
        writer.name("need_2_carts_at_pickup_dropoff")
        this.nullableDoubleAdapter.toJson(writer, value.need2CartsAtPickupDropoff)
        writer.name("need_3_carts_at_pickup_dropoff")
        this.nullableDoubleAdapter.toJson(writer, value.need3CartsAtPickupDropoff)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MoveDoorToDoorConfigValue {
        // Each slot starts as null, so a key absent from the JSON yields null in the result; a key
        // that appears twice keeps its later value.
        var qoutation: Double? = null
        var need1CartPickup: Double? = null
        var need2CartsPickup: Double? = null
        var need3CartsPickup: Double? = null
        var need1CartDropoff: Double? = null
        var need2CartsDropoff: Double? = null
        var need3CartsDropoff: Double? = null
        var need1CartPickupDropoff: Double? = null
        var need2CartsPickupDropoff: Double? = null
        var need3CartsPickupDropoff: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name has to be consumed
                    // before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> qoutation = this.nullableDoubleAdapter.fromJson(reader)
                1 -> need1CartPickup = this.nullableDoubleAdapter.fromJson(reader)
                2 -> need2CartsPickup = this.nullableDoubleAdapter.fromJson(reader)
                3 -> need3CartsPickup = this.nullableDoubleAdapter.fromJson(reader)
                4 -> need1CartDropoff = this.nullableDoubleAdapter.fromJson(reader)
                5 -> need2CartsDropoff = this.nullableDoubleAdapter.fromJson(reader)
                6 -> need3CartsDropoff = this.nullableDoubleAdapter.fromJson(reader)
                7 -> need1CartPickupDropoff = this.nullableDoubleAdapter.fromJson(reader)
                8 -> need2CartsPickupDropoff = this.nullableDoubleAdapter.fromJson(reader)
                9 -> need3CartsPickupDropoff = this.nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional and all have the type Double?, so swapping two would still
        // compile but put values in the wrong fields.
        return MoveDoorToDoorConfigValue(qoutation, need1CartPickup, need2CartsPickup,
            need3CartsPickup, need1CartDropoff, need2CartsDropoff, need3CartsDropoff,
            need1CartPickupDropoff, need2CartsPickupDropoff, need3CartsPickupDropoff)
    }

    /**
     * Returns a fixed label naming the target type; it holds no field values.
     */
    override fun toString(): String =
        ((("GeneratedJsonAdapter(" + "MoveDoorToDoorConfigValue") + ')'))
}
