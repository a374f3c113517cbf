package app.driver.ui

import hk.zenrotec.gogodriver.R

class MessageEmitterC(private val viewModel: DatePickerViewModel) {

    suspend fun execute() {
        // Emits the alternate thanks string id to any current collector.
        viewModel.messageChannel.emit(R.string.message_registration_thanks2)
    }

    /** The same as a coroutine job, for the upload form's binding to launch. */
    fun job(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { execute() }
}
