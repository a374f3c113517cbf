/*
 * Message error whose key comes from the caller and may be null.
 */
package hk.zenrotec.gogodriver.data.net.error

class SuspendedException(errorMessage: String?): ApiMessageException(errorMessage)
