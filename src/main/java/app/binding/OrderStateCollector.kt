/*
 * Routes each value that a root flow emits to one observable field of DrivingModeItemViewModel,
 * picked by the index fixed at construction. Index 0 goes to sessionTime, 1 to isSessionRunning, 2
 * to retryCount, 3 to isBusy, 4 to isEnabled, 5 to elapsedSeconds, and any other index to
 * isFinished. Each CollectJob class collects one flow with its own index, and the header item
 * reads these fields when it binds. Every value is logged with the item's title and the scope's
 * hash code before it is stored.
 */
package app.binding

import app.driver3.DriverCountState
import app.log2.Logger2
import hk.zenrotec.gogodriver.landing.order.pusher.OrderMatchingFailed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date
import kotlin.Pair

class OrderStateCollector(val viewModel: DrivingModeItemViewModel, val flowScope: CoroutineScope, val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The casts do not check Pair type arguments, and a value of the wrong class throws
        // ClassCastException out of emit and so out of the collect call.
        when (index) {
            0 -> {
                var it = value as Pair<Boolean, Date?>
                log(viewModel.title, "onReachingMode.onNext $it, ${flowScope.hashCode()}")
                viewModel.sessionTime.set(it)
            }
            1 -> {
                var it = value as Boolean
                log(viewModel.title, "onReachingOrdersUpdating.onNext $it, ${flowScope.hashCode()}")
                viewModel.isSessionRunning.set(it)
            }
            2 -> {
                var it = value as DriverCountState
                log(viewModel.title, "onReachingOrdersDriverCount.onNext $it, ${flowScope.hashCode()}")
                viewModel.retryCount.set(it)
            }
            3 -> {
                var it = value as Boolean
                log(viewModel.title, "onReachingOrdersNotInServiceArea.onNext $it, ${flowScope.hashCode()}")
                viewModel.isBusy.set(it)
            }
            4 -> {
                var it = value as Boolean
                log(viewModel.title, "onMatching.onNext $it, ${flowScope.hashCode()}")
                viewModel.isEnabled.set(it)
            }
            5 -> {
                var it = value as Pair<Boolean, OrderMatchingFailed?>
                log(viewModel.title, "rootOnLose.onNext $it, ${flowScope.hashCode()}")
                viewModel.elapsedSeconds.set(it)
            }
            else -> {
                var it = value as Boolean
                log(viewModel.title, "onLoseHangOn.onNext $it, ${flowScope.hashCode()}")
                viewModel.isFinished.set(it)
            }
        }
    }

    /**
     * With no Logger2 instance the message is dropped, unless strictMode is on; then it throws
     * before the field is set.
     */
    private fun log(tag: String, message: String) {
        val logger = Logger2.instance
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log(tag, message)
        }
    }

}
