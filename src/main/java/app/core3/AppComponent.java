/*
 * Builds and holds the app's shared objects: the HTTP stack and API clients, the repositories, the
 * push, chat, analytics and crash-reporting connectors, two coroutine scopes and the view-model
 * factory the screens use. The constructor only wires providers. Nothing is built until a getter
 * or another provider first calls get(). Each object a memoized provider builds is then kept, so
 * every later request receives that same instance. A request pulls in its dependencies depth
 * first: the driver repository, for example, first builds the database helper, the API client with
 * its OkHttp client, and the region repository. Many getters under other names return those same
 * objects, and inject copies six of them into the application.
 */
package app.core3;

import analytics.ChatInterfaceConnector;
import analytics.IntercomConnector;
import analytics.IntercomMessenger;
import analytics.OneTimeInitializer;
import analytics.OrderAnalyticsTracker;
import analytics.crash.CrashReporter;
import android.content.Context;
import android.location.Geocoder;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import app.dialog2.ChatErrorHandler;
import app.driver2.DriverRuntime;
import app.filter.ServiceModule;
import app.landing.NetworkStateDetector;
import app.locale.LocaleManager;
import app.order.ui.FilterOptionPersister2;
import app.location.LocationUtil;
import app.settings.AppConfig;
import app.settings.AppLocale;
import app.settings.FontSizes;
import app.settings.HongKongConfig;
import app.settings.LanguageManager;
import app.util4.DeviceStateChecker;
import app.util4.TextLoaderKt;
import app.wallet.WalletViewModelFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.squareup.moshi.Moshi;
import contentpage.ContentfulConnector;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import driver.pusher.PusherConnector;
import featureflag.FeatureFlagManager;
import hk.zenrotec.gogodriver.ZenroTecDriverApplication;
import hk.zenrotec.gogodriver.data.DatabaseModule;
import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.RegionRepository2;
import hk.zenrotec.gogodriver.data.RegionRepositoryModule;
import hk.zenrotec.gogodriver.data.delivery.DeliveryRegionsRepository;
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepository;
import hk.zenrotec.gogodriver.data.delivery.EpodSubmissionRepositoryModule;
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.net.AuthInterceptor;
import hk.zenrotec.gogodriver.data.net.NetModule;
import hk.zenrotec.gogodriver.data.net.SchedulerProvider;
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2;
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository;
import hk.zenrotec.gogodriver.data.order.source.DeliveryOrderRepository_Factory;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepository2;
import hk.zenrotec.gogodriver.data.order.source.OrderRequestRepositoryModule;
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepository2;
import hk.zenrotec.gogodriver.data.topup.source.TopUpRepositoryModule;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;
import id.zelory.compressor.Compressor;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.OkHttpClient;
import performance.trace.PerformanceManager;
import performance.monitor.PerformanceMonitor;
import orderdetails.OrderActionsViewModel;
import orderdetails.OrderProgressViewModel;
import navigation.NavigationViewModel;
import login.DriverModule;
import login.LoginViewModel;
import priceamendment.AmendmentListViewModel;
import landing.wallet.topup.TopUpSelectionViewModel;
import analytics.AnalyticsTracker;
import app.confirmdelivery.ConfirmDeliveryViewModel;
import app.contractorder.ContractedOrderViewModel;
import app.core.OrderFlowFactory;
import app.dashboard.DashboardStateHolder;
import app.dashboard.DashboardSummaryViewModel;
import app.dashboard.OrderStatisticsViewModel;
import app.delivery.DeliveryFilterViewModel;
import app.delivery.DeliveryOrderActionViewModel;
import app.delivery.DeliveryOrderViewModel;
import app.delivery.DeliveryOrderViewModel2;
import app.delivery.orders.DeliveryOrderListViewModel;
import app.delivery.price.DeliveryPriceViewModel;
import app.delivery.regionfilter.RegionFilterViewModel;
import app.driver.DriverViewModelFactory;
import app.driver.TransactionHistoryViewModel;
import app.driver.coroutines.DrivingModeViewModel;
import app.driver.coroutines.OrderListViewModel;
import app.driver.coroutines.PickOrderViewModelFactory;
import app.driver.ui.AddressProofViewModel;
import app.driver.ui.DatePickerViewModel;
import app.driver.ui.DriverFormViewModel;
import app.driver.ui.DriverProfileViewModel;
import app.driver.ui.DriverProfileViewModel2;
import app.driver.ui.DriverSettingsViewModel;
import app.earning.EarningV1ViewModel;
import app.landing.NetworkStateDetector2;
import app.order.amendment.AmendmentViewModel;
import app.order.amendment.AmendmentViewModel2;
import app.order.amendment.MoveDoorToDoorViewModel;
import app.order.amendment.MoverFeeViewModel;
import app.order.amendment.MovingHelpViewModel;
import app.order.amendment.NumberListAmendmentViewModel;
import app.order.amendment.NumberListViewModel;
import app.order.amendment.OrderAmendmentViewModel;
import app.order.amendment.OrderPriceAmendmentViewModel;
import app.order.amendment.OrderPriceAmendmentViewModel2;
import app.order.amendment.OrderViewModelFactory;
import app.order.amendment.PriceAmendmentViewModel;
import app.order.history.CalendarViewModel;
import app.order.history.OrderHistoryViewModel;
import app.order.item.DriverHomeViewModel;
import app.order.ui.DriverOrderViewModel;
import app.order.ui.OrderFilterViewModel;
import app.order.ui.OrderRequestViewModel;
import app.order.ui.OrderRequestViewModel2;
import app.order.ui.OrderViewModel2;
import app.order.ui.PriceViewModel;
import app.order.ui.RegionFilterViewModel2;
import app.order.ui.RegionSearchViewModel;
import app.order.ui.TrafficViewModel;
import app.rating.RatingViewModel;
import app.tellatec.TellaTecHelper;
import app.tellatec.TellaTecViewModel;
import app.topup.TopUpFragmentViewModel;
import app.util4.DoNotShowUntil;
import app.wallet.CoinBalanceViewModel;
import app.wallet.WalletSettingsViewModel;
import app.wallet.WalletViewModel;
import app.wallet.WithdrawViewModel;
import app.wallet.withdraw.WithdrawCashCoinsViewModel;
import collectpayment.CollectPaymentViewModel;
import components.MemoryCacheComponent;
import delivery.price.ui.PriceBreakdownViewModel;
import earnings.EarningV2ViewModel;
import hk.zenrotec.gogodriver.data.order.oaroster.RosterRepository;
import hk.zenrotec.gogodriver.data.order.oaroster.RosterRepositoryModule;
import hk.zenrotec.gogodriver.data.order.oaroster.RosterViewModel;
import hk.zenrotec.gogodriver.data.order.oaroster.RosterViewModel_Factory;
import hk.zenrotec.gogodriver.order.delivery.ValidateViewModel;
import hk.zenrotec.gogodriver.web.ui.WebAppViewModel;
import hk.zenrotec.gogodriver.web.ui.WebAppViewModel_Factory;
import java.lang.ref.WeakReference;
import landing.LandingViewModel;
import landing.wallet.topup.TopUpMethodViewModel;
import landing.wallet.topup.UploadReceiptViewModel;
import network.NetworkStateRepository;

