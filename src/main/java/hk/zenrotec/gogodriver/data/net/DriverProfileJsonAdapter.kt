/*
 * Reads and writes DriverProfile as a JSON object with five snake_case keys, all nullable, and
 * hands each value to an adapter that Moshi supplies for its type. While reading, a bit mask
 * records which keys were present, so fromJson can choose between the plain constructor and the
 * reflective defaults constructor. That constructor is cached in constructorRef after its first
 * use. Unknown keys are skipped, and writing always names all five keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.order.RemoveNet
import java.lang.reflect.Constructor

internal class DriverProfileJsonAdapter(moshi: Moshi) : JsonAdapter<DriverProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "language",
            "living_region_ids",
            "remove_net",
            "dp_order_notification",
            "van_order_notification"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "language"
    )

    /**
     * Elements use the boxed Integer type because a generic List cannot hold primitive ints.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                    emptySet(), "livingRegionIds")

    private val nullableRemoveNetAdapter: JsonAdapter<RemoveNet?> = moshi.adapter(
            RemoveNet::class.java,
            emptySet(),
            "removeNet"
    )

    /**
     * One nullable Boolean adapter serves both dp_order_notification and van_order_notification.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "dpOrderNotification"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DriverProfile").append(')')
    }

    override fun fromJson(reader: JsonReader): DriverProfile {
        // All 32 bits start set. Each key read clears its own bit, from bit 0 for language through
        // bit 4 for van_order_notification, so the low five bits that stay set mark the keys that
        // were absent.
        var mask = -1
        var language: String? = null
        var livingRegionIds: List<Int>? = null
        var removeNet: RemoveNet? = null
        var dpOrderNotification: Boolean? = null
        var vanOrderNotification: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    // The bit clears even when the value is JSON null, so an explicit null is kept
                    // rather than replaced by the property's default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    livingRegionIds = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    removeNet = nullableRemoveNetAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    dpOrderNotification = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    vanOrderNotification = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five properties were read: use the primary constructor, else the defaults constructor with the mask.
        return if (mask == 0xFFFFFFE0.toInt()) {
            DriverProfile(
                    language = language,
                    livingRegionIds = livingRegionIds,
                    removeNet = removeNet,
                    dpOrderNotification = dpOrderNotification,
                    vanOrderNotification = vanOrderNotification
            )
        } else {
            // Example: with only language and remove_net present, mask is 0xFFFFFFFA, and bits 1,
            // 3 and 4 stay set. The Kotlin defaults constructor then uses the default values for
            // livingRegionIds, dpOrderNotification and vanOrderNotification. The trailing null
            // fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            (constructorRef ?: DriverProfile::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    RemoveNet::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }).newInstance(
                    language,
                    livingRegionIds,
                    removeNet,
                    dpOrderNotification,
                    vanOrderNotification,
                    mask,
                    null
            )
        }
    }

    /**
     * Every key is written even when its value is null; whether a null-valued key shows up in the
     * output then depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: DriverProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("living_region_ids")
        nullableListOfIntAdapter.toJson(writer, value_.livingRegionIds)
        writer.name("remove_net")
        nullableRemoveNetAdapter.toJson(writer, value_.removeNet)
        writer.name("dp_order_notification")
        nullableBooleanAdapter.toJson(writer, value_.dpOrderNotification)
        writer.name("van_order_notification")
        nullableBooleanAdapter.toJson(writer, value_.vanOrderNotification)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by the others. Two threads
     * reading at the same moment may both look it up, and each stores an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DriverProfile>? = null
}
