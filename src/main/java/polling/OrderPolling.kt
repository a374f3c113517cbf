package polling

import kotlinx.coroutines.Job

/**
 * The order list's repeating refresh (OrderListViewModel.orderPolling): holds the job that runs it,
 * so the list can stop it when the driver goes offline (DispatchingCollector kind 3).
 */
class OrderPolling {
    @JvmField var job: Job? = null

    /** Cancels the running refresh, if any; a later refresh starts a new job. */
    fun stop() {
        job?.cancel()
        job = null
    }
}
