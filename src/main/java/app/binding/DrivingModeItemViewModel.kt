package app.binding

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.driver.coroutines.DrivingModeViewModel
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import app.util4.MiscUtils
import kotlinx.coroutines.launch

class DrivingModeItemViewModel(viewModel: OrderItemViewModel, val estimatedTime: ObservableField<String>, val rootViewModel: DrivingModeViewModel) :
        OrderItemViewModel(viewModel) {
    override val title: String = "DrivingModeItemViewModel"

    /**
     * These fields mirror the same-named flows on rootViewModel so layouts can bind to them.
     */
    val retryCount = ObservableField<Int>()

    val isSessionRunning = ObservableBoolean()

    val sessionTime = ObservableField<String>()

    val isBusy = ObservableBoolean()

    val isFinished = ObservableBoolean()

    val elapsedSeconds = ObservableField<Int>()

    val isEnabled = ObservableBoolean()

    /**
     * Each flow gets its own coroutine because collect suspends until its flow ends, so a single
     * launch would only ever reach the first collector.
     */
    init {
        scope.launch {
            rootViewModel.retryCount.collect { retryCount.set(it) }
        }
        scope.launch {
            rootViewModel.isSessionRunning.collect { isSessionRunning.set(it) }
        }
        scope.launch {
            rootViewModel.sessionTime.collect { sessionTime.set(it) }
        }
        scope.launch {
            rootViewModel.isBusy.collect { isBusy.set(it) }
        }
        scope.launch {
            rootViewModel.isFinished.collect { isFinished.set(it) }
        }
        scope.launch {
            rootViewModel.elapsedSeconds.collect { elapsedSeconds.set(it) }
        }
        scope.launch {
            // Only the OnRoad state enables the item; every other state clears it.
            rootViewModel.drivingModeState.collect { state ->
                isEnabled.set(state is DrivingModeViewModel.DrivingModeState.OnRoad)
            }
        }
        with(MiscUtils) { viewModel.addTo(disposables) }
    }
}
