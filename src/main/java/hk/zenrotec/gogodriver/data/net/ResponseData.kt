/*
 * Pairs an untyped response payload with an optional exception; both default to null.
 */
package hk.zenrotec.gogodriver.data.net

data class ResponseData(
    val responseData: Any? = null, val exception: Exception? = null
)