/**
 * The application component, written by hand in the shape of Dagger's generated one: every binding
 * is a provider that builds its object once, on first use (the app's singleton scope), from the
 * modules and the objects it depends on. The getters hand the objects to the screens; dbHelper and
 * moshi are read as providers.
 */
public final class AppComponent implements injection.AppComponent {
    /**
     * The source of the application context. getAppContext and contextProvider both ask it on
     * every call rather than keeping a copy.
     */
    private final AppContextHolder applicationModule;
    private final NetModule netModule;
    private final DatabaseModule databaseModule;
    private final RegionRepositoryModule regionRepositoryModule;
    /**
     * One module instance, created with the component rather than passed in. Every ServiceFactory
     * and the analytics WalletViewModelFactory share it.
     */
    private final ServiceModule serviceModule = new ServiceModule();

    /**
     * Not wrapped in DoubleCheck: each get() asks the module again. The service factories receive
     * this provider rather than a context.
     */
    private final Provider<Context> contextProvider;
    /** Background work of the app that outlives a screen. */
    private final Provider<CoroutineScope> zoneProvider;
    /** Input and output work of the app: network, database, files. */
    private final Provider<CoroutineScope> appZoneProvider;
    /**
     * Holds the driver's AppLocale. The language manager and several view models read it through
     * getRemoteConfig.
     */
    private final Provider<AppLocale> remoteConfigProvider;
    /**
     * Public, like moshi, so code outside the component can call get() directly. It receives the
     * same memoized instance that the bindings below use.
     */
    public final Provider<DbHelper> dbHelper;
    public final Provider<Moshi> moshi;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<LocaleManager> localeManagerProvider;
    private final Provider<LanguageManager> languageManagerProvider;
    private final Provider<AppConfig> settingsProvider;
    /**
     * The analytics tracker behind getCrashReporter and dataAnalyticsConnector. The HTTP client,
     * pusher, chat error handler and Intercom connector all take this one instance.
     */
    private final Provider<OrderAnalyticsTracker> dataAnalyticsConnectorProvider;
    private final Provider<PerformanceMonitor> performanceMonitorProvider;
    private final Provider<PerformanceManager> performanceManagerProvider;
    /**
     * Built by netModule.provideImageLoader. The driver repository, PriceViewModel and
     * DeliveryOrderViewModel share it.
     */
    private final Provider<TextLoaderKt> imageLoaderProvider;
    private final Provider<FusedLocationProviderClient> fusedLocationClientProvider;
    private final Provider<LocationUtil> locationUtilProvider;
    private final Provider<DeviceStateChecker> deviceStateCheckerProvider;
    private final Provider<NetworkStateDetector> networkStateDetectorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<ZenroTecInterface2> apiProvider;
    private final Provider<DeliveryRegionsRepository> deliveryRegionsRepositoryProvider;
    public final Provider<RegionRepository2> regionRepositoryProvider;
    private final Provider<ServerConfigConnector2> serverConfigConnectorProvider;
    private final Provider<DriverRepository2> driverRepositoryProvider;
    private final Provider<PusherConnector> pusherConnectorProvider;
    private final Provider<IntercomConnector> intercomConnectorProvider;
    private final Provider<ChatErrorHandler> chatErrorHandlerProvider;
    private final Provider<ChatInterfaceConnector> chatInterfaceConnectorProvider;
    private final Provider<DriverRuntime> driverRuntimeProvider;
    /**
     * Memoized like the rest, so the creator map below is assembled only on the first
     * getViewModelStore call and reused afterwards.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<ContentfulConnector> contentfulConnectorProvider;
    public final Provider<TopUpRepository2> topUpRepository2Provider;
    /** The same provider as topUpRepository2Provider, under the name AppComponentProvider reads. */
    public final Provider<TopUpRepository2> topUpRepository;
    private final Provider<OrderRequestRepository2> orderRequestRepository2Provider;
    public final Provider<EpodSubmissionRepository> epodSubmissionRepositoryProvider;
    private final Provider<DeliveryOrderRepository> deliveryOrderRepositoryProvider;
    /** The pick-order screens' filter-option file (OrderRequestRepositoryModule's binding). */
    public final Provider<FilterOptionPersister2> filterOptionPersisterProvider;
    /** The test patch handed to screens that take one (DrivingModeDialogFragment); one per component. */
    public final Provider<PlaceholderMarker> testPatchProvider = DoubleCheck.provider(PlaceholderMarker::new);
    /**
     * A LiveData created with no initial value, so observers receive nothing until a value is set
     * or posted.
     */
    private final MutableLiveData<Boolean> canOrderShown = new MutableLiveData<>();
    /** The "do not show again until" prompt store, one per app. */
    private final Provider<DoNotShowUntil> doNotShowUntilProvider = DoubleCheck.provider(DoNotShowUntil::new);
    /**
     * One per component. It is handed to PickOrderViewModelFactory as a provider, so every
     * OrderListViewModel built there sees the same cache object.
     */
    private final Provider<MemoryCacheComponent> memoryCacheComponentProvider =
            DoubleCheck.provider(MemoryCacheComponent::new);
    private final Provider<TellaTecHelper> tellaTecHelperProvider;
    private final Provider<NetworkStateRepository> networkStateRepositoryProvider;
    private final Provider<RosterRepository> rosterRepositoryProvider;

