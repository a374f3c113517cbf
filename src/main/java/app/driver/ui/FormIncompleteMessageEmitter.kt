package app.driver.ui

import hk.zenrotec.gogodriver.R

class FormIncompleteMessageEmitter(private val viewModel: DatePickerViewModel) {

    suspend fun execute() {
        // The vehicle licence form submitted without its photo or expiry.
        viewModel.messageChannel.emit(R.string.document_form_incomplete)
    }

    /** The same as a coroutine job, for the upload form's binding to launch. */
    fun job(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { execute() }
}
