/*
 * Stores the item's order as selected in the repository, then emits a click message with that
 * order and the item's position, so listeners see the selection already made.
 */
package app.order.history

class ItemClickCoroutine(private val owner: InProgressDeliveryOrderItemViewModel) {
    suspend operator fun invoke() {
        owner.deliveryOrderRepository.selectOrder(owner.order5)
        owner.itemClicked.emit(ItemClickMessage(owner.order5, owner.position))
    }
}
