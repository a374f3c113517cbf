/*
 * Releases an order back to the pending status with an optional reason, then emits and caches the
 * order the server returns; exceptions go to handleConflictError.
 */
package hk.zenrotec.gogodriver.data.order.source

import hk.zenrotec.gogodriver.data.net.OrderReleaseBody
import hk.zenrotec.gogodriver.data.order.CompleteOrder

internal suspend fun OrderRequestRepository2.releaseOrder(
    uuid: String,
    reason: String?,
    otherReason: String?,
): CompleteOrder {
    return try {
        // A null reason also sends a null reasonType, and otherReason is passed through unchanged
        // whatever the reason is.
        api.releaseOrder(
            uuid,
            OrderReleaseBody(
                status = "PENDING".lowercase(),
                // "other" is sent as no reason; the free text goes in otherReason
                reasonType = when (reason) {
                    "other" -> null
                    else -> reason
                },
                otherReason = otherReason,
            ),
        ).apply {
            selectedOrderFlowSource.emit(this)
            saveToDatabase(listOf(this))
        }
    } catch (e: Exception) {
        handleConflictError(e)
    }
}
