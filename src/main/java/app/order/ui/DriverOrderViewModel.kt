package app.order.ui

import androidx.databinding.ObservableBoolean
import app.core3.DisposableViewModel
import app.dialog2.ChatErrorHandler
import analytics.OrderAnalyticsTracker
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2
import hk.zenrotec.gogodriver.data.net.SchedulerProvider
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the state that extension functions such as submitDriverExperience read and update.
 */
class DriverOrderViewModel(
    val driverRepository2: DriverRepository2,
    val orderRequestRepository2: OrderRequestRepository2,
    val schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
    val dataAnalyticsConnector: OrderAnalyticsTracker,
) : DisposableViewModel() {

    val isLoading = ObservableBoolean(false)
    val isSaving = ObservableBoolean(false)
    val isShowEmpty = ObservableBoolean(false)

    /**
     * A BehaviorSubject replays the latest position to new subscribers; until the first onNext
     * there is nothing to replay.
     */
    val selectedOrderSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    var selectedIndex = -1
    var startLoadByFilterSettings = false
}
