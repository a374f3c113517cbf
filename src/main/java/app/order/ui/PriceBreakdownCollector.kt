/*
 * Routes fare-break events from the price breakdown fragment to the order screen. Each event is a
 * triple of the kind, the amended order and the chosen fare break. Entering a price starts a
 * number-list amendment, entering a tip starts a tip amendment, and input details opens the
 * details input screen.
 */
package app.order.ui

import app.order.ui.FareBreakPossibility.ENTER_PRICE
import app.order.ui.FareBreakPossibility.ENTER_TIP
import app.order.ui.FareBreakPossibility.INPUT_DETAILS
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderDetailsActivity.Companion as ResultCode
import hk.zenrotec.gogodriver.order.delivery.price.OrderPriceBreakdownUnifiedFragment

internal suspend fun collectPriceBreakdown(
    fragment: OrderPriceBreakdownUnifiedFragment,
    activity: OrderDetailsActivity
) {
  fragment.fareBreakEvents.collect {
    val fareBreakPossibility = it.first
    val amendedOrder = it.second
    val selectedFareBreak = it.third

    when (fareBreakPossibility) {
      ENTER_PRICE -> {
        // The chosen fare break's position becomes the type index; the other branches pass only
        // the order.
        activity.startNumberListAmendment(
            order = amendedOrder,
            typeIndex = selectedFareBreak.position,
            flag = ResultCode.DEFAULT_FLAG)
      }
      ENTER_TIP -> {
        activity.startTipAmendment(amendedOrder)
      }
      INPUT_DETAILS -> {
        activity.startDetailsInputActivity(amendedOrder)
      }
    }
  }
}
