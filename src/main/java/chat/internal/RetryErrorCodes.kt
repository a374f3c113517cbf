/*
 * Holds one fixed, read-only set of four codes, exposed as RETRY_ERROR_CODES.
 */
package chat.internal

object RetryErrorCodes {
    val RETRY_ERROR_CODES = setOf(900020, 900500, 400108, 400201)
}
