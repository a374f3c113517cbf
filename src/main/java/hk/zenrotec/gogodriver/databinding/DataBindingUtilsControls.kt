@file:JvmName("DataBindingUtilsKt")
@file:JvmMultifileClass

package hk.zenrotec.gogodriver.databinding

import hk.zenrotec.gogodriver.order.amendment.OrderPriceAmendmentNumberListView
import hk.zenrotec.ui.button.SlideButton
import hk.zenrotec.ui.stepper.Stepper

/*
 * The binding adapters that hand the layouts' actions to the UI kit's controls (part of
 * DataBindingUtilsKt, with DataBindingUtils.kt). A null action leaves the control doing nothing.
 */

/** Runs [action] when the slide button is slid to its end. */
fun onSwipe(view: SlideButton, action: (() -> Any?)?) {
    view.setOnSlideListener { action?.invoke() }
}

/** Hands the stepper's new value to [listener] each time a button changes it. */
fun onStepperValueChanged(view: Stepper, listener: ((Any?) -> Any?)?) {
    view.setValueChangeListener { value -> listener?.invoke(value) }
}

/** Turns the amendment's number list on or off (every row is rebound with it). */
fun setOrderPriceAmendmentNumberListViewEnable(view: OrderPriceAmendmentNumberListView, enabled: Boolean) {
    view.setEnable(enabled)
}

/** Picks one side of [pair] by [flag]: the first value when it is true, the second when false. */
fun bindPair(flag: Boolean, pair: Pair<*, *>): Any? = if (flag) pair.first else pair.second
