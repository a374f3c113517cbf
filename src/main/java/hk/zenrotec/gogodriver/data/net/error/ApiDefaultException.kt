/*
 * Base API error that adds an optional xRequestId and an extra map to an i18n message key.
 */
package hk.zenrotec.gogodriver.data.net.error

open class ApiDefaultException(
    /* Use in i18n */
    errorMessage: String? = null,
    val xRequestId: String? = null,
    val extra: Map<String, *>? = null)
    : ApiMessageException(errorMessage)