    /**
     * All four modules must be non-null, because the provider lambdas and getters call them
     * without a check. The ServiceModule is not a parameter; the component makes its own.
     */
    public AppComponent(AppContextHolder applicationModule, NetModule netModule, DatabaseModule databaseModule,
            RegionRepositoryModule regionRepositoryModule) {
        this.applicationModule = applicationModule;
        this.netModule = netModule;
        this.databaseModule = databaseModule;
        this.regionRepositoryModule = regionRepositoryModule;

        // The method reference binds to this module now, but getAppContext() runs again on each
        // get().
        contextProvider = applicationModule::getAppContext;
        // Default-dispatcher scope. Its SupervisorJob has no parent, so the scope lives until
        // cancelled, and a failing child does not cancel the scope or its other children. Nothing
        // in this class cancels it.
        zoneProvider = DoubleCheck.provider(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
        // The same shape on the IO dispatcher. Most repositories, the performance manager and the
        // Intercom connector run in this scope. The pusher, chat connector, language manager and
        // network state repository take the Default scope above, and the chat error handler gets
        // both.
        appZoneProvider = DoubleCheck.provider(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));
        // AppLocale.current is read only when this provider is first asked. Later reads return
        // that first result.
        remoteConfigProvider = DoubleCheck.provider(() -> AppLocale.current(getAppContext()));
        // The database helper, built from the app context. The region, driver, top-up, order
        // request and delivery order repositories all share it.
        dbHelper = DoubleCheck.provider(() -> databaseModule.provideDbHelper(getAppContext()));
        // Built once by netModule. The HTTP client, both API clients, the pusher, the delivery
        // regions repository and RegionFilterViewModel2 all use this instance.
        moshi = DoubleCheck.provider(() -> netModule.provideMoshi());
        schedulerProvider = DoubleCheck.provider(() -> netModule.provideSchedulerProvider());
        // ServiceFactory picks the service by its last argument: 0 here gives the crash reporter,
        // 1 the feature flag manager and 2 the locale manager, as the casts state. If the factory
        // returned another type, the cast would throw on the first get().
        crashReporterProvider = DoubleCheck.provider(
                () -> (CrashReporter) new ServiceFactory(serviceModule, contextProvider, 0).get());
        featureFlagManagerProvider = DoubleCheck.provider(
                () -> (FeatureFlagManager) new ServiceFactory(serviceModule, contextProvider, 1).get());
        localeManagerProvider = DoubleCheck.provider(
                () -> (LocaleManager) new ServiceFactory(serviceModule, contextProvider, 2).get());
        // The language manager reads the locale, the saved font scale, the context and the Default
        // scope once, when it is first built. A later font-scale change does not reach it through
        // this provider.
        languageManagerProvider = DoubleCheck.provider(
                () -> new LanguageManager(getRemoteConfig(), getDensity(), getAppContext(), getZoneProvider()));
        // AppConfig is a HongKongConfig built over the language manager. The first read of the
        // settings therefore also builds the language manager and the locale.
        settingsProvider = DoubleCheck.provider(() -> new HongKongConfig(getAppContext(), languageManagerProvider.get()));
        deviceStateCheckerProvider = DoubleCheck.provider(() -> new DeviceStateChecker(getAppContext()));
        // Index 1 of WalletViewModelFactory yields the analytics tracker. Its dependencies are
        // passed as providers rather than objects, so the device checker, flags, settings and
        // language manager are built only when that factory asks for them.
        dataAnalyticsConnectorProvider = DoubleCheck.provider(() -> (OrderAnalyticsTracker) new WalletViewModelFactory(
                serviceModule, contextProvider, deviceStateCheckerProvider, featureFlagManagerProvider, settingsProvider,
                languageManagerProvider, 1).get());
        // The trace connector takes the scheduler provider, so the scheduler is built first.
        performanceMonitorProvider = DoubleCheck.provider(
                () -> netModule.provideFirebasePerformanceTraceConnector(schedulerProvider.get()));
        // The performance strategy is made inside this one call and is kept only by the
        // performance manager.
        performanceManagerProvider = DoubleCheck.provider(() -> netModule.providePerformanceManager(
                getAppContext(), getAppZoneProvider(), netModule.providePerformanceStrategy()));
        imageLoaderProvider = DoubleCheck.provider(() -> netModule.provideImageLoader());
        fusedLocationClientProvider = DoubleCheck.provider(
                () -> LocationServices.getFusedLocationProviderClient(getAppContext()));
        // LocationUtil joins the shared fused client with a Geocoder made here on the app context.
        // Only this LocationUtil holds the Geocoder.
        locationUtilProvider = DoubleCheck.provider(() -> new LocationUtil(getAppContext(),
                fusedLocationClientProvider.get(), new Geocoder(getAppContext())));
        // The network detector needs the location helper, so its first get() also builds the fused
        // location client and the Geocoder.
        networkStateDetectorProvider = DoubleCheck.provider(() -> netModule.provideNetworkStateDetector(
                getAppContext(), locationUtilProvider.get(), schedulerProvider.get()));
        // The client gets a new AuthInterceptor over the flag manager, plus the crash reporter,
        // trace connector and analytics tracker. Because the client is memoized, both API clients
        // and the chat initializer share one interceptor and one OkHttp connection pool.
        okHttpClientProvider = DoubleCheck.provider(() -> netModule.provideOkHttp(getAppContext(), moshi.get(),
                new AuthInterceptor(featureFlagManagerProvider.get()), crashReporterProvider.get(),
                performanceMonitorProvider.get(), dataAnalyticsConnectorProvider.get()));
        // The main API client, built from the shared Moshi, the OkHttp client and the settings.
        // The region, server config, driver, top-up, order request and roster bindings all call
        // through it.
        apiProvider = DoubleCheck.provider(() -> netModule.provideZenroTecApi2(
                moshi.get(), okHttpClientProvider.get(), settingsProvider.get()));
        // Needs only the context and Moshi, so it can be built before any network object exists.
        // inject reads it for the application.
        deliveryRegionsRepositoryProvider = DoubleCheck.provider(
                () -> regionRepositoryModule.getDeliveryRegionRepository(getAppContext(), moshi.get()));
        // The first get() starts the API chain (OkHttp client, flags, crash and analytics
        // reporters) and opens the database helper.
        regionRepositoryProvider = DoubleCheck.provider(() -> regionRepositoryModule.getRegionRepository2(
                apiProvider.get(), settingsProvider.get(), languageManagerProvider.get(), dbHelper.get(),
                crashReporterProvider.get(), getAppZoneProvider()));
        serverConfigConnectorProvider = DoubleCheck.provider(() -> new ServerConfigConnector2(
                getAppContext(), apiProvider.get(), languageManagerProvider.get(), getAppZoneProvider()));
        // The widest binding. Its eleven dependencies include the region repository, server config
        // connector and location helper, so its first get() builds most of the network and storage
        // objects in this class.
        driverRepositoryProvider = DoubleCheck.provider(() -> new DriverRepository2(getAppContext(), dbHelper.get(),
                apiProvider.get(), regionRepositoryProvider.get(), serverConfigConnectorProvider.get(),
                languageManagerProvider.get(), settingsProvider.get(), crashReporterProvider.get(),
                imageLoaderProvider.get(), getAppZoneProvider(), locationUtilProvider.get()));
        // The push connector depends on the driver repository and runs on the Default scope.
        // inject asks for it first, so starting the application builds the whole driver repository
        // chain.
        pusherConnectorProvider = DoubleCheck.provider(() -> netModule.providePusherConnector(
                driverRepositoryProvider.get(), settingsProvider.get(), moshi.get(),
                dataAnalyticsConnectorProvider.get(), getZoneProvider()));
        intercomConnectorProvider = DoubleCheck.provider(() -> new IntercomConnector(
                getAppContext(), getAppZoneProvider(), dataAnalyticsConnectorProvider.get()));
        // The application context is cast to ZenroTecDriverApplication. Building this handler
        // under any other Application class throws ClassCastException.
        chatErrorHandlerProvider = DoubleCheck.provider(() -> new ChatErrorHandler(driverRepositoryProvider.get(),
                (ZenroTecDriverApplication) getAppContext().getApplicationContext(), settingsProvider.get(),
                dataAnalyticsConnectorProvider.get(), crashReporterProvider.get(), featureFlagManagerProvider.get(),
                getZoneProvider(), getAppZoneProvider()));
        // ChatInterfaceConnector is bound to a OneTimeInitializer over the shared OkHttp client,
        // the driver repository, the flags and the error handler above.
        chatInterfaceConnectorProvider = DoubleCheck.provider(() -> new OneTimeInitializer(settingsProvider.get(),
                okHttpClientProvider.get(), driverRepositoryProvider.get(), featureFlagManagerProvider.get(),
                chatErrorHandlerProvider.get(), getZoneProvider()));
        // Needs only the context. inject does not read it, so it is built when getLocationTracker
        // or one of its aliases is first called.
        driverRuntimeProvider = DoubleCheck.provider(() -> new DriverRuntime(getAppContext()));
        contentfulConnectorProvider = DoubleCheck.provider(() -> netModule.provideContentfulConnector(
                settingsProvider.get(), schedulerProvider.get(), crashReporterProvider.get(), getAppZoneProvider()));
        // The module is created inside the lambda, which DoubleCheck runs once, so one module and
        // one repository are ever made.
        topUpRepository2Provider = DoubleCheck.provider(() -> new TopUpRepositoryModule().provideTopUpRepository2(
                getAppContext(), dbHelper.get(), apiProvider.get(), serverConfigConnectorProvider.get(),
                settingsProvider.get(), getAppZoneProvider()));
        topUpRepository = topUpRepository2Provider;
        // One module instance builds both the amendment preview composer and the repository that
        // receives it. The repository also takes the pusher, so its first get() pulls in the
        // driver repository chain.
        orderRequestRepository2Provider = DoubleCheck.provider(() -> {
            OrderRequestRepositoryModule module = new OrderRequestRepositoryModule();
            return module.provideOrderRequestRepository2(apiProvider.get(),
                    module.provideOrderAmendmentPreviewComposer(languageManagerProvider.get()), dbHelper.get(),
                    pusherConnectorProvider.get(), settingsProvider.get(), crashReporterProvider.get(),
                    getAppZoneProvider());
        });
        // Uses a separate OrderRequestRepositoryModule from the one above. The persister depends
        // only on settings and the IO scope, so reading it does not build the order request
        // repository.
        filterOptionPersisterProvider = DoubleCheck.provider(() -> new OrderRequestRepositoryModule()
                .provideFilterOptionPersister(settingsProvider.get(), getAppZoneProvider()));
        // Depends only on the context and the IO scope, so no network object is built for it.
        epodSubmissionRepositoryProvider = DoubleCheck.provider(() -> new EpodSubmissionRepositoryModule()
                .epodSubmissionRepository(getAppContext(), getAppZoneProvider()));
        // The delivery platform API is built inline from the shared Moshi, the OkHttp client and
        // the settings, and only this repository keeps it. Its PlaceholderMarker is a new object,
        // distinct from the one testPatchProvider hands to the screens.
        deliveryOrderRepositoryProvider = DoubleCheck.provider(() -> DeliveryOrderRepository_Factory.newInstance(
                getAppContext(), netModule.provideZenroTecDeliveryPlatformApi(moshi.get(), okHttpClientProvider.get(),
                        settingsProvider.get()), getAppZoneProvider(), Compressor.INSTANCE, new PlaceholderMarker(),
                dbHelper.get()));
        // Shares the one DoNotShowUntil store with PriceViewModel and the driving-mode factory, so
        // all three read and write the same store.
        tellaTecHelperProvider = DoubleCheck.provider(
                () -> new TellaTecHelper(featureFlagManagerProvider.get(), doNotShowUntilProvider.get()));
        // Wraps the network detector on the Default scope. DriverHomeViewModel,
        // DeliveryOrderListViewModel and the pick-order factory share this one instance.
        networkStateRepositoryProvider = DoubleCheck.provider(
                () -> new NetworkStateRepository(networkStateDetectorProvider.get(), getZoneProvider()));
        rosterRepositoryProvider = DoubleCheck.provider(() -> new RosterRepositoryModule()
                .provideRosterRepository(apiProvider.get(), crashReporterProvider.get(), getAppZoneProvider()));
        // Each key is the view-model class a screen asks for. Each value is a provider called
        // whenever a new instance of that class is needed. Filling the map only stores providers
        // and small factory objects, so it builds no repository or connector.
        viewModelFactoryProvider = DoubleCheck.provider(() -> {
            // A LinkedHashMap keeps insertion order. A class put twice would keep only its later
            // creator.
            Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators = new LinkedHashMap<>();
            creators.put(TopUpViewModel.class,
                    () -> new TopUpViewModel(settingsProvider.get(), serverConfigConnectorProvider.get()));
            // OrderDetailsActivity's order-actions state (no dependencies).
            creators.put(OrderActionsViewModel.class, () -> new OrderActionsViewModel());
            // PayNowQRCodeFragment's top-up selection, shared with its activity.
            creators.put(TopUpSelectionViewModel.class,
                    () -> new TopUpSelectionViewModel(topUpRepository2Provider.get()));
            // OrderDetailsActivity's navigation, progress and amendment-list state (no dependencies).
            creators.put(NavigationViewModel.class, () -> new NavigationViewModel());
            creators.put(OrderProgressViewModel.class, () -> new OrderProgressViewModel());
            creators.put(AmendmentListViewModel.class, () -> new AmendmentListViewModel());
            // LoginActivity's sign-in state; its initialiser is the one DriverModule builds.
            creators.put(LoginViewModel.class, () -> new LoginViewModel(getDriverRepository(),
                    new DriverModule(this).createInteractor(), getAppSettings(), getSchedulerProvider(),
                    getPreferenceStore(), getConfigManager(), getExceptionHandler(), getCrashReporter(),
                    getIntercomConnector(), getPerformanceManager(), getUserSession(), getAppZoneProvider(),
                    getTokenStore()));
            // The other screens' view models: through the tree's factories where they build the
            // class, else from this component's providers.
            creators.put(TransactionHistoryViewModel.class, new DriverViewModelFactory(topUpRepository2Provider,
                    settingsProvider, schedulerProvider, chatErrorHandlerProvider, featureFlagManagerProvider, 0));
            // The last argument is the index DriverViewModelFactory switches on, and the provider
            // list and its order differ by index. Index 3, for example, takes the order request
            // repository and the analytics tracker instead of the settings and the flags.
            creators.put(WithdrawCashCoinsViewModel.class, new DriverViewModelFactory(driverRepositoryProvider,
                    schedulerProvider, chatErrorHandlerProvider, featureFlagManagerProvider, settingsProvider, 1));
            creators.put(app.viewmodel.DriverViewModel.class, new DriverViewModelFactory(driverRepositoryProvider,
                    settingsProvider, schedulerProvider, chatErrorHandlerProvider, featureFlagManagerProvider, 2));
            creators.put(DriverOrderViewModel.class, new DriverViewModelFactory(driverRepositoryProvider,
                    orderRequestRepository2Provider, schedulerProvider, chatErrorHandlerProvider,
                    dataAnalyticsConnectorProvider, 3));
            // A different DriverViewModelFactory, from app.driver.coroutines. It takes ten
            // providers and no index.
            creators.put(DrivingModeViewModel.class, new app.driver.coroutines.DriverViewModelFactory(
                    driverRepositoryProvider, orderRequestRepository2Provider, regionRepositoryProvider,
                    featureFlagManagerProvider, crashReporterProvider, chatErrorHandlerProvider, pusherConnectorProvider,
                    dataAnalyticsConnectorProvider, settingsProvider, doNotShowUntilProvider));
            // Cast to the raw Provider type so the map accepts it, which leaves the result type
            // unchecked against the key. Two providers are adapted inline:
            // languageManagerProvider::get, and a lambda that casts the network detector to
            // NetworkStateDetector2 on each call. That cast throws if netModule built another
            // kind.
            creators.put(OrderListViewModel.class, (javax.inject.Provider) new PickOrderViewModelFactory(
                    driverRepositoryProvider, orderRequestRepository2Provider, regionRepositoryProvider,
                    pusherConnectorProvider, chatErrorHandlerProvider, dataAnalyticsConnectorProvider,
                    intercomConnectorProvider, locationUtilProvider, testPatchProvider, settingsProvider,
                    serverConfigConnectorProvider, performanceMonitorProvider, crashReporterProvider,
                    featureFlagManagerProvider, languageManagerProvider::get, filterOptionPersisterProvider,
                    networkStateRepositoryProvider, () -> (NetworkStateDetector2) networkStateDetectorProvider.get(),
                    memoryCacheComponentProvider, tellaTecHelperProvider));
            // OrderViewModelFactory also picks by its last index, 0 or 1, and each index takes its
            // own provider list.
            creators.put(OrderAmendmentViewModel.class, new OrderViewModelFactory(settingsProvider,
                    languageManagerProvider, orderRequestRepository2Provider, serverConfigConnectorProvider,
                    chatErrorHandlerProvider, dataAnalyticsConnectorProvider, featureFlagManagerProvider, 0));
            creators.put(DriverSettingsViewModel.class, new OrderViewModelFactory(settingsProvider,
                    driverRepositoryProvider, schedulerProvider, regionRepositoryProvider, featureFlagManagerProvider,
                    languageManagerProvider, dataAnalyticsConnectorProvider, 1));
            // The generated factories take providers as well, so the language manager and roster
            // repository are built only when these view models are first requested.
            creators.put(WebAppViewModel.class, (javax.inject.Provider) WebAppViewModel_Factory.create(languageManagerProvider));
            creators.put(RosterViewModel.class, (javax.inject.Provider) RosterViewModel_Factory.create(rosterRepositoryProvider));
            creators.put(ValidateViewModel.class, () -> new ValidateViewModel(locationUtilProvider.get()));
            creators.put(LandingViewModel.class, () -> new LandingViewModel());
            creators.put(TellaTecViewModel.class, () -> new TellaTecViewModel(getAppContext(), getDriverRepository(),
                    getOrderRequestRepository2(), getAppSettings(), getExceptionHandler(), getUserSession(),
                    getConfigManager(), getPusherConnector(), getCrashReporter()));
            creators.put(DriverHomeViewModel.class, () -> new DriverHomeViewModel(getDriverRepository(),
                    getSchedulerProvider(), getServerConfigConnector(), getAppSettings(),
                    networkStateRepositoryProvider.get(), getCrashReporter()));
            // Takes testPatchProvider.get(). This view model, PriceViewModel, OrderViewModel2 and
            // CollectPaymentViewModel therefore all share one marker.
            creators.put(DeliveryOrderListViewModel.class, () -> new DeliveryOrderListViewModel(getDriverRepository(),
                    getDeliveryOrderRepository(), getPusherConnector(), getExceptionHandler(), getCrashReporter(),
                    getTokenStore(), testPatchProvider.get(), getAppSettings(), getPerformanceTrace(),
                    getPreferenceStore(), getUserSession(), networkStateRepositoryProvider.get()));
            creators.put(OrderHistoryViewModel.class, () -> new OrderHistoryViewModel(getOrderRequestRepository2(),
                    getDeliveryOrderRepository(), getDriverRepository(), getSchedulerProvider(), getExceptionHandler(),
                    getCrashReporter(), getPusherConnector(), getAppSettings(), getUserSession(),
                    getServerConfigConnector(), getConfigManager(), getRemoteConfig()));
            creators.put(CalendarViewModel.class, () -> new CalendarViewModel(getUserSession()));
            creators.put(TopUpFragmentViewModel.class, () -> new TopUpFragmentViewModel(topUpRepository2Provider.get(),
                    getSchedulerProvider(), getExceptionHandler(), getUserSession()));
            // getCrashReporter returns the OrderAnalyticsTracker, which is cast to
            // AnalyticsTracker here and in the next entry. Creating either view model throws
            // ClassCastException unless the tracker also implements that type.
            creators.put(TopUpMethodViewModel.class, () -> new TopUpMethodViewModel(topUpRepository2Provider.get(),
                    getExceptionHandler(), (AnalyticsTracker) getCrashReporter()));
            creators.put(UploadReceiptViewModel.class, () -> new UploadReceiptViewModel(topUpRepository2Provider.get(),
                    getExceptionHandler(), (AnalyticsTracker) getCrashReporter()));
            creators.put(CoinBalanceViewModel.class, () -> new CoinBalanceViewModel(topUpRepository2Provider.get(),
                    getSchedulerProvider(), getExceptionHandler(), getUserSession()));
            creators.put(WalletSettingsViewModel.class, () -> new WalletSettingsViewModel(getAppSettings()));
            // The app context is passed inside a WeakReference made here for each new
            // WalletViewModel.
            creators.put(WalletViewModel.class, () -> new WalletViewModel(new WeakReference<>(getAppContext()),
                    getDriverRepository(), topUpRepository2Provider.get(), getAppSettings(), getExceptionHandler(),
                    getUserSession(), getCrashReporter()));
            creators.put(WithdrawViewModel.class, () -> new WithdrawViewModel(getDriverRepository(),
                    topUpRepository2Provider.get(), getSchedulerProvider(), getServerConfigConnector(),
                    getAppSettings(), getExceptionHandler(), getUserSession(), getCrashReporter()));
            creators.put(DashboardStateHolder.class, () -> new DashboardStateHolder(getUserSession()));
            creators.put(DashboardSummaryViewModel.class, () -> new DashboardSummaryViewModel(getAppSettings(),
                    getDriverRepository(), getExceptionHandler()));
            creators.put(OrderStatisticsViewModel.class, () -> new OrderStatisticsViewModel(getDriverRepository(),
                    getAppSettings(), getExceptionHandler(), getCrashReporter()));
            creators.put(EarningV1ViewModel.class, () -> new EarningV1ViewModel(getDriverRepository(),
                    getAppSettings(), getExceptionHandler(), getCrashReporter()));
            creators.put(EarningV2ViewModel.class, () -> new EarningV2ViewModel(getDriverRepository(),
                    getAppSettings(), getExceptionHandler(), getConfigManager(), getAppContext(), getCrashReporter()));
            creators.put(RatingViewModel.class, () -> new RatingViewModel(getDriverRepository(), getExceptionHandler(),
                    getCrashReporter()));
            creators.put(epod.EpodSubmitViewModel.class, () -> new epod.EpodSubmitViewModel(
                    epodSubmissionRepositoryProvider.get(), getNetworkStateDetector(), getDeliveryOrderRepository(),
                    getOrderRequestRepository2(), getExceptionHandler(), getCrashReporter()));
            // UploadDocumentActivity's forms and AccountActivity.
            creators.put(DriverProfileViewModel2.class, () -> new DriverProfileViewModel2(getAppSettings(),
                    getDriverRepository()));
            creators.put(app.driver.ui.DriverViewModel.class, () -> new app.driver.ui.DriverViewModel(
                    getDriverRepository(), getExceptionHandler()));
            creators.put(DriverFormViewModel.class, () -> new DriverFormViewModel(getAppSettings(), getDriverRepository(),
                    getExceptionHandler()));
            creators.put(DriverProfileViewModel.class, () -> new DriverProfileViewModel(getDriverRepository(),
                    getSchedulerProvider(), getExceptionHandler(), getUserSession()));
            creators.put(DatePickerViewModel.class, () -> new DatePickerViewModel());
            creators.put(AddressProofViewModel.class, () -> new AddressProofViewModel(getDriverRepository(),
                    getExceptionHandler()));
            creators.put(app.driver.ui.DriverProfileViewModel3.class, () -> new app.driver.ui.DriverProfileViewModel3(
                    getAppSettings(), getDriverRepository(), getExceptionHandler()));
            // UploadDriverPhotoActivity's photo (its PhotoUploadViewModel).
            creators.put(app.driver.ui.PhotoUploadViewModel.class,
                    () -> new app.driver.ui.PhotoUploadViewModel(getExceptionHandler()));
            // The order screens: OrderDetailsActivity and its fragments, filters, traffic, contracted orders.
            creators.put(PriceViewModel.class, () -> new PriceViewModel(getOrderRequestRepository2(),
                    getExceptionHandler(), getPusherConnector(), getAppSettings(), getServerConfigConnector(),
                    getCrashReporter(), testPatchProvider.get(), imageLoaderProvider.get(),
                    getChatInterfaceConnector(), getUserSession(), getConfigManager(), doNotShowUntilProvider.get()));
            creators.put(OrderViewModel2.class, () -> new OrderViewModel2(getOrderRequestRepository2(),
                    getAppSettings(), getExceptionHandler(), getCrashReporter(), getServerConfigConnector(),
                    testPatchProvider.get(), getPerformanceTrace(), getChatInterfaceConnector(), getUserSession()));
            creators.put(OrderRequestViewModel.class, () -> new OrderRequestViewModel(getOrderRequestRepository2(),
                    getExceptionHandler(), getCrashReporter()));
            creators.put(OrderRequestViewModel2.class, () -> new OrderRequestViewModel2(getAppContext(),
                    getOrderRequestRepository2(), getCrashReporter()));
            creators.put(ConfirmDeliveryViewModel.class, () -> new ConfirmDeliveryViewModel(getExceptionHandler(),
                    getUserSession(), epodSubmissionRepositoryProvider.get(), getDeliveryOrderRepository()));
            creators.put(CollectPaymentViewModel.class, () -> new CollectPaymentViewModel(getOrderRequestRepository2(),
                    getPusherConnector(), getExceptionHandler(), testPatchProvider.get()));
            creators.put(app.order.ui.EpodSubmitViewModel.class, () -> new app.order.ui.EpodSubmitViewModel(
                    getExceptionHandler(), epodSubmissionRepositoryProvider.get(), getOrderRequestRepository2()));
            creators.put(TrafficViewModel.class, () -> new TrafficViewModel());
            creators.put(AmendmentViewModel.class, () -> new AmendmentViewModel(getOrderRequestRepository2(),
                    getAppSettings(), getSchedulerProvider(), getExceptionHandler()));
            // Its AmendmentViewModel is injected, as Dagger would build it: a new one from its providers.
            creators.put(NumberListAmendmentViewModel.class, () -> new NumberListAmendmentViewModel(
                    new AmendmentViewModel(getOrderRequestRepository2(), getAppSettings(), getSchedulerProvider(),
                            getExceptionHandler())));
            creators.put(AmendmentViewModel2.class, () -> new AmendmentViewModel2(getOrderRequestRepository2()));
            creators.put(NumberListViewModel.class, () -> new NumberListViewModel(getOrderRequestRepository2()));
            creators.put(MoveDoorToDoorViewModel.class, () -> new MoveDoorToDoorViewModel(getAppSettings(),
                    getServerConfigConnector()));
            creators.put(MoverFeeViewModel.class, () -> new MoverFeeViewModel(getServerConfigConnector()));
            creators.put(MovingHelpViewModel.class, () -> new MovingHelpViewModel(getServerConfigConnector()));
            creators.put(OrderPriceAmendmentViewModel.class, () -> new OrderPriceAmendmentViewModel(
                    getServerConfigConnector(), getOrderRequestRepository2()));
            creators.put(OrderPriceAmendmentViewModel2.class, () -> new OrderPriceAmendmentViewModel2(getAppSettings(),
                    getOrderRequestRepository2(), getSchedulerProvider()));
            creators.put(PriceAmendmentViewModel.class, () -> new PriceAmendmentViewModel(getAppSettings()));
            creators.put(OrderFilterViewModel.class, () -> new OrderFilterViewModel(getDriverRepository(),
                    getCrashReporter(), getSchedulerProvider(), getExceptionHandler()));
            creators.put(RegionFilterViewModel2.class, () -> new RegionFilterViewModel2(getCrashReporter(),
                    getSchedulerProvider(), getDriverRepository(), regionRepositoryProvider.get(), getUserSession(),
                    getAppSettings(), getExceptionHandler(), moshi.get()));
            creators.put(RegionSearchViewModel.class, () -> new RegionSearchViewModel(getSchedulerProvider(),
                    regionRepositoryProvider.get(), getDriverRepository(), getUserSession(), getExceptionHandler(),
                    getAppContext()));
            creators.put(ContractedOrderViewModel.class, () -> new ContractedOrderViewModel(getDeliveryOrderRepository(),
                    getSchedulerProvider(), getExceptionHandler()));
            creators.put(app.contractorder.OrderViewModel.class, () -> new app.contractorder.OrderViewModel());
            // The delivery screens: DeliveryOrderDetailsActivity and its fragments, filters, price.
            creators.put(DeliveryOrderViewModel.class, () -> new DeliveryOrderViewModel(getDeliveryOrderRepository(),
                    getSchedulerProvider(), getExceptionHandler(), getUserSession(), imageLoaderProvider.get(),
                    getRemoteConfig(), getPusherConnector(), getCrashReporter()));
            // Each DeliveryOrderViewModel2 gets a new OrderFlowFactory, not a shared one.
            creators.put(DeliveryOrderViewModel2.class, () -> new DeliveryOrderViewModel2(getDeliveryOrderRepository(),
                    getSchedulerProvider(), getAppSettings(), getExceptionHandler(), getPusherConnector(),
                    getCrashReporter(), new OrderFlowFactory(), getUserSession()));
            creators.put(DeliveryOrderActionViewModel.class, () -> new DeliveryOrderActionViewModel(
                    getDeliveryOrderRepository(), getSchedulerProvider(), getExceptionHandler(), getCrashReporter()));
            creators.put(DeliveryPriceViewModel.class, () -> new DeliveryPriceViewModel(getDeliveryOrderRepository(),
                    getExceptionHandler()));
            creators.put(PriceBreakdownViewModel.class, () -> new PriceBreakdownViewModel(getDeliveryOrderRepository(),
                    getOrderRequestRepository2()));
            creators.put(DeliveryFilterViewModel.class, () -> new DeliveryFilterViewModel());
            creators.put(RegionFilterViewModel.class, () -> new RegionFilterViewModel(getAppContext()));
            // The factory receives the finished map. DoubleCheck keeps it, so later
            // getViewModelStore calls return this same factory.
            return new ViewModelProviderFactory(creators);
        });
    }

