/*
 * Converts PaginatedContractJob to and from JSON, mapping the contractOrder property to the
 * contracted_jobs field. The list elements and the meta object are handled by adapters obtained
 * from Moshi, so their shape is decided there. Both fields are required. fromJson fails on a JSON
 * null as soon as it is read, and on an absent field after the object closes.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder

class PaginatedContractJobJsonAdapter(moshi: Moshi) : JsonAdapter<PaginatedContractJob>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contracted_jobs", "meta")

    /**
     * Built from a parameterised List<ContractOrder> type so that Moshi supplies a list adapter
     * that parses each element as a ContractOrder.
     */
    private val listOfContractOrderAdapter: JsonAdapter<List<ContractOrder>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContractOrder::class.java),
                    emptySet(), "contractOrder")

    private val paginationMetaAdapter: JsonAdapter<PaginationMeta> = moshi.adapter(PaginationMeta::class.java, emptySet(), "meta")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PaginatedContractJob").append(')')
    }

    override fun fromJson(reader: JsonReader): PaginatedContractJob {
        var contractOrder: List<ContractOrder>? = null
        var meta: PaginationMeta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages name both the Kotlin property and the JSON field, because the two
                // differ here.
                0 -> contractOrder = listOfContractOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contractOrder",
                        "contracted_jobs", reader)
                1 -> meta = paginationMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
                        "meta",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If contracted_jobs appears twice, the last value read wins, since each read simply
        // overwrites the local variable.
        return PaginatedContractJob(
                contractOrder = contractOrder ?: throw Util.missingProperty("contractOrder",
                        "contracted_jobs",
                        reader),
                meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaginatedContractJob?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under the JSON name, so the output reads back through fromJson.
        writer.name("contracted_jobs")
        listOfContractOrderAdapter.toJson(writer, value_.contractOrder)
        writer.name("meta")
        paginationMetaAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }
}
