package base

import hk.zenrotec.gogodriver.BaseActivity
import io.reactivex.functions.Consumer

/**
 * Receives the push events of the driver runtime while [activity] is resumed (kind 0) and signals
 * them on the activity's eventFlow, which keeps at most one pending signal.
 */
class PusherAction(val activity: BaseActivity, val kind: Int) : Consumer<Any> {
    override fun accept(event: Any) {
        activity.eventFlow.tryEmit(Unit)
    }
}
