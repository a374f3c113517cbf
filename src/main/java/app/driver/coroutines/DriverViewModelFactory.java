/*
 * Injection provider that assembles a DrivingModeViewModel from ten other providers. The
 * constructor only stores them. get() pulls one object from each, casts it to the type the view
 * model needs, and passes them all to a new view model.
 */
package app.driver.coroutines;

import hk.zenrotec.gogodriver.data.RegionRepository2;
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;

import javax.inject.Provider;
import app.dialog2.ChatErrorHandler;
import app.settings.AppConfig;
import app.util4.DoNotShowUntil;
import analytics.OrderAnalyticsTracker;
import analytics.crash.CrashReporter;
import driver.pusher.PusherConnector;
import featureflag.FeatureFlagManager;

public final class DriverViewModelFactory implements Provider {
    public final Provider driverRepository;
    public final Provider orderRequestRepository;
    public final Provider regionRepository;
    /**
     * get() casts what these providers yield as follows: settingsSource to FeatureFlagManager,
     * analyticsSource to CrashReporter, orderSource to ChatErrorHandler, locationSource to
     * PusherConnector, permissionSource to OrderAnalyticsTracker, serverConfigSource to AppConfig
     * and tokenSource to DoNotShowUntil.
     */
    public final Provider settingsSource;
    public final Provider analyticsSource;
    public final Provider orderSource;
    public final Provider locationSource;
    public final Provider permissionSource;
    public final Provider serverConfigSource;
    public final Provider tokenSource;

    public DriverViewModelFactory(Provider driverRepository, Provider orderRequestRepository,
            Provider regionRepository, Provider settingsSource, Provider analyticsSource,
            Provider orderSource, Provider locationSource, Provider permissionSource,
            Provider serverConfigSource, Provider tokenSource) {
        this.driverRepository = driverRepository;
        this.orderRequestRepository = orderRequestRepository;
        this.regionRepository = regionRepository;
        this.settingsSource = settingsSource;
        this.analyticsSource = analyticsSource;
        this.orderSource = orderSource;
        this.locationSource = locationSource;
        this.permissionSource = permissionSource;
        this.serverConfigSource = serverConfigSource;
        this.tokenSource = tokenSource;
    }

    @Override
    public final Object get() {
        // Each cast throws ClassCastException if its provider yields an object of another type,
        // before any view model is built.
        DriverRepository2 driverRepository = (DriverRepository2) this.driverRepository.get();
        OrderRequestRepository2 orderRequestRepository2 = (OrderRequestRepository2) orderRequestRepository.get();
        RegionRepository2 regionRepository2 = (RegionRepository2) regionRepository.get();
        FeatureFlagManager featureFlagManager = (FeatureFlagManager) settingsSource.get();
        CrashReporter crashReporter = (CrashReporter) analyticsSource.get();
        ChatErrorHandler chatErrorHandler = (ChatErrorHandler) orderSource.get();
        PusherConnector pusherConnector = (PusherConnector) locationSource.get();
        OrderAnalyticsTracker orderAnalyticsTracker = (OrderAnalyticsTracker) permissionSource.get();
        AppConfig appConfig = (AppConfig) serverConfigSource.get();
        // The view model takes these in its own order, not the field order: the PusherConnector
        // goes fourth, ahead of the CrashReporter, and the FeatureFlagManager goes ninth.
        DoNotShowUntil doNotShowUntil = (DoNotShowUntil) tokenSource.get();
        // Builds a new view model on every call. Each provider is asked once, in the factory's
        // argument order.
        return new DrivingModeViewModel(driverRepository, orderRequestRepository2, regionRepository2, pusherConnector, crashReporter, chatErrorHandler, orderAnalyticsTracker, appConfig, featureFlagManager, doNotShowUntil);
    }
}
