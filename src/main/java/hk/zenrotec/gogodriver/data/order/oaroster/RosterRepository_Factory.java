/*
 * Dagger provider that constructs a RosterRepository directly. Its three arguments, the API
 * interface, the crash reporter and the coroutine scope, come from three wrapped providers.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import analytics.crash.CrashReporter;

import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;

public final class RosterRepository_Factory implements dagger.internal.Provider {
    private final dagger.internal.Provider apiProvider;
    private final dagger.internal.Provider crashReporterProvider;
    private final dagger.internal.Provider ioScopeProvider;

    public RosterRepository_Factory(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        this.apiProvider = provider;
        this.crashReporterProvider = provider2;
        this.ioScopeProvider = provider3;
    }

    @Override
    public RosterRepository get() {
        // Each call pulls fresh values from the three providers and builds a new RosterRepository;
        // nothing is cached here.
        return newInstance((ZenroTecInterface2) this.apiProvider.get(), (CrashReporter) this.crashReporterProvider.get(), (kotlinx.coroutines.CoroutineScope) this.ioScopeProvider.get());
    }

    public static RosterRepository_Factory create(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        return new RosterRepository_Factory(provider, provider2, provider3);
    }

    /**
     * Unlike the module route, no null check is needed, because a constructor cannot return null.
     */
    public static RosterRepository newInstance(ZenroTecInterface2 ggvi, CrashReporter crashReporter, kotlinx.coroutines.CoroutineScope ioScope) {
        return new RosterRepository(ggvi, crashReporter, ioScope);
    }
}
