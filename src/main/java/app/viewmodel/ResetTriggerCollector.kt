package app.viewmodel

class ResetTriggerCollector(private val viewModel: DeliveryOrderViewModel) {

    suspend operator fun invoke() {
        // Sends one Unit signal, suspending until the channel accepts it.
        viewModel.eventChannel.send(Unit)
    }
}
