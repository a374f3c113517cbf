/*
 * Moshi maps the JSON i18n_key field to errorMessage, and the class extends plain Exception rather
 * than IOException.
 */
package hk.zenrotec.gogodriver.data.net.error

import com.squareup.moshi.Json

class ApiException(

        /** Use i18n_key to display */
        @Json(name = "i18n_key")
        val errorMessage: String)
    : Exception()
