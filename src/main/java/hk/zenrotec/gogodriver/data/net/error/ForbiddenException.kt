/*
 * ApiDefaultException variant for forbidden responses that passes no extra map.
 */
package hk.zenrotec.gogodriver.data.net.error

class ForbiddenException(
        /* Use in i18n */
        errorMessage: String?,
        xRequestId: String? = null)
        : ApiDefaultException(errorMessage, xRequestId)
