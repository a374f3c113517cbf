/*
 * Converts DriverOrderPreference to and from a JSON object with seven snake_case keys, using one
 * nested adapter per property type from Moshi. fromJson reads keys in any order and skips unknown
 * ones, recording in a bit mask which properties were seen. If all seven were seen it calls the
 * primary constructor. Otherwise it calls the Kotlin default-argument constructor, found by
 * reflection once and cached, so unseen properties take their declared defaults. toJson writes
 * every property under its key in a fixed order.
 */
package hk.zenrotec.gogodriver.settings.serverconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType

import java.lang.reflect.Constructor

class DriverOrderPreferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriverOrderPreference>() {
    /**
     * Positions here are the indexes selectName returns and the bit numbers used in mask0, so a
     * reordering must be matched in both places.
     */
    private val options: JsonReader.Options = 
            JsonReader.Options.of("max_passengers", "service_types", "vehicle_types",
        "hourly_rental", "extra_requirements", "radius_filter", "moving_help")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "maxPassengerCount")

    private val nullableListOfServiceTypeAdapter: JsonAdapter<List<ServiceType>?> =
            moshi.adapter(newParameterizedType(List::class.java, ServiceType::class.java), emptySet(),
            "serviceTypes")

    private val nullableListOfVehicleTypeAdapter: JsonAdapter<List<VehicleType>?> =
            moshi.adapter(newParameterizedType(List::class.java, VehicleType::class.java), emptySet(),
            "vehicleTypes")

    /**
     * Shared by hourly_rental and radius_filter, since both are nullable doubles.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "hourlyRental")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(newParameterizedType(List::class.java, String::class.java), emptySet(),
            "extraRequirements")

    private val nullableMovingHelpChargesAdapter: JsonAdapter<MovingHelpCharges?> =
            moshi.adapter(MovingHelpCharges::class.java, emptySet(), "movingHelp")

    @Volatile
    private var constructorRef: Constructor<DriverOrderPreference>? = null

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(").append("DriverOrderPreference").append(')') }

    override fun fromJson(reader: JsonReader): DriverOrderPreference {
        var maxPassengerCount: Int? = null
        var serviceTypes: List<ServiceType>? = null
        var vehicleTypes: List<VehicleType>? = null
        var hourlyRental: Double? = null
        var extraRequirements: List<String>? = null
        var radiusFilter: Double? = null
        var movingHelp: MovingHelpCharges? = null
        // Starts with all bits set; reading property n clears bit n, even when its value is null,
        // so the bits still set mark properties to be defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    maxPassengerCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    serviceTypes = nullableListOfServiceTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    vehicleTypes = nullableListOfVehicleTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    hourlyRental = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    extraRequirements = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    radiusFilter = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    movingHelp = nullableMovingHelpChargesAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties were present, so no defaults are needed.
        if (mask0 == 0xffffff80.toInt()) {
            return DriverOrderPreference(
                maxPassengerCount = maxPassengerCount,
                serviceTypes = serviceTypes,
                vehicleTypes = vehicleTypes,
                hourlyRental = hourlyRental,
                extraRequirements = extraRequirements,
                radiusFilter = radiusFilter,
                movingHelp = movingHelp
            )
        } else {
            // The parameters are the seven property types, then the Int mask and the
            // DefaultConstructorMarker that Kotlin adds to a constructor with default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                DriverOrderPreference::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                List::class.java, List::class.java, Double::class.javaObjectType,
                List::class.java, Double::class.javaObjectType, MovingHelpCharges::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // A set mask bit tells the constructor to use that parameter's default and ignore the
            // passed value; the trailing null fills the marker slot. All defaults here are null,
            // so both branches yield the same values.
            return localConstructor.newInstance(
                maxPassengerCount,
                serviceTypes,
                vehicleTypes,
                hourlyRental,
                extraRequirements,
                radiusFilter,
                movingHelp,
                mask0,
                null
            )
        }
    }

    /**
     * Calls each nested adapter even for null properties, so whether a null key is emitted is left
     * to the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: DriverOrderPreference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("max_passengers")
        nullableIntAdapter.toJson(writer, value_.maxPassengerCount)
        writer.name("service_types")
        nullableListOfServiceTypeAdapter.toJson(writer, value_.serviceTypes)
        writer.name("vehicle_types")
        nullableListOfVehicleTypeAdapter.toJson(writer, value_.vehicleTypes)
        writer.name("hourly_rental")
        nullableDoubleAdapter.toJson(writer, value_.hourlyRental)
        writer.name("extra_requirements")
        nullableListOfStringAdapter.toJson(writer, value_.extraRequirements)
        writer.name("radius_filter")
        nullableDoubleAdapter.toJson(writer, value_.radiusFilter)
        writer.name("moving_help")
        nullableMovingHelpChargesAdapter.toJson(writer, value_.movingHelp)
        writer.endObject()
    }
}
