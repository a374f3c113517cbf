/*
 * Pairs one page of earning entries with its pagination and totals metadata.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Earnings(val earnings : List<EarningDetail>,
                    val meta: EarningPaginationMeta)
