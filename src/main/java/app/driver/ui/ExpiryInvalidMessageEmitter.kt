package app.driver.ui

import hk.zenrotec.gogodriver.R

class ExpiryInvalidMessageEmitter(private val viewModel: DatePickerViewModel) {

    suspend fun execute() {
        // The vehicle licence form submitted with an expired date.
        viewModel.messageChannel.emit(R.string.document_expiry_date_invalid)
    }

    /** The same as a coroutine job, for the upload form's binding to launch. */
    fun job(): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { execute() }
}