    public Context getAppContext() {
        // Asks the module every time and does not use contextProvider.
        return applicationModule.getAppContext();
    }

    public CoroutineScope getZoneProvider() {
        return zoneProvider.get();
    }

    public CoroutineScope getAppZoneProvider() {
        return appZoneProvider.get();
    }

    /** The language the driver chose, read when it is first asked for. */
    public AppLocale getRemoteConfig() {
        return remoteConfigProvider.get();
    }

    /** The font scale the driver chose, or -1 when none is saved. */
    public float getDensity() {
        // Not memoized. The saved font scale is read afresh on every call, unlike the values
        // behind the other getters.
        return FontSizes.Companion.getUserFontSize(getAppContext());
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider.get();
    }

    /** The crash reporter. */
    public CrashReporter getPreferenceStore() {
        return crashReporterProvider.get();
    }

    /**
     * Returns the feature flag manager. The login, history, wallet, calendar and dashboard view
     * models receive it through this getter.
     */
    public FeatureFlagManager getUserSession() {
        return featureFlagManagerProvider.get();
    }

    public LocaleManager getLocaleManager() {
        return localeManagerProvider.get();
    }

    public LanguageManager getConfigManager() {
        return languageManagerProvider.get();
    }

    public AppConfig getAppSettings() {
        return settingsProvider.get();
    }

