package hk.zenrotec.gogodriver.data.order.oaroster;

import analytics.crash.CrashReporter;

import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;

public final class RosterRepository_Factory implements Qd.d_2 {
    private final Qd.d_2 apiProvider;
    private final Qd.d_2 crashReporterProvider;
    private final Qd.d_2 ioScopeProvider;

    /**
     * The providers must come as api, crash reporter, then io scope to match the casts in get().
     */
    public RosterRepository_Factory(Qd.d_2 provider, Qd.d_2 provider2, Qd.d_2 provider3) {
        this.apiProvider = provider;
        this.crashReporterProvider = provider2;
        this.ioScopeProvider = provider3;
    }

    /**
     * Builds a new RosterRepository on every call without going through RosterRepositoryModule.
     */
    @Override
    public RosterRepository get() {
        return newInstance((ZenroTecInterface2) this.apiProvider.get(), (CrashReporter) this.crashReporterProvider.get(), (fj.z_2) this.ioScopeProvider.get());
    }

    public static RosterRepository_Factory create(Qd.d_2 provider, Qd.d_2 provider2, Qd.d_2 provider3) {
        return new RosterRepository_Factory(provider, provider2, provider3);
    }

    public static RosterRepository newInstance(ZenroTecInterface2 ggvi, CrashReporter crashReporter, fj.z_2 ioScope) {
        return new RosterRepository(ggvi, crashReporter, ioScope);
    }
}
