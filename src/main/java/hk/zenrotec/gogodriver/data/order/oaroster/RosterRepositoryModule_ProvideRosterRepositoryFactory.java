/*
 * Dagger provider that obtains a RosterRepository through
 * RosterRepositoryModule.provideRosterRepository instead of the constructor. get() pulls the API
 * interface, the crash reporter and the coroutine scope from three providers in that order. It
 * then hands them to the static provideRosterRepository, which calls the module and rejects a null
 * result.
 */
package hk.zenrotec.gogodriver.data.order.oaroster;

import analytics.crash.CrashReporter;

import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;

import dagger.internal.Preconditions;

public final class RosterRepositoryModule_ProvideRosterRepositoryFactory implements dagger.internal.Provider {
    private final dagger.internal.Provider apiProvider;
    private final dagger.internal.Provider crashReporterProvider;
    private final dagger.internal.Provider ioScopeProvider;
    private final RosterRepositoryModule module;

    public RosterRepositoryModule_ProvideRosterRepositoryFactory(RosterRepositoryModule rosterRepositoryModule, dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        this.module = rosterRepositoryModule;
        this.apiProvider = provider;
        this.crashReporterProvider = provider2;
        this.ioScopeProvider = provider3;
    }

    @Override
    public RosterRepository get() {
        // Nothing is cached here; every get() call reaches the module method again.
        return provideRosterRepository(this.module, (ZenroTecInterface2) this.apiProvider.get(), (CrashReporter) this.crashReporterProvider.get(), (kotlinx.coroutines.CoroutineScope) this.ioScopeProvider.get());
    }

    public static RosterRepositoryModule_ProvideRosterRepositoryFactory create(RosterRepositoryModule rosterRepositoryModule, dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3) {
        return new RosterRepositoryModule_ProvideRosterRepositoryFactory(rosterRepositoryModule, provider, provider2, provider3);
    }

    public static RosterRepository provideRosterRepository(RosterRepositoryModule rosterRepositoryModule, ZenroTecInterface2 ggvi, CrashReporter crashReporter, kotlinx.coroutines.CoroutineScope ioScope) {
        RosterRepository repository = rosterRepositoryModule.provideRosterRepository(ggvi, crashReporter, ioScope);
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so get() never hands out null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
