/*
 * Message error for forced updates that carries an optional redirectUrl alongside the key.
 */
package hk.zenrotec.gogodriver.data.net.error

class ForceUpdateException(
        /* Use in Dialog */
        errorMessage: String?,
        val redirectUrl: String?)
        : ApiMessageException(errorMessage)
