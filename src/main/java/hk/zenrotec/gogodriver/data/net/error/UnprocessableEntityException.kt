/*
 * Of the ApiDefaultException subclasses here, this is the only one that forwards the extra map,
 * along with the key and xRequestId.
 */
package hk.zenrotec.gogodriver.data.net.error

class UnprocessableEntityException(
        /* Use in i18n */
        errorMessage: String?,
        xRequestId: String? = null,
        extra: Map<String, *>? = null)
        : ApiDefaultException(errorMessage, xRequestId, extra)
