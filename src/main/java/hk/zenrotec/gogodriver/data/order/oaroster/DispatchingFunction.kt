package hk.zenrotec.gogodriver.data.order.oaroster

import analytics.IntercomConnector
import analytics.IntercomMessenger

import android.content.Context

import androidx.compose.runtime.MutableState

import app.binding.MarkLoadedCoroutine
import app.binding.OrderItemViewModel as OrderBindingViewModel
import app.binding.OrderItemViewModel as PickBookingOrderViewModel
import app.binding.loadingStateCollector

import hk.zenrotec.gogodriver.data.driver.source.CurrentDriver
import hk.zenrotec.gogodriver.landing.LandingActivity

import kotlinx.coroutines.launch

import app.order.item.OrderRequestItemViewModel as OrderItemViewModel

import app.util4.requestLocationSettings

/** The shift picker's choice: [shift] becomes the value of the sheet's selected-shift state. */
private fun selectShiftType(shift: RosterUtils.ShiftType, selected: MutableState<RosterUtils.ShiftType?>) {
    selected.value = shift
}

/**
 * Sends the signed-in driver's profile to Intercom through the connector; with no driver signed in
 * there is nothing to send.
 */
@Suppress("UNUSED_PARAMETER")
private fun sendDriverInfoToIntercom(connector: IntercomMessenger, context: Context) {
    CurrentDriver.driver?.let { (connector as IntercomConnector).identifyUser(it) }
}

/** Runs one of several stored calls, chosen by [id], on the two captured values. */
class DispatchingFunction(
    val id: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    /**
     * The casts are not checked against id. A first or second of the wrong type for the chosen
     * branch throws ClassCastException only when invoke runs, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0, 1, 27 and 28 are the app's; any other id has no branch. Each branch returns
        // the called function's result, except 27 and 28, which return Unit.
        return when (id) {
            0 -> selectShiftType(first as RosterUtils.ShiftType, second as MutableState<RosterUtils.ShiftType?>)
            1 -> sendDriverInfoToIntercom(first as IntercomMessenger, second as Context)
            27 -> {
                val activity = first as LandingActivity
                val callback = second as Function0<Unit>
                // The callback runs as soon as the settings request is sent and does not wait for
                // the user's answer.
                activity.requestLocationSettings(activity.locationUtil, 1222)
                callback.invoke()
                Unit
            }
            28 -> {
                val activity = first as LandingActivity
                val item = second as OrderItemViewModel?
                // Makes sure the lazily created view model exists before the item is handled
                activity.driverOrdersViewModel
                // A null item, or one of any other type, matches no branch, so only the view model
                // access above takes effect.
                when (item) {
                    is OrderBindingViewModel -> {
                        // The work runs in the item's own coroutine scope, so it is cancelled with
                        // that scope.
                        item.scope.launch { MarkLoadedCoroutine(item)() }
                    }
                    is PickBookingOrderViewModel -> {
                        item.scope.launch { loadingStateCollector(item) }
                    }
                }
                Unit
            }
            else -> throw IllegalArgumentException("DispatchingFunction has no kind $id")
        }
    }
}
