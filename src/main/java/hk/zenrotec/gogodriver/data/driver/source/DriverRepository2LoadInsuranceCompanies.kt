/*
 * Fetches insurance companies from the api once and keeps the list in the repository's cache.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.net.InsuranceCompany

internal suspend fun DriverRepository2.loadInsuranceCompanies(): List<InsuranceCompany> {
    // Only a null cache triggers a fetch; an empty list is cached too.
    return insuranceCompaniesCache ?: api.getInsuranceCompanies().data.also {
        insuranceCompaniesCache = it
    }
}
