/*
 * Emits the held SegmentViewHolder into the fragment's refreshChannel; value must be non-null by
 * then, or the !! throws NullPointerException.
 */
package app.delivery.orders

import app.segment.SegmentViewHolder
import hk.zenrotec.gogodriver.landing.order.delivery.order.DeliveryPickOrderFragment

internal class PickOrderRefreshEmitter(
    val fragment: DeliveryPickOrderFragment,
    val value: SegmentViewHolder?
) {
    suspend fun start() {
        val emit = fragment.refreshChannel
        emit.emit(value!!)
    }
}
