/*
 * Wraps the list of insurance companies carried in the JSON "data" field.
 */
package hk.zenrotec.gogodriver.data.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InsuranceCompaniesBody(@Json(name = "data") val data: List<InsuranceCompany>)
