/*
 * Converts DriverOrderPreference to and from JSON with Moshi, mapping each snake_case key to its
 * property. Reading walks the object once, matches each name against the options table by index,
 * and hands the value to a per-field delegate adapter fetched from the Moshi instance at
 * construction. Writing emits all five keys in a fixed order through the same delegates.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import hk.zenrotec.gogodriver.data.order.ServiceType
import hk.zenrotec.gogodriver.data.order.VehicleType

public class DriverOrderPreferenceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DriverOrderPreference>() {
  /**
   * This order fixes the indices 0 to 4 that selectName returns in fromJson; reordering the names
   * without the when branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hourly_rental",
      "max_passenger_count", "service_types", "vehicle_types", "extra_requirements")

  /**
   * Asking for the boxed Double type lets the delegate return null for a JSON null instead of
   * failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "hourlyRental")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxPassengerCount")

  private val nullableListOfServiceTypeAdapter: JsonAdapter<List<ServiceType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ServiceType::class.java), emptySet(),
      "serviceTypes")

  private val nullableListOfVehicleTypeAdapter: JsonAdapter<List<VehicleType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VehicleType::class.java), emptySet(),
      "vehicleTypes")

  private val nullableMapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Boolean::class.javaObjectType), emptySet(), "extraRequirements")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DriverOrderPreference").append(')') }

  /**
   * A key that never appears leaves its local null, so a missing key and an explicit null both
   * give a null property; if a key repeats, the last value read wins.
   */
  override fun fromJson(reader: JsonReader): DriverOrderPreference {
    var hourlyRental: Double? = null
    var maxPassengerCount: Int? = null
    var serviceTypes: List<ServiceType>? = null
    var vehicleTypes: List<VehicleType>? = null
    var extraRequirements: Map<String, Boolean>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hourlyRental = nullableDoubleAdapter.fromJson(reader)
        1 -> maxPassengerCount = nullableIntAdapter.fromJson(reader)
        2 -> serviceTypes = nullableListOfServiceTypeAdapter.fromJson(reader)
        3 -> vehicleTypes = nullableListOfVehicleTypeAdapter.fromJson(reader)
        4 -> extraRequirements = nullableMapOfStringBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next name, so
          // unexpected keys are ignored instead of breaking the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DriverOrderPreference(
      hourlyRental = hourlyRental,
      maxPassengerCount = maxPassengerCount,
      serviceTypes = serviceTypes,
      vehicleTypes = vehicleTypes,
      extraRequirements = extraRequirements
    )
  }

  /**
   * A null property is passed to its delegate as a JSON null; whether its key then appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DriverOrderPreference?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hourly_rental")
    nullableDoubleAdapter.toJson(writer, value_.hourlyRental)
    writer.name("max_passenger_count")
    nullableIntAdapter.toJson(writer, value_.maxPassengerCount)
    writer.name("service_types")
    nullableListOfServiceTypeAdapter.toJson(writer, value_.serviceTypes)
    writer.name("vehicle_types")
    nullableListOfVehicleTypeAdapter.toJson(writer, value_.vehicleTypes)
    writer.name("extra_requirements")
    nullableMapOfStringBooleanAdapter.toJson(writer, value_.extraRequirements)
    writer.endObject()
  }
}
