package app.binding

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.driver.coroutines.DrivingModeViewModel
import app.order.item.OrderRequestItemViewModel as OrderItemViewModel
import app.driver3.DriverCountState
import app.util4.MiscUtils
import hk.zenrotec.gogodriver.landing.order.pusher.OrderMatchingFailed
import java.util.Date
import kotlinx.coroutines.launch

class DrivingModeItemViewModel(viewModel: OrderItemViewModel, val estimatedTime: ObservableField<Int>, val rootViewModel: DrivingModeViewModel) :
        OrderItemViewModel(viewModel) {
    override val title: String = "DrivingModeItemViewModel"

    /**
     * These fields mirror flows of rootViewModel (through OrderStateCollector) so layouts can bind
     * to them: retryCount the reaching-orders driver count, isSessionRunning whether reaching
     * orders update, sessionTime the reaching mode, isBusy not-in-service-area, isFinished the
     * lose hang-on, elapsedSeconds the lost order, isEnabled matching.
     */
    val retryCount = ObservableField<DriverCountState>()

    val isSessionRunning = ObservableBoolean()

    val sessionTime = ObservableField<Pair<Boolean, Date?>>()

    val isBusy = ObservableBoolean()

    val isFinished = ObservableBoolean()

    val elapsedSeconds = ObservableField<Pair<Boolean, OrderMatchingFailed?>>()

    val isEnabled = ObservableBoolean()

    /**
     * Each flow gets its own coroutine because collect suspends until its flow ends, so a single
     * launch would only ever reach the first collector.
     */
    init {
        scope.launch { ReachingOrdersDriverCountCollectJob(this@DrivingModeItemViewModel)(this) }
        scope.launch { ReachingOrdersUpdatingCollectJob(this@DrivingModeItemViewModel)(this) }
        scope.launch { ReachingModeCollectJob(this@DrivingModeItemViewModel)(this) }
        scope.launch { NotInServiceAreaCollectJob(this@DrivingModeItemViewModel)(this) }
        scope.launch { rootViewModel.onLoseHangOn.collect(OrderStateCollector(this@DrivingModeItemViewModel, this, 6)) }
        scope.launch { RootOnLoseCollectJob(this@DrivingModeItemViewModel)(this) }
        // The matching flow enables the item; OrderStateCollector's index 4 sets isEnabled.
        scope.launch { MatchingCollectJob(this@DrivingModeItemViewModel)(this) }
        with(MiscUtils) { viewModel.addTo(disposables) }
    }
}
