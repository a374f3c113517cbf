/*
 * Builds one of five object types from six injected providers and serves as a javax.inject
 * Provider, with the type chosen by the index fixed at construction. Each get call draws a value
 * from all six providers in slot order, casts each value and passes them to the chosen
 * constructor. Every get therefore returns a new instance, while its dependencies are whatever the
 * providers return. What each slot means depends on index, so the caller must give providers in
 * the order the chosen constructor expects. A mismatch only shows up as a ClassCastException at
 * get.
 */
package app.order.ui;

import android.content.Context;

import javax.inject.Provider;
import app.dialog2.ChatErrorHandler;
import app.landing.NetworkStateDetector;
import app.order.item.DriverHomeViewModel;
import app.settings.AppConfig;
import app.settings.LanguageManager;
import analytics.OneTimeInitializer;
import analytics.OrderAnalyticsTracker;
import epod.EpodSubmitViewModel;
import featureflag.FeatureFlagManager;
import network.NetworkStateRepository;
import earnings.EarningV2ViewModel;
import okhttp3.OkHttpClient;
import kotlinx.coroutines.CoroutineScope;

import hk.zenrotec.gogodriver.data.RegionRepository2;
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepository;
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.net.SchedulerProvider;
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

public final class ServiceFactory implements Provider {
    /**
     * 0 builds a RegionSearchViewModel, 1 a OneTimeInitializer, 2 an EarningV2ViewModel, 3 a
     * DriverHomeViewModel, and any other value an EpodSubmitViewModel.
     */
    public final int index;
    public final Provider fifthProvider;
    public final Provider fourthProvider;
    public final Provider sixthProvider;
    public final Provider thirdProvider;
    public final Provider firstProvider, secondProvider;

    /**
     * The index is the last argument, and the providers are stored as given and not called until
     * get.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, int i) {
        this.index = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
    }

    public final Object get() {
        switch (this.index) {
            case 0:
                // Slots here: scheduler, region repository, driver repository, feature flags,
                // error handler, context.
                return new RegionSearchViewModel((SchedulerProvider) this.firstProvider.get(), (RegionRepository2) this.secondProvider.get(), (DriverRepository2) this.thirdProvider.get(), (FeatureFlagManager) this.fourthProvider.get(), (ChatErrorHandler) this.fifthProvider.get(), (Context) this.sixthProvider.get());
            case 1:
                return new OneTimeInitializer((AppConfig) this.firstProvider.get(), (OkHttpClient) this.secondProvider.get(), (DriverRepository2) this.thirdProvider.get(), (FeatureFlagManager) this.fourthProvider.get(), (ChatErrorHandler) this.fifthProvider.get(), (CoroutineScope) this.sixthProvider.get());
            case 2:
                // The driver repository moves to the first slot here, so a provider set built for
                // index 0 would fail its casts at this index.
                return new EarningV2ViewModel((DriverRepository2) this.firstProvider.get(), (AppConfig) this.secondProvider.get(), (ChatErrorHandler) this.thirdProvider.get(), (LanguageManager) this.fourthProvider.get(), (Context) this.fifthProvider.get(), (OrderAnalyticsTracker) this.sixthProvider.get());
            case 3:
                return new DriverHomeViewModel((DriverRepository2) this.firstProvider.get(), (SchedulerProvider) this.secondProvider.get(), (ServerConfigConnector2) this.thirdProvider.get(), (AppConfig) this.fourthProvider.get(), (NetworkStateRepository) this.fifthProvider.get(), (OrderAnalyticsTracker) this.sixthProvider.get());
            default:
                // Every index outside 0 to 3, negatives included, lands here.
                return new EpodSubmitViewModel((EpodSubmissionRepository) this.firstProvider.get(), (NetworkStateDetector) this.secondProvider.get(), (DeliveryOrderRepository) this.thirdProvider.get(), (OrderRequestRepository2) this.fourthProvider.get(), (ChatErrorHandler) this.fifthProvider.get(), (OrderAnalyticsTracker) this.sixthProvider.get());
        }
    }
}
