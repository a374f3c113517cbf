/*
 * Runs once a LocationWorker is handed in; kind 0 clears isStartingWorker so a later start can
 * claim it, and any other kind pushes true onto the matching worker event stream.
 */
package app.core3

import hk.zenrotec.gogodriver.location.BackgroundLocationWorker
import hk.zenrotec.gogodriver.location.ForegroundLocationWorker
import hk.zenrotec.gogodriver.location.LocationWorker
import location.LocationWorkerState

internal class LocationWorkerCallback(
    private val state: LocationWorkerState,
    private val kind: Int
) : (LocationWorker) -> Unit {

    override fun invoke(worker: LocationWorker) {
        when (kind) {
            0 -> state.isStartingWorker.set(false)
            else -> {
                // A worker of neither subtype is ignored.
                if (worker is ForegroundLocationWorker) {
                    state.foregroundWorkerEvents.onNext(true)
                } else if (worker is BackgroundLocationWorker) {
                    state.backgroundWorkerEvents.onNext(true)
                }
            }
        }
    }
}
