/*
 * An IOException root that carries an optional i18n key, read from the JSON i18n_key field, and an
 * optional numeric limit.
 */
package hk.zenrotec.gogodriver.data.net.error

import com.squareup.moshi.Json

import java.io.IOException

open class ApiMessageException(
    /** Use i18n_key to display */
    @field:Json(name = "i18n_key")
    val errorMessage: String?,

    val limit: Int? = null)
    : IOException() {

    /**
     * False when errorMessage is null, for example in NotModifiedException or ThrottledException.
     */
    fun hasMessage(): Boolean = errorMessage != null
}
