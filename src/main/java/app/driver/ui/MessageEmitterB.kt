package app.driver.ui

import hk.zenrotec.gogodriver.R

class MessageEmitterB(private val viewModel: DatePickerViewModel) {

    suspend fun execute() {
        // Uses the same thanks string as LandingNavigation, but on the date picker's flow.
        viewModel.messageChannel.emit(R.string.message_thanks_for_registration)
    }

    /** The same as a coroutine job, for the upload form's binding to launch. */
    fun job(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { execute() }
}
