/*
 * Holds one path string, which is read from and written to JSON.
 */
package hk.zenrotec.gogodriver.data.topup

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebApp(val path: String)
