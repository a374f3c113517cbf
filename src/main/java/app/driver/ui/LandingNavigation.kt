/*
 * Sends the thanks-for-registration string resource on the form's message channel.
 */
package app.driver.ui

import hk.zenrotec.gogodriver.R

class LandingNavigation(private val viewModel: DriverFormViewModel) {

    suspend fun execute() {
        viewModel.messageChannel.emit(R.string.message_thanks_for_registration)
    }
}
