/*
 * Collects the module objects an AppComponent needs and creates it in build. Callers set any of
 * the public fields first; build then fills each unset field except applicationModule with a
 * default instance and passes all twenty-two modules to the AppComponent constructor. The builder
 * keeps state between calls: defaults written into the fields stay there, so a second build reuses
 * those same module objects. Only applicationModule has no default, and it is handed to
 * NullCheckUtils.checkInjected before anything else runs.
 */
package app.core3;

import hk.zenrotec.gogodriver.data.ChatModule;
import hk.zenrotec.gogodriver.data.DatabaseModule;
import hk.zenrotec.gogodriver.data.RegionRepositoryModule;
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepositoryModule;
import hk.zenrotec.gogodriver.data.driver.source.DriverRepositoryModule;
import hk.zenrotec.gogodriver.data.driver.source.ServerConfigRepositoryModule;
import hk.zenrotec.gogodriver.data.net.NetModule;
import hk.zenrotec.gogodriver.data.order.oaroster.RosterRepositoryModule;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepositoryModule;
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepositoryModule;

import app.auth.AuthModule;
import app.binding2.NullCheckUtils;
import app.dispatch.DispatcherFactory;
import app.io.IoModule;
import app.modules.CacheModule;
import app.modules.SchedulerModule;
import app.prefs.LruStore;
import app.prefs.SessionTokenRequester;
import app.providers.ProviderModule;
import app.sync.ServiceModule;
import app.wallet.WalletModule;

public final class AppComponent2 {
    /**
     * Must be set by the caller before build; it is the one field build never fills in.
     */
    public ApplicationModule applicationModule;
    public IoModule ioModule;
    public CacheModule cacheModule;
    public ServiceModule syncModule;
    public LruStore prefsModule;
    public NetModule netModule;
    public AuthModule authModule;
    /**
     * analyticsModule and loggingModule share the ProviderModule type; their defaults differ only
     * in the constructor argument, 8 for this one and 13 for loggingModule.
     */
    public ProviderModule analyticsModule;
    public SessionTokenRequester pushModule;
    public DispatcherFactory factoryModule;
    public DatabaseModule databaseModule;
    public RegionRepositoryModule regionRepositoryModule;
    public DriverRepositoryModule driverRepositoryModule;
    public OrderRequestRepositoryModule orderRequestRepositoryModule;
    public ServerConfigRepositoryModule serverConfigRepositoryModule;
    public TopUpRepositoryModule topUpRepositoryModule;
    public ChatModule chatModule;
    public WalletModule walletModule;
    public EpodSubmissionRepositoryModule epodSubmissionRepositoryModule;
    public SchedulerModule schedulerModule;
    public ProviderModule loggingModule;
    public RosterRepositoryModule rosterRepositoryModule;

    /**
     * Returns a new AppComponent on each call. A field that is already non-null is kept as given,
     * so a caller can supply its own module for any of them. A null field is replaced by a
     * default, and that default is written back into the builder.
     */
    public final AppComponent build() {
        Class<ApplicationModule> cls = ApplicationModule.class;
        // Checks applicationModule before the defaulting steps, so the check sees only what the
        // caller set.
        NullCheckUtils.checkInjected(cls, this.applicationModule);
        // Each block below follows the same rule: replace only when null, never overwrite a
        // caller's value. Some modules take an int constructor argument and others take none;
        // those arguments are passed as given.
        if (this.ioModule == null) {
            this.ioModule = new IoModule(12);
        }
        if (this.cacheModule == null) {
            this.cacheModule = new CacheModule(12);
        }
        if (this.syncModule == null) {
            this.syncModule = new ServiceModule(12);
        }
        if (this.prefsModule == null) {
            this.prefsModule = new LruStore(8);
        }
        if (this.netModule == null) {
            this.netModule = new NetModule();
        }
        if (this.authModule == null) {
            this.authModule = new AuthModule(3);
        }
        if (this.analyticsModule == null) {
            this.analyticsModule = new ProviderModule(8);
        }
        if (this.pushModule == null) {
            this.pushModule = new SessionTokenRequester(16);
        }
        if (this.factoryModule == null) {
            this.factoryModule = new DispatcherFactory(12);
        }
        if (this.databaseModule == null) {
            this.databaseModule = new DatabaseModule();
        }
        if (this.regionRepositoryModule == null) {
            this.regionRepositoryModule = new RegionRepositoryModule();
        }
        if (this.driverRepositoryModule == null) {
            this.driverRepositoryModule = new DriverRepositoryModule();
        }
        if (this.orderRequestRepositoryModule == null) {
            this.orderRequestRepositoryModule = new OrderRequestRepositoryModule();
        }
        if (this.serverConfigRepositoryModule == null) {
            this.serverConfigRepositoryModule = new ServerConfigRepositoryModule();
        }
        if (this.topUpRepositoryModule == null) {
            this.topUpRepositoryModule = new TopUpRepositoryModule();
        }
        if (this.chatModule == null) {
            this.chatModule = new ChatModule();
        }
        if (this.walletModule == null) {
            this.walletModule = new WalletModule(12);
        }
        if (this.epodSubmissionRepositoryModule == null) {
            this.epodSubmissionRepositoryModule = new EpodSubmissionRepositoryModule();
        }
        if (this.schedulerModule == null) {
            this.schedulerModule = new SchedulerModule(12);
        }
        if (this.loggingModule == null) {
            this.loggingModule = new ProviderModule(13);
        }
        if (this.rosterRepositoryModule == null) {
            this.rosterRepositoryModule = new RosterRepositoryModule();
        }
        // Argument order must match the AppComponent constructor parameter by parameter. The two
        // ProviderModule values share a type, so swapping them here would still compile but would
        // hand each slot the other module.
        return new AppComponent(this.applicationModule, this.ioModule, this.cacheModule, this.syncModule, this.prefsModule, this.netModule, this.authModule, this.analyticsModule, this.pushModule, this.factoryModule, this.databaseModule, this.regionRepositoryModule, this.driverRepositoryModule, this.orderRequestRepositoryModule, this.serverConfigRepositoryModule, this.topUpRepositoryModule, this.chatModule, this.walletModule, this.epodSubmissionRepositoryModule, this.schedulerModule, this.loggingModule, this.rosterRepositoryModule);
    }
}
