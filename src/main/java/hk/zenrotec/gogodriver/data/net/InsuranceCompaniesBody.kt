package hk.zenrotec.gogodriver.data.net

import Md.Json
import Md.JsonClass

/**
 * The list sits under "data". A missing or null "data" fails decoding.
 */
@JsonClass(generateAdapter = true)
data class InsuranceCompaniesBody(@Json(name = "data") val data: List<InsuranceCompany>)
