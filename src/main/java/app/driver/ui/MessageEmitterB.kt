package app.driver.ui

import hk.zenrotec.gogodriver.R

class MessageEmitterB(private val viewModel: DatePickerViewModel) {

    suspend fun execute() {
        // Uses the same thanks string as LandingNavigation, but on the date picker's flow.
        viewModel.messageChannel.emit(R.string.message_thanks_for_registration)
    }
}
