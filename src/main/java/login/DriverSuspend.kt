/*
 * Carries a nullable suspension message and a phoneNumber string on suspendedChannel.
 */
package login

data class DriverSuspend(val message: String?, val phoneNumber: String)