    /** The app's analytics connector. */
    public OrderAnalyticsTracker getCrashReporter() {
        return dataAnalyticsConnectorProvider.get();
    }

    public PerformanceMonitor getPerformanceTrace() {
        return performanceMonitorProvider.get();
    }

    public PerformanceManager getPerformanceManager() {
        return performanceManagerProvider.get();
    }

    /**
     * Returns the LocationUtil built over the fused client and a Geocoder. LoginViewModel and
     * DeliveryOrderListViewModel receive it through this getter.
     */
    public LocationUtil getTokenStore() {
        return locationUtilProvider.get();
    }

    public DeviceStateChecker getAnalyticsTracker() {
        return deviceStateCheckerProvider.get();
    }

    public NetworkStateDetector getNetworkStateDetector() {
        return networkStateDetectorProvider.get();
    }

    public DeliveryRegionsRepository getDeliveryRegionsRepository() {
        return deliveryRegionsRepositoryProvider.get();
    }

    public ServerConfigConnector2 getServerConfigConnector() {
        return serverConfigConnectorProvider.get();
    }

    public DriverRepository2 getDriverRepository() {
        return driverRepositoryProvider.get();
    }

    public PusherConnector getPusherConnector() {
        return pusherConnectorProvider.get();
    }

    public IntercomConnector getIntercomConnector() {
        return intercomConnectorProvider.get();
    }

