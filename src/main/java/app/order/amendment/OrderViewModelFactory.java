/*
 * Provider that builds one of two view models from seven injected providers, chosen by a kind
 * number fixed at construction. Each get call asks every provider for a value exactly once and
 * returns a brand-new view model, so callers get no caching from this class. The meaning of each
 * provider slot depends on kind, so the providers must be supplied in the order the chosen
 * constructor expects.
 */
package app.order.amendment;

import analytics.OrderAnalyticsTracker;
import javax.inject.Provider;
import app.dialog2.ChatErrorHandler;
import app.driver.ui.DriverSettingsViewModel;
import app.settings.AppConfig;
import app.settings.ConfigManager;
import app.settings.LanguageManager;
import featureflag.FeatureFlagManager;

import hk.zenrotec.gogodriver.data.RegionRepository2;
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.net.SchedulerProvider;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;

public final class OrderViewModelFactory implements Provider {

    /**
     * 0 selects OrderAmendmentViewModel; any other value, negatives included, selects
     * DriverSettingsViewModel.
     */
    public final int kind;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final Provider fifth;
    public final Provider sixth;
    public final Provider seventh;

    public OrderViewModelFactory(Provider first, Provider second, Provider third, Provider fourth, Provider fifth, Provider sixth, Provider seventh, int kind) {
        this.kind = kind;

        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Providers are read first to seventh, matching the constructor's parameter order;
                // a provider yielding the wrong type fails here with a ClassCastException.
                return new OrderAmendmentViewModel(
                        (AppConfig) this.first.get(),
                        (ConfigManager) this.second.get(),
                        (OrderRequestRepository2) this.third.get(),
                        (ServerConfigConnector2) this.fourth.get(),
                        (ChatErrorHandler) this.fifth.get(),
                        (OrderAnalyticsTracker) this.sixth.get(),
                        (FeatureFlagManager) this.seventh.get()
                );
            }
            default: {
                // The same slots are reused with other types: for example the second provider must
                // now yield a DriverRepository2 rather than a ConfigManager.
                return new DriverSettingsViewModel(
                        (AppConfig) this.first.get(),
                        (DriverRepository2) this.second.get(),
                        (SchedulerProvider) this.third.get(),
                        (RegionRepository2) this.fourth.get(),
                        (FeatureFlagManager) this.fifth.get(),
                        (LanguageManager) this.sixth.get(),
                        (OrderAnalyticsTracker) this.seventh.get()
                );
            }
        }
    }
}
