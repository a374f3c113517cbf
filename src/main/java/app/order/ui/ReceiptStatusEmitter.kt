/*
 * Emits 4 to the unclaim events when the order needs a receipt and receipts are enabled in
 * settings, else 1.
 */
package app.order.ui

import hk.zenrotec.gogodriver.data.order.CompleteOrder

internal suspend fun emitReceiptStatus(
    order: CompleteOrder,
    owner: OrderViewModel2
) {
  // A null needReceipt counts as not needed.
  if (order.extraRequirements.needReceipt == true && owner.settings.isReceiptEnabled()) {
    owner.unclaimEvents.emit(4)
  } else {
    owner.unclaimEvents.emit(1)
  }
}
