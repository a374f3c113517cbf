/*
 * Message error with a required key and a non-null limit, exposed through
 * ApiMessageException.limit.
 */
package hk.zenrotec.gogodriver.data.net.error

class LimitExceededException(error: String, limit: Int) : ApiMessageException(error, limit)
