/*
 * Sends one Unit on eventChannel, suspending until the channel accepts it.
 */
package app.viewmodel

class ResetTriggerCollector(private val viewModel: DriverViewModel) {

    suspend operator fun invoke() {
        viewModel.eventChannel.send(Unit)
    }
}
