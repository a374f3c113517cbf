/*
 * Converts a roster cancellation reply between JSON and RosterCancelResponse.CancelRosterResponse
 * with Moshi. fromJson collects datas and failure_datas and records in a bit mask whether
 * failure_datas appeared. If it did, the constructor is called directly. Otherwise the Kotlin
 * default-argument constructor is found by reflection and cached, and it lets failureCancellations
 * fall back to its default. toJson always writes both keys.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import hk.zenrotec.gogodriver.data.net.ScheduleCancelItem
import java.lang.reflect.Constructor

class RosterCancelResponse_CancelRosterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RosterCancelResponse.CancelRosterResponse>() {
    /**
     * Holds the reflectively found constructor. It is volatile so that a reference stored by one
     * thread is visible to others; threads that race here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RosterCancelResponse.CancelRosterResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("datas", "failure_datas")

    private val listOfScheduleCancelItemAdapter: JsonAdapter<List<ScheduleCancelItem>> =
        moshi.adapter(newParameterizedType(List::class.java, ScheduleCancelItem::class.java), emptySet(), "cancelledSchedules")

    private val nullableListOfCancelFailureItemAdapter:
            JsonAdapter<List<RosterCancelResponse.CancelFailureItem>?> =
            moshi.adapter(newParameterizedType(List::class.java, RosterCancelResponse.CancelFailureItem::class.java), emptySet(), "failureCancellations")

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("RosterCancelResponse.CancelRosterResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): RosterCancelResponse.CancelRosterResponse {
        // Each set bit marks a parameter that should still take its default. Bit 1 stands for
        // failureCancellations, and starting from -1 means every bit begins set.
        var mask0 = -1
        var cancelledSchedules: List<ScheduleCancelItem>? = null
        var failureCancellations: List<RosterCancelResponse.CancelFailureItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    cancelledSchedules = listOfScheduleCancelItemAdapter.fromJson(reader) ?: throw unexpectedNull("cancelledSchedules", "datas", reader)
                1 -> {
                    // failure_datas may be null in JSON, so there is no null check here. Its
                    // presence alone clears bit 1, turning -1 into 0xfffffffd.
                    failureCancellations = nullableListOfCancelFailureItemAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"datas":[],"failure_datas":null} clears bit 1 and takes this direct path,
        // while {"datas":[]} leaves mask0 at -1 and falls through to the reflective path.
        @Suppress("UNCHECKED_CAST")
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RosterCancelResponse.CancelRosterResponse(
                cancelledSchedules = cancelledSchedules ?: throw missingProperty("cancelledSchedules", "datas", reader),
                failureCancellations = failureCancellations
            )
        }
        // Reflectively invoke the synthetic defaults constructor (unlikely call)
        val localConstructor: Constructor<RosterCancelResponse.CancelRosterResponse> = this.constructorRef ?:
                RosterCancelResponse.CancelRosterResponse::class.java.getDeclaredConstructor(
                        java.util.List::class.java,
                        java.util.List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // The arguments follow the default constructor's order: the two lists, then the mask
        // telling it which defaults to apply, then null for the marker parameter. datas is still
        // required on this path.
        return localConstructor.newInstance(
            cancelledSchedules ?: throw missingProperty("cancelledSchedules", "datas", reader),
            failureCancellations,
            mask0,
            null
        )
    }

    /**
     * Both keys are written even when failureCancellations is null, which goes through its
     * nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: RosterCancelResponse.CancelRosterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("datas")
        listOfScheduleCancelItemAdapter.toJson(writer, value.cancelledSchedules)
        writer.name("failure_datas")
        nullableListOfCancelFailureItemAdapter.toJson(writer, value.failureCancellations)
        writer.endObject()
    }
}
