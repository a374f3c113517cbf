/*
 * Converts VehicleInformation to and from JSON objects with Moshi, handing each field to a
 * per-type delegate adapter built once from the Moshi instance. fromJson collects the fields into
 * locals and records which defaulted parameters were present in a bitmask. It then calls either
 * the normal constructor or Kotlin's synthetic defaults constructor, which it finds by reflection
 * and caches. toJson writes the same six keys back.
 */
package hk.zenrotec.gogodriver.data.driver

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.VehicleType
import java.lang.reflect.Constructor

class VehicleInformationJsonAdapter(moshi: Moshi) : JsonAdapter<VehicleInformation>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so the when
     * branches must follow it.
     */
    private val options: Options = Options.of("id", "type", "manufacturer",
        "vehicle_year", "license_plate", "remove_net")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val vehicleTypeAdapter: JsonAdapter<VehicleType> = moshi.adapter(VehicleType::class.java,
        emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "manufacturer")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "licensePlate")
    private val nullableRemoveNetAdapter: JsonAdapter<RemoveNet?> = moshi.adapter(RemoveNet::class.java, emptySet(),
        "removeNet")

    /**
     * Volatile so that a constructor found on one thread is visible to the others. If two threads
     * race, both look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleInformation>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VehicleInformation").append(')') }

    override fun fromJson(reader: JsonReader): VehicleInformation {
        var id: Int? = null
        var type: VehicleType? = null
        var manufacturer: String? = null
        var vehicleYear: String? = null
        var licensePlate: String? = null
        var removeNet: RemoveNet? = null
        // Each bit marks a constructor parameter still to be defaulted, with all bits starting
        // set; only bit 0, for id, is ever cleared, because id is the only parameter with a
        // default.
        var mask0 = -1
        id = DataHelpers.beginReading(reader, "reader", 0)
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not in the list, which
            // is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here instead of falling back to the
                    // default of 0.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clearing bit 0 records that id was read, so -1 becomes 0xFFFFFFFE, the value
                    // the direct-constructor check below expects.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    type = vehicleTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                // Both nullable strings share one adapter, and a missing key or a JSON null leaves
                // the field null.
                2 -> manufacturer = nullableStringAdapter.fromJson(reader)
                3 -> vehicleYear = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // license_plate is required: an explicit null fails here, and a missing key
                    // fails later with missingProperty.
                    licensePlate = stringAdapter.fromJson(reader)
                    if (licensePlate == null) {
                        throw Util.unexpectedNull("licensePlate", "license_plate", reader)
                    }
                }
                5 -> removeNet = nullableRemoveNetAdapter.fromJson(reader)
            }
        }
        // Closes the object so the reader is positioned after it for whatever the caller reads
        // next.
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VehicleInformation(
                id = id!!,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                manufacturer = manufacturer,
                vehicleYear = vehicleYear,
                licensePlate = licensePlate ?: throw Util.missingProperty("licensePlate",
                    "license_plate", reader),
                removeNet = removeNet
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, using a previously cached
            // constructor if available
            val localConstructor: Constructor<VehicleInformation>? = this.constructorRef
            val constructor: Constructor<VehicleInformation>
            // The reflective lookup happens only on the first object that lacks an id, and later
            // calls reuse constructorRef.
            if (localConstructor == null) {
                // The synthetic constructor takes the six properties, then an int mask whose set
                // bits select default values, then a marker parameter that is passed as null.
                constructor = VehicleInformation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    VehicleType::class.java, String::class.java,
                    String::class.java, String::class.java,
                    RemoveNet::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // Call the synthetic constructor with the parameter values and mask(s)
            return constructor.newInstance(
                id,
                type ?: throw Util.missingProperty("type", "type", reader),
                manufacturer,
                vehicleYear,
                licensePlate ?: throw Util.missingProperty("licensePlate", "license_plate",
                    reader),
                removeNet,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON name in options order. Null manufacturer, vehicle_year
     * and remove_net values go through the nullable adapters, so a missing key is not used to mean
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: VehicleInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("type")
        vehicleTypeAdapter.toJson(writer, value_.type)
        writer.name("manufacturer")
        nullableStringAdapter.toJson(writer, value_.manufacturer)
        writer.name("vehicle_year")
        nullableStringAdapter.toJson(writer, value_.vehicleYear)
        writer.name("license_plate")
        stringAdapter.toJson(writer, value_.licensePlate)
        writer.name("remove_net")
        nullableRemoveNetAdapter.toJson(writer, value_.removeNet)
        writer.endObject()
    }
}