    public ChatErrorHandler getExceptionHandler() {
        return chatErrorHandlerProvider.get();
    }

    public ChatInterfaceConnector getChatInterfaceConnector() {
        return chatInterfaceConnectorProvider.get();
    }

    /** Runs the driver's notifications and the work that follows pushes. */
    public DriverRuntime getLocationTracker() {
        return driverRuntimeProvider.get();
    }

    /** Creates the view models of the screens from the objects of this component. */
    public ViewModelProvider.Factory getViewModelStore() {
        return viewModelFactoryProvider.get();
    }

    /** The content pages' (Contentful) connector, built once on first use. */
    public Provider<ContentfulConnector> getContentfulConnector() {
        // Hands out the provider itself, so the caller decides when the connector is first built,
        // along with its crash reporter and scheduler.
        return contentfulConnectorProvider;
    }

    /** The fused location client the location workers read, built once. */
    public Provider<FusedLocationProviderClient> getTokenProviderFactory() {
        return fusedLocationClientProvider;
    }

    public OrderRequestRepository2 getOrderRequestRepository2() {
        return orderRequestRepository2Provider.get();
    }

    /**
     * Also returns the provider, so holding it builds nothing until get() is called.
     */
    public Provider<EpodSubmissionRepository> getEpodSubmissionRepository() {
        return epodSubmissionRepositoryProvider;
    }

