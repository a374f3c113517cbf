/*
 * Converts between AdditionalHourChargesConfigValue and a JSON object with keys delivery,
 * transport and moving, using one Moshi adapter for all three values. fromJson reads the keys in
 * any order into local variables and builds the value only once the object ends. toJson writes the
 * three keys back in a fixed order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdditionalHourChargesConfigValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdditionalHourChargesConfigValue>() {
    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AdditionalHourChargesConfigValue").append(')')
    }

    /**
     * Positions in this list are the indexes selectName returns, so the 0, 1 and 2 branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "delivery",
        "transport",
        "moving",
    )

    /**
     * All three fields share this adapter because they have the same type, and its nullable type
     * lets any field end up null.
     */
    private val nullableAdditionalHourCarTypeChargesConfigAdapter:
            JsonAdapter<AdditionalHourCarTypeChargesConfig?> =
        moshi.adapter(AdditionalHourCarTypeChargesConfig::class.java, emptySet(), "delivery")

    public override fun fromJson(reader: JsonReader): AdditionalHourChargesConfigValue {
        var delivery: AdditionalHourCarTypeChargesConfig? = null
        var transport: AdditionalHourCarTypeChargesConfig? = null
        var moving: AdditionalHourCarTypeChargesConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> delivery = nullableAdditionalHourCarTypeChargesConfigAdapter.fromJson(reader)
                1 -> transport = nullableAdditionalHourCarTypeChargesConfigAdapter.fromJson(reader)
                2 -> moving = nullableAdditionalHourCarTypeChargesConfigAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AdditionalHourChargesConfigValue(
            delivery = delivery,
            transport = transport,
            moving = moving,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AdditionalHourChargesConfigValue?) {
        // A null value is rejected here, so callers that must write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery")
        nullableAdditionalHourCarTypeChargesConfigAdapter.toJson(writer, value_.delivery)
        writer.name("transport")
        nullableAdditionalHourCarTypeChargesConfigAdapter.toJson(writer, value_.transport)
        writer.name("moving")
        nullableAdditionalHourCarTypeChargesConfigAdapter.toJson(writer, value_.moving)
        writer.endObject()
    }
}
