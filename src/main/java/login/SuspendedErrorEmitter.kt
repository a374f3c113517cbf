/*
 * Wraps a SuspendedException's errorMessage and settings.currencyCode into a DriverSuspend for
 * suspendedChannel.
 */
package login

import hk.zenrotec.gogodriver.data.net.error.SuspendedException

suspend fun LoginViewModel.suspendedErrorEmitter(exception: SuspendedException) {
    suspendedChannel.emit(DriverSuspend(exception.errorMessage, settings.currencyCode))
}
