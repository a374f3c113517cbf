package hk.zenrotec.gogodriver.data.driver

import Md.C_2
import Md.J_2
import Md.r_2
import Md.u_2
import Md.w_2
import Nd.f_2
import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.RemoveNet
import hk.zenrotec.gogodriver.data.order.VehicleType
import java.lang.reflect.Constructor

class VehicleInformationJsonAdapter(moshi: J_2) : r_2<VehicleInformation>() {
    /**
     * The index of each name here is the case number matched in fromJson. Reordering this list
     * without also reordering the cases sends values to the wrong fields.
     */
    private val options: u_2 = u_2.a("id", "type", "manufacturer",
        "vehicle_year", "license_plate", "remove_net")
    private val intAdapter: r_2<Int> = moshi.b(Int::class.java, emptySet(), "id")
    private val vehicleTypeAdapter: r_2<VehicleType> = moshi.b(VehicleType::class.java,
        emptySet(), "type")
    private val nullableStringAdapter: r_2<String?> = moshi.b(String::class.java, emptySet(),
        "manufacturer")
    private val stringAdapter: r_2<String> = moshi.b(String::class.java, emptySet(), "licensePlate")
    private val nullableRemoveNetAdapter: r_2<RemoveNet?> = moshi.b(RemoveNet::class.java, emptySet(),
        "removeNet")

    /**
     * Volatile so that a constructor cached by one thread is seen by others. Concurrent first
     * calls may each look it up, and either result is usable.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleInformation>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VehicleInformation").append(')') }

    override fun fromJson(reader: w_2): VehicleInformation {
        var id: Int? = null
        var type: VehicleType? = null
        var manufacturer: String? = null
        var vehicleYear: String? = null
        var licensePlate: String? = null
        var removeNet: RemoveNet? = null
        // Each bit marks a parameter still left to its default. Only bit 0 (id) is used, since id
        // is the one parameter with a default. For example, -1 and 0xFFFFFFFE gives 0xFFFFFFFE.
        var mask0 = -1
        id = DataHelpers.beginReading(reader, "reader", 0)
        while (reader.i()) {
            // Names not in options give -1 and set no field.
            when (reader.H0(options)) {
                -1 -> {
                    reader.J0()
                    reader.K0()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // id is a non-null Int, so an explicit JSON null is rejected rather than
                    // stored.
                    if (id == null) {
                        throw f_2.m("id", "id", reader)
                    }
                    // Clearing bit 0 records that id came from the input, so its default is not
                    // applied.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    type = vehicleTypeAdapter.fromJson(reader)
                    if (type == null) {
                        throw f_2.m("type", "type", reader)
                    }
                }
                // These fields are nullable, so both an explicit null and an absent key leave them
                // null.
                2 -> manufacturer = nullableStringAdapter.fromJson(reader)
                3 -> vehicleYear = nullableStringAdapter.fromJson(reader)
                4 -> {
                    licensePlate = stringAdapter.fromJson(reader)
                    if (licensePlate == null) {
                        throw f_2.m("licensePlate", "license_plate", reader)
                    }
                }
                5 -> removeNet = nullableRemoveNetAdapter.fromJson(reader)
            }
        }
        reader.f()
        // The mask equals 0xFFFFFFFE only when id was read. type and licensePlate have no
        // defaults, so if either is absent both paths throw.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VehicleInformation(
                id = id!!,
                type = type ?: throw f_2.g("type", "type", reader),
                manufacturer = manufacturer,
                vehicleYear = vehicleYear,
                licensePlate = licensePlate ?: throw f_2.g("licensePlate",
                    "license_plate", reader),
                removeNet = removeNet
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, using a previously cached
            // constructor if available
            val localConstructor: Constructor<VehicleInformation>? = this.constructorRef
            val constructor: Constructor<VehicleInformation>
            if (localConstructor == null) {
                // These types must match the primary constructor's parameters in order, followed
                // by the mask int and one trailing parameter. Adding or reordering fields in
                // VehicleInformation requires updating this list.
                constructor = VehicleInformation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    VehicleType::class.java, String::class.java,
                    String::class.java, String::class.java,
                    RemoveNet::class.java,
                    Int::class.javaPrimitiveType, f_2.c)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // Call the synthetic constructor with the parameter values and mask(s)
            return constructor.newInstance(
                id,
                type ?: throw f_2.g("type", "type", reader),
                manufacturer,
                vehicleYear,
                licensePlate ?: throw f_2.g("licensePlate", "license_plate",
                    reader),
                removeNet,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: C_2, value_: VehicleInformation?) {
        // Null values are rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.c()
        // The key names written must match the names in options so that output can be read back by
        // fromJson.
        writer.k("id")
        intAdapter.toJson(writer, value_.id)
        writer.k("type")
        vehicleTypeAdapter.toJson(writer, value_.type)
        writer.k("manufacturer")
        nullableStringAdapter.toJson(writer, value_.manufacturer)
        writer.k("vehicle_year")
        nullableStringAdapter.toJson(writer, value_.vehicleYear)
        writer.k("license_plate")
        stringAdapter.toJson(writer, value_.licensePlate)
        writer.k("remove_net")
        nullableRemoveNetAdapter.toJson(writer, value_.removeNet)
        writer.g()
    }
}