    public DeliveryOrderRepository getDeliveryOrderRepository() {
        return deliveryOrderRepositoryProvider.get();
    }

    // The screens' members-injection code reads the component under these names as well; each
    // returns the same object as the getter it names.

    public ViewModelProvider.Factory viewModelFactory() {
        return getViewModelStore();
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return getViewModelStore();
    }

    public FeatureFlagManager featureFlagManager() {
        return getUserSession();
    }

    public LocationUtil locationProvider() {
        return getTokenStore();
    }

    public LocationUtil getLocationProvider() {
        return getTokenStore();
    }

    public AppConfig settings() {
        return getAppSettings();
    }

    public AppConfig appConfig() {
        return getAppSettings();
    }

    public NetworkStateDetector networkMonitor() {
        return getNetworkStateDetector();
    }

    public NetworkStateDetector networkStateDetector() {
        return getNetworkStateDetector();
    }

    public ChatErrorHandler chatErrorHandler() {
        return getExceptionHandler();
    }

    public PerformanceMonitor performanceMonitor() {
        return getPerformanceTrace();
    }

    public PerformanceMonitor firebasePerformanceTraceConnector() {
        return getPerformanceTrace();
    }

    public PerformanceManager performanceManager() {
        return getPerformanceManager();
    }

    public PusherConnector pusher() {
        return getPusherConnector();
    }

