package autofill

import androidx.activity.OnBackPressedCallback
import java.util.IdentityHashMap
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity

/**
 * DeliveryOrderDetailsActivity's back-press handler (its `backPressHandler`; [kind] 1 is the only
 * kind built). The screens shown over the order details register a callback while their view
 * lives: an [OnBackPressedCallback], or a handler function whose result `false` means "not
 * handled" (ForwardingCallback returns true after popping its screen). A back press goes to the
 * latest registered enabled callback; with none, or when that callback hands the press back to
 * the activity while it runs, the activity finishes.
 */
class BackPressHandler(private val kind: Int) {

    private val callbacks = ArrayList<OnBackPressedCallback>()

    /** The callbacks made for handler functions, so that [removeCallback] finds them again. */
    private val handlerCallbacks = IdentityHashMap<() -> Any, OnBackPressedCallback>()

    /** True while a callback runs; a press that comes back to the activity meanwhile closes it. */
    private var dispatching = false

    /** Set by a handler function's callback when it did not handle the press. */
    private var passedOn = false

    fun addCallback(callback: OnBackPressedCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: OnBackPressedCallback) {
        callbacks.remove(callback)
    }

    fun addCallback(handler: () -> Any) {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (handler() == false) passedOn = true
            }
        }
        handlerCallbacks[handler] = callback
        addCallback(callback)
    }

    fun removeCallback(handler: () -> Any) {
        handlerCallbacks.remove(handler)?.let { removeCallback(it) }
    }

    fun handleBackPress(activity: DeliveryOrderDetailsActivity) {
        if (dispatching) {
            activity.finish()
            return
        }
        dispatching = true
        try {
            for (callback in callbacks.reversed()) {
                if (!callback.isEnabled) continue
                passedOn = false
                callback.handleOnBackPressed()
                if (!passedOn) return
            }
            activity.finish()
        } finally {
            dispatching = false
        }
    }

    /** The toolbar's back click (DeliveryOrderClickListener): handled as a back press. */
    fun handle(activity: DeliveryOrderDetailsActivity) {
        handleBackPress(activity)
    }
}
