/*
 * Emits 0 on the date picker view model's message channel.
 */
package app.driver.ui

class ZeroEmitter(private val viewModel: DatePickerViewModel) {

    suspend fun execute() {
        viewModel.messageChannel.emit(0)
    }
}
