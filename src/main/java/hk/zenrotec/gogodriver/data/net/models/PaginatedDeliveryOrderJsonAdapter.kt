/*
 * Converts PaginatedDeliveryOrder to and from a JSON object keyed "orders" and "meta", passing
 * each value to Moshi's adapter for its type. fromJson records which keys it read in a bit mask.
 * If both keys came, it calls the plain constructor. If either is missing, it uses Kotlin's
 * default-argument constructor, found by reflection on first need and then reused from
 * constructorRef. toJson writes both keys in a fixed order.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import hk.zenrotec.gogodriver.data.DataHelpers
import hk.zenrotec.gogodriver.data.order.delivery.DeliveryOrder

import java.lang.reflect.Constructor

class PaginatedDeliveryOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PaginatedDeliveryOrder>() {
    /**
     * selectName returns the position in this list: 0 for orders, 1 for meta, and -1 for any other
     * key.
     */
    private val options: Options = Options.of("orders", "meta")
    private val listOfDeliveryOrderAdapter: JsonAdapter<List<DeliveryOrder>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryOrder::class.java),
                    setOf(), "orders")
    private val paginationMetaAdapter: JsonAdapter<PaginationMeta> =
            moshi.adapter(PaginationMeta::class.java, setOf(), "meta")
    @Volatile
    private var constructorRef: Constructor<PaginatedDeliveryOrder>? = null

    /**
     * 44 is the character count of the text passed.
     */
    override fun toString(): String = DataHelpers.buildString(44, "GeneratedJsonAdapter(PaginatedDeliveryOrder)")

    override fun fromJson(reader: JsonReader): PaginatedDeliveryOrder {
        var orders: List<DeliveryOrder>? = null
        var meta: PaginationMeta? = null
        // All bits start set; bit 0 stands for orders and bit 1 for meta, and a set bit means that
        // key was not read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null here throws a JsonDataException instead of falling
                    // back to the default.
                    orders = listOfDeliveryOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders", "orders", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    meta = paginationMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
                    mask0 = mask0 and (2.inv())
                }
            }
        }
        reader.endObject()
        // -4 means bits 0 and 1 are both cleared, so the casts hold; with only orders present,
        // mask0 is -1 and not 1 = -2, and the else branch runs.
        return if (mask0 == -4) {
            PaginatedDeliveryOrder(orders as List<DeliveryOrder>, meta as PaginationMeta)
        } else {
            // Some properties were absent; let the synthetic constructor fill in their defaults.
            val localConstructor: Constructor<PaginatedDeliveryOrder> = constructorRef
                    ?: PaginatedDeliveryOrder::class.java.getDeclaredConstructor(List::class.java,
                            PaginationMeta::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The constructor replaces each argument whose bit is still set with its default, so a
            // missing meta becomes PaginationMeta(); the final null fills the marker slot.
            val result: PaginatedDeliveryOrder = localConstructor.newInstance(orders, meta, mask0, null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaginatedDeliveryOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        listOfDeliveryOrderAdapter.toJson(writer, value_.orders)
        writer.name("meta")
        paginationMetaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
