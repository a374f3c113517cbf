/*
 * Converts DeliveryOrderRole to and from a JSON object whose snake_case keys differ from the
 * property names. fromJson reads keys in any order into locals and skips unknown ones. It then
 * builds the object with the plain constructor when both defaulted keys, i18n_zone_names and
 * zone_id, were present, or otherwise with a reflectively found synthetic constructor that fills
 * in their defaults. toJson writes all ten keys back in a fixed order, and the delegate adapters
 * and cached constructor are reused across calls.
 */
package hk.zenrotec.gogodriver.data.order.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Date

import kotlin.jvm.Volatile

@Suppress("DEPRECATION", "unused", "UNCHECKED_CAST")
class DeliveryOrderRoleJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryOrderRole>() {
    /**
     * The order here fixes the indexes selectName returns, and the when branches in fromJson
     * depend on them, so reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "phone_number",
            "zone_name",
            "i18n_zone_names",
            "address",
            "lat",
            "lon",
            "details",
            "timestamp",
            "zone_id",
        )

    /**
     * Shared by name, phone_number and details; region and address use stringAdapter, typed
     * non-null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "region")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "localizedNames",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "arrivalTime")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "zoneId")

    /**
     * The synthetic constructor is looked up on first need and then reused; volatile makes it
     * visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DeliveryOrderRole>? = null

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("DeliveryOrderRole").append(')') }

    override fun fromJson(reader: JsonReader): DeliveryOrderRole {
        // One bit per constructor parameter, all set at start; a set bit tells the synthetic
        // constructor to use that parameter's default. Only bit 3 (localizedNames) and bit 9
        // (zoneId) are ever cleared.
        var mask0 = -1
        var name: String? = null
        var phoneNumber: String? = null
        var region: String? = null
        var localizedNames: Map<String, String>? = null
        var address: String? = null
        var lat: Double? = null
        var lon: Double? = null
        var details: String? = null
        var arrivalTime: Date? = null
        var zoneId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for an unlisted key, whose name and value
            // are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null fails here; an absent key fails only when the object is
                // built.
                2 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "zone_name", reader)
                3 -> {
                    localizedNames = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("localizedNames", "i18n_zone_names", reader)
                    // Clearing bit 3 records that the map was supplied.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                5 -> lat = nullableDoubleAdapter.fromJson(reader)
                6 -> lon = nullableDoubleAdapter.fromJson(reader)
                7 -> details = nullableStringAdapter.fromJson(reader)
                8 -> arrivalTime = nullableDateAdapter.fromJson(reader)
                9 -> {
                    zoneId = nullableIntAdapter.fromJson(reader)
                    // Clears bit 9 even for a JSON null, so a present zone_id always counts as
                    // supplied.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // The mask equals 0xfffffdf7 exactly when bits 3 and 9 were both cleared, and
        // localizedNames is then non-null because a null value throws above.
        return if (mask0 == 0xfffffdf7.toInt()) {
            DeliveryOrderRole(
                name = name,
                phoneNumber = phoneNumber,
                region = region ?: throw Util.missingProperty("region", "zone_name", reader),
                localizedNames = localizedNames as Map<String, String>,
                address = address ?: throw Util.missingProperty("address", "address", reader),
                lat = lat,
                lon = lon,
                details = details,
                arrivalTime = arrivalTime,
                zoneId = zoneId,
            )
        } else {
            // Parameter types follow the primary constructor, then the Int mask and the marker
            // that Kotlin's default-argument constructor takes.
            val localConstructor: Constructor<DeliveryOrderRole> =
                this.constructorRef ?:
                    DeliveryOrderRole::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Map::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        Date::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // Example: with i18n_zone_names absent, mask0 is 0xfffffdf7 with bit 3 set again, that
            // is 0xfffffdff, so the null localizedNames is replaced by its empty-map default; the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                name,
                phoneNumber,
                region ?: throw Util.missingProperty("region", "zone_name", reader),
                localizedNames,
                address ?: throw Util.missingProperty("address", "address", reader),
                lat,
                lon,
                details,
                arrivalTime,
                zoneId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeliveryOrderRole?,
    ) {
        // Null cannot be written as an object; nullSafe() wraps this adapter to emit JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("zone_name")
        stringAdapter.toJson(writer, value_.region)
        writer.name("i18n_zone_names")
        mapOfStringStringAdapter.toJson(writer, value_.localizedNames)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value_.lon)
        writer.name("details")
        nullableStringAdapter.toJson(writer, value_.details)
        writer.name("timestamp")
        nullableDateAdapter.toJson(writer, value_.arrivalTime)
        writer.name("zone_id")
        nullableIntAdapter.toJson(writer, value_.zoneId)
        writer.endObject()
    }
}
