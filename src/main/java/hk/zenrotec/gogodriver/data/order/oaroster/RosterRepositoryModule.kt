/*
 * Builds a RosterRepository from the given API, crash reporter and scope. Each call returns a new
 * instance, and the module keeps no state.
 */
package hk.zenrotec.gogodriver.data.order.oaroster

import analytics.crash.CrashReporter
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import kotlinx.coroutines.CoroutineScope

class RosterRepositoryModule {

    fun provideRosterRepository(
        api: ZenroTecInterface2,
        crashReporter: CrashReporter,
        ioScope: CoroutineScope
    ): RosterRepository {
        return RosterRepository(
            api = api,
            crashReporter = crashReporter,
            ioScope = ioScope
        )
    }
}
