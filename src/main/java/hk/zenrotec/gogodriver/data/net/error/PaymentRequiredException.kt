/*
 * ApiDefaultException variant for payment-required responses that passes no extra map.
 */
package hk.zenrotec.gogodriver.data.net.error

class PaymentRequiredException(
    /* Use in i18n */
    errorMessage: String?,
    xRequestId: String? = null)
    : ApiDefaultException(errorMessage, xRequestId)
