/*
 * Builds one of five view models on each get call, chosen by the int given to the constructor,
 * from five injected providers. The same five provider fields feed every case, but what each must
 * supply differs by case: id gives a repository or a Context, and the others give config,
 * schedulers, error handling, flags or analytics. Within each case the providers are read in field
 * order, and the results are then passed in the target constructor's own parameter order.
 */
package app.driver;

import javax.inject.Provider;

import app.order.ui.DriverOrderViewModel;

import app.viewmodel.DriverViewModel;

import app.wallet.withdraw.WithdrawCashCoinsViewModel;

import app.settings.AppConfig;
import app.settings.LanguageManager;

import app.dashboard.EarningsViewModel;

import app.dialog2.ChatErrorHandler;

import analytics.OrderAnalyticsTracker;

import featureflag.FeatureFlagManager;

import android.content.Context;

import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.net.SchedulerProvider;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2;

public final class DriverViewModelFactory implements Provider {
    public final Provider container;
    public final Provider delegate;
    public final Provider id;
    public final Provider serviceId;
    /**
     * Selects the case in get; 0 to 3 pick one model each, and any other value builds
     * EarningsViewModel.
     */
    public final int signHandler;
    public final Provider verifier;

    /**
     * Maps provider to id, provider2 to container, provider3 to delegate, provider4 to serviceId
     * and provider5 to verifier, independent of the field declaration order.
     */
    public DriverViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
        this.signHandler = i;
        this.id = provider;
        this.container = provider2;
        this.delegate = provider3;
        this.serviceId = provider4;
        this.verifier = provider5;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.signHandler) {
            case 0:
                // Each cast must match how the provider was wired for this case; a provider of the
                // wrong type fails with ClassCastException when get is called, not at
                // construction.
                TopUpRepository2 topUpRepository2 = (TopUpRepository2) this.id.get();
                AppConfig appConfig = (AppConfig) this.container.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) this.delegate.get();
                ChatErrorHandler chatErrorHandler = (ChatErrorHandler) this.serviceId.get();
                FeatureFlagManager featureFlagManager = (FeatureFlagManager) this.verifier.get();
                return new TransactionHistoryViewModel(topUpRepository2, appConfig, schedulerProvider, chatErrorHandler, featureFlagManager);
            case 1:
                DriverRepository2 driverRepository2 = (DriverRepository2) this.id.get();
                SchedulerProvider schedulerProvider2 = (SchedulerProvider) this.container.get();
                ChatErrorHandler chatErrorHandler2 = (ChatErrorHandler) this.delegate.get();
                FeatureFlagManager featureFlagManager2 = (FeatureFlagManager) this.serviceId.get();
                AppConfig appConfig2 = (AppConfig) this.verifier.get();
                // Unlike case 0, the flag manager read from serviceId and the config read from
                // verifier go first, and the repository third.
                return new WithdrawCashCoinsViewModel(featureFlagManager2, appConfig2, driverRepository2, schedulerProvider2, chatErrorHandler2);
            case 2:
                DriverRepository2 driverRepository22 = (DriverRepository2) this.id.get();
                AppConfig appConfig3 = (AppConfig) this.container.get();
                SchedulerProvider schedulerProvider3 = (SchedulerProvider) this.delegate.get();
                ChatErrorHandler chatErrorHandler3 = (ChatErrorHandler) this.serviceId.get();
                FeatureFlagManager featureFlagManager3 = (FeatureFlagManager) this.verifier.get();
                // Same argument order as case 1, but here config comes from container and flags
                // from verifier.
                return new DriverViewModel(featureFlagManager3, appConfig3, driverRepository22, schedulerProvider3, chatErrorHandler3);
            case 3:
                DriverRepository2 driverRepository23 = (DriverRepository2) this.id.get();
                OrderRequestRepository2 orderRequestRepository2 = (OrderRequestRepository2) this.container.get();
                SchedulerProvider schedulerProvider4 = (SchedulerProvider) this.delegate.get();
                ChatErrorHandler chatErrorHandler4 = (ChatErrorHandler) this.serviceId.get();
                OrderAnalyticsTracker orderAnalyticsTracker = (OrderAnalyticsTracker) this.verifier.get();
                return new DriverOrderViewModel(driverRepository23, orderRequestRepository2, schedulerProvider4, chatErrorHandler4, orderAnalyticsTracker);
            default:
                // Here id must supply a Context rather than a repository, and delegate a
                // LanguageManager.
                Context context = (Context) this.id.get();
                AppConfig appConfig4 = (AppConfig) this.container.get();
                LanguageManager languageManager = (LanguageManager) this.delegate.get();
                DriverRepository2 driverRepository24 = (DriverRepository2) this.serviceId.get();
                ChatErrorHandler chatErrorHandler5 = (ChatErrorHandler) this.verifier.get();
                return new EarningsViewModel(context, appConfig4, languageManager, driverRepository24, chatErrorHandler5);
        }
    }
}
