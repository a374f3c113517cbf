/*
 * Hands a chosen country to countryChannel, whose DROP_OLDEST buffer means emit never suspends.
 */
package login

suspend fun LoginViewModel.countryEmitter(country: String) {
    countryChannel.emit(country)
}
