/*
 * Dismisses the chat room job, marks a signature as needed and emits a confirm event, then clears
 * the chat view model's saved counts and cancels its pending job.
 */
package app.order.ui

import hk.zenrotec.gogodriver.order.OrderDetailsActivity

internal class DismissDialogJob(private val activity: OrderDetailsActivity) {
    suspend fun run() = with(activity) {
        chatRoomJob?.dismiss()
        activeOrderStatusViewModel.isSignatureNeeded.set(true)

        activeOrderStatusViewModel.confirmEvents.emit(Unit)

        // Clear the saved state and cancel any pending work.
        chatViewModel.value.apply {
            savedCounts = null
            pendingJob?.cancel()
            pendingJob = null
        }
    }
}
