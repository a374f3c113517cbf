/*
 * Catch-all ApiDefaultException whose key and xRequestId both default to null.
 */
package hk.zenrotec.gogodriver.data.net.error

class UnknownErrorException(
    /* Use in i18n */
    errorMessage: String? = null,
    xRequestId: String? = null)
    : ApiDefaultException(errorMessage, xRequestId)