    public CrashReporter crashReporter() {
        return getPreferenceStore();
    }

    public DeliveryOrderRepository deliveryOrderRepository() {
        return getDeliveryOrderRepository();
    }

    public OrderRequestRepository2 getOrderRequestRepository() {
        return getOrderRequestRepository2();
    }

    public OrderRequestRepository2 orderRequestRepository() {
        return getOrderRequestRepository2();
    }

    public OrderRequestRepository2 orderRequestRepository2() {
        return getOrderRequestRepository2();
    }

    /**
     * The exception handler in the form the landing providers read it (AppComponentProvider index 3
     * takes it as the ChatErrorHandler).
     */
    public ChatErrorHandler orderStatusRepository() {
        return getExceptionHandler();
    }

    public ChatErrorHandler getOrderStatusRepository() {
        return getExceptionHandler();
    }

    /** The same connector as the IntercomMessenger that DashboardStatisticsFragment keeps. */
    public IntercomMessenger intercomMessenger() {
        return getIntercomConnector();
    }

    /** The IO scope the component's repositories run their calls in. */
    public CoroutineScope getCoroutineScope() {
        return getAppZoneProvider();
    }

    /** The application-wide scope AccountViewModel is given: the same IO zone. */
    public CoroutineScope applicationScope() {
        return getAppZoneProvider();
    }

    public Context context() {
        return getAppContext();
    }

    /** BaseActivity's localeManager, in the form the account screens read it. */
    public LocaleManager settingsStore() {
        return getLocaleManager();
    }

    /** The analytics connector (the screens' dataAnalyticsConnector, BaseActivity reads it as getCrashReporter()). */
    public OrderAnalyticsTracker dataAnalyticsConnector() {
        return getCrashReporter();
    }

    public ServerConfigConnector2 serverConfigConnector2() {
        return getServerConfigConnector();
    }

    /** The driver runtime (BaseActivity's driverRuntime, getLocationTracker()). */
    public DriverRuntime driverRuntime() {
        return getLocationTracker();
    }

    public DriverRuntime getDriverRuntime() {
        return getLocationTracker();
    }

    /** Whether orders may be shown (TellaTecFragment's injection asks for it); nothing sets it yet. */
    public MutableLiveData<Boolean> canOrderShownLiveData() {
        return canOrderShown;
    }

    /** DeliveryRegionFilterActivity's injection checks this dependency: the delivery regions' repository. */
    public DeliveryRegionsRepository extraDependency() {
        return getDeliveryRegionsRepository();
    }

    /** The analytics tracker, as OrderDetailsFragment's injection asks for it. */
    public Provider<OrderAnalyticsTracker> getTrackerProvider() {
        return dataAnalyticsConnectorProvider;
    }

    /** The wall clock, as OrderDetailsActivity's injection asks for it: the system clock in the device's zone. */
    public Provider<java.time.Clock> getClockProvider() {
        // Returns a new lambda on each call, and each get() gives the system clock in the device's
        // current default zone. The clockProvider field further down gives the UTC clock instead.
        return java.time.Clock::systemDefaultZone;
    }

    /** The session tracker the application keeps (ZenroTecDriverApplication.sessionTracker), for OrderDetailsActivity's injection. */
    public Provider<CrashReporter> getSessionStoreProvider() {
        // The same memoized provider as crashReporterProvider, so this and sessionStoreProvider
        // yield one instance.
        return crashReporterProvider;
    }

    // The feature switches DeliveryPickOrderFragment's injection reads from the component. The app
    // has no reimbursement, employment-verification or selfie feature, so each reports unsupported.

    public Boolean reimbursementIsSupported() {
        // Each switch returns the boxed constant, never null, so callers that unbox it get false.
        return Boolean.FALSE;
    }

    public Boolean reimburseDefaultActiveFlag() {
        return Boolean.FALSE;
    }

    public Boolean employmentVerificationSchemaIsSupported() {
        return Boolean.FALSE;
    }

    public Boolean selfieIsSupported() {
        return Boolean.FALSE;
    }

    /**
     * The application calls this with itself. Each read builds its object on first use, so this
     * call alone constructs the pusher with the driver repository, API client and database helper,
     * plus the settings, trace connector, crash reporter, delivery regions repository and language
     * manager.
     */
    @Override
    public void inject(ZenroTecDriverApplication application) {
        // The pusher is read first, so its dependency chain is built before any of the
        // application's fields is assigned. If a build throws, none of these fields is set.
        application.pusher = getPusherConnector();
        application.settings = getAppSettings();
        application.firebasePerformanceTraceConnector = getPerformanceTrace();
        application.sessionTracker = getPreferenceStore();
        application.deliveryRegionsRepository = getDeliveryRegionsRepository();
        // The language manager already exists by this point, because the settings read above built
        // it.
        application.configManager = getConfigManager();
    }

    /** DeliveryPickOrderFragment's injected factory (it keeps it and calls nothing on it); one per component. */
    public final Provider<app.PickOrderFactory> pickOrderFactoryProvider = DoubleCheck.provider(app.PickOrderFactory::new);

    /**
     * The marker limit of the delivery map with several delivery points, which DeliveryPickOrderFragment's
     * injection checks and does not keep: no region configures one, so it is 0.
     */
    public final Provider<Integer> mapMultipleDeliveryPointsMarkerLimitProvider = () -> 0;

    // OrderDetailsActivity's injection checks these two for presence: the clock (the system's UTC
    // clock) and the session store (the store the application keeps as its session tracker).
    public final Provider<java.time.Clock> clockProvider = java.time.Clock::systemUTC;

    /**
     * Reads through getPreferenceStore, so it yields the same crash reporter as
     * getSessionStoreProvider. Field initializers like this one and pickOrderFactoryProvider run
     * in textual order before the constructor body, so they are set before any provider is first
     * called.
     */
    public final Provider<CrashReporter> sessionStoreProvider = this::getPreferenceStore;
}
