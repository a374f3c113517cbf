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
    val orderRepository: OrderRequestRepository2,
    val schedulerProvider: SchedulerProvider,
    val exceptionHandler: ChatErrorHandler,
    val analyticsTracker: OrderAnalyticsTracker,
) : DisposableViewModel() {

    /** The satisfied answer is chosen. */
    val satisfiedSelected = ObservableBoolean(false)
    /** The unhappy answer is chosen; submitting then needs a reason. */
    val unhappySelected = ObservableBoolean(false)
    val submitEnabled = ObservableBoolean(false)

    /**
     * A BehaviorSubject replays the latest position to new subscribers; until the first onNext
     * there is nothing to replay.
     */
    val selectedOrderSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    /** The checked reason's view id, -1 while none is checked. */
    var selectedAnswer = -1
    /** The rating was opened from the order history (reported with the rating event). */
    var fromOrderHistory = false
}
