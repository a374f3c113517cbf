/*
 * Fetches the advertisement list and returns the raw response body as text.
 */
package hk.zenrotec.gogodriver.data.driver.source

suspend fun DriverRepository2.getAdvertisementList(): String {
    val response = api.getAdvertisementList()
    val body = response.body()
    // A missing body yields an empty string rather than null.
    return body?.string() ?: ""
}
