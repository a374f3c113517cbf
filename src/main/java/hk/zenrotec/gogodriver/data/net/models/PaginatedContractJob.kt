/*
 * Holds one page of contract orders, read from the contracted_jobs field, together with its
 * pagination metadata.
 */
package hk.zenrotec.gogodriver.data.net.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import hk.zenrotec.gogodriver.data.order.contractorder.ContractOrder

@JsonClass(generateAdapter = true)
data class PaginatedContractJob(
        @Json(name = "contracted_jobs") val contractOrder: List<ContractOrder>,
        val meta: PaginationMeta
)
