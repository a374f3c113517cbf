/*
 * Wraps the four roster calls of ZenroTecInterface2 so each runs in the context of the injected
 * ioScope. Any exception is sent to the crash reporter and then rethrown unchanged. Callers see
 * the same failure the API raised. Results pass through as received, with no caching or mapping.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import analytics.crash.CrashReporter
import hk.zenrotec.gogodriver.data.net.CancelRosterBody
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.net.RegisterRosterBody
import hk.zenrotec.gogodriver.data.net.UpdateRosterBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RosterRepository(
    private val api: ZenroTecInterface2,
    private val crashReporter: CrashReporter,
    private val ioScope: CoroutineScope
) {

    /**
     * Because withContext uses ioScope's whole context, this call also runs under that scope's
     * Job, so cancelling ioScope cancels it.
     */
    suspend fun getRoster(): RosterResponse.RosterOverviewResponse = withContext(ioScope.coroutineContext) {
        try {
            api.getRoster()
        } catch (e: Exception) {
            // Catching Exception also catches CancellationException, so cancellations are recorded
            // before being rethrown.
            crashReporter.recordException(e)
            throw e
        }
    }

    suspend fun registerRoster(body: RegisterRosterBody): RosterRegisterResponse.RegisterRosterResponse = withContext(ioScope.coroutineContext) {
        try {
            api.registerRoster(body)
        } catch (e: Exception) {
            crashReporter.recordException(e)
            throw e
        }
    }

    suspend fun updateRoster(body: UpdateRosterBody): RosterUpdateResponse.UpdateRosterResponse = withContext(ioScope.coroutineContext) {
        try {
            api.updateRoster(body)
        } catch (e: Exception) {
            crashReporter.recordException(e)
            throw e
        }
    }

    suspend fun cancelRoster(body: CancelRosterBody): RosterCancelResponse.CancelRosterResponse = withContext(ioScope.coroutineContext) {
        try {
            api.cancelRoster(body)
        } catch (e: Exception) {
            crashReporter.recordException(e)
            throw e
        }
    }
}
