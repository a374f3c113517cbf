/*
 * Converts a JSON object holding one required "driver" key to and from DriverProfileBody, handing
 * the nested value to the DriverProfile adapter that Moshi supplies. Reading skips unknown keys
 * but throws when "driver" is absent or null, and writing always emits exactly the one "driver"
 * field.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DriverProfileBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<DriverProfileBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "driver",
    )

    private val driverProfileAdapter: JsonAdapter<DriverProfile> =
        moshi.adapter<DriverProfile>(
            DriverProfile::class.java,
            emptySet(),
            "driver",
        )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DriverProfileBody").append(')')
    }

    override fun fromJson(reader: JsonReader): DriverProfileBody {
        var driver: DriverProfile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, which is
            // then skipped along with its value.
            when (reader.selectName(options)) {
                0 -> {
                    driver = driverProfileAdapter.fromJson(reader)
                    // A JSON null for driver fails here at once; an absent key is caught only
                    // after endObject, by missingProperty.
                    if (driver == null) {
                        throw unexpectedNull("driver", "driver", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DriverProfileBody(
            driver = driver ?: throw missingProperty("driver", "driver", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriverProfileBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("driver")
        driverProfileAdapter.toJson(writer, value_.driver)
        writer.endObject()
    }
}
