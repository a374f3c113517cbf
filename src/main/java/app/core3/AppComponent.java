package app.core3;

import analytics.ChatInterfaceConnector;
import analytics.IntercomConnector;
import analytics.OrderCache;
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

/**
 * The application component, written by hand in the shape of Dagger's generated one: every binding
 * is a provider that builds its object once, on first use (the app's singleton scope), from the
 * modules and the objects it depends on. The getters hand the objects to the screens; dbHelper and
 * moshi are read as providers.
 */
public final class AppComponent implements injection.AppComponent {
    private final AppContextHolder applicationModule;
    private final NetModule netModule;
    private final DatabaseModule databaseModule;
    private final RegionRepositoryModule regionRepositoryModule;
    private final ServiceModule serviceModule = new ServiceModule();

    private final Provider<Context> contextProvider;
    /** Background work of the app that outlives a screen. */
    private final Provider<CoroutineScope> zoneProvider;
    /** Input and output work of the app: network, database, files. */
    private final Provider<CoroutineScope> appZoneProvider;
    private final Provider<AppLocale> remoteConfigProvider;
    public final Provider<DbHelper> dbHelper;
    public final Provider<Moshi> moshi;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CrashReporter> crashReporterProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<LocaleManager> localeManagerProvider;
    private final Provider<LanguageManager> languageManagerProvider;
    private final Provider<AppConfig> settingsProvider;
    private final Provider<OrderAnalyticsTracker> dataAnalyticsConnectorProvider;
    private final Provider<PerformanceMonitor> performanceMonitorProvider;
    private final Provider<PerformanceManager> performanceManagerProvider;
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
    private final MutableLiveData<Boolean> canOrderShown = new MutableLiveData<>();

    public AppComponent(AppContextHolder applicationModule, NetModule netModule, DatabaseModule databaseModule,
            RegionRepositoryModule regionRepositoryModule) {
        this.applicationModule = applicationModule;
        this.netModule = netModule;
        this.databaseModule = databaseModule;
        this.regionRepositoryModule = regionRepositoryModule;

        contextProvider = applicationModule::getAppContext;
        zoneProvider = DoubleCheck.provider(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
        appZoneProvider = DoubleCheck.provider(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())));
        remoteConfigProvider = DoubleCheck.provider(() -> AppLocale.current(getAppContext()));
        dbHelper = DoubleCheck.provider(() -> databaseModule.provideDbHelper(getAppContext()));
        moshi = DoubleCheck.provider(() -> netModule.provideMoshi());
        schedulerProvider = DoubleCheck.provider(() -> netModule.provideSchedulerProvider());
        crashReporterProvider = DoubleCheck.provider(
                () -> (CrashReporter) new ServiceFactory(serviceModule, contextProvider, 0).get());
        featureFlagManagerProvider = DoubleCheck.provider(
                () -> (FeatureFlagManager) new ServiceFactory(serviceModule, contextProvider, 1).get());
        localeManagerProvider = DoubleCheck.provider(
                () -> (LocaleManager) new ServiceFactory(serviceModule, contextProvider, 2).get());
        languageManagerProvider = DoubleCheck.provider(
                () -> new LanguageManager(getRemoteConfig(), getDensity(), getAppContext(), getZoneProvider()));
        settingsProvider = DoubleCheck.provider(() -> new HongKongConfig(getAppContext(), languageManagerProvider.get()));
        deviceStateCheckerProvider = DoubleCheck.provider(() -> new DeviceStateChecker(getAppContext()));
        dataAnalyticsConnectorProvider = DoubleCheck.provider(() -> (OrderAnalyticsTracker) new WalletViewModelFactory(
                serviceModule, contextProvider, deviceStateCheckerProvider, featureFlagManagerProvider, settingsProvider,
                languageManagerProvider, 1).get());
        performanceMonitorProvider = DoubleCheck.provider(
                () -> netModule.provideFirebasePerformanceTraceConnector(schedulerProvider.get()));
        performanceManagerProvider = DoubleCheck.provider(() -> netModule.providePerformanceManager(
                getAppContext(), getAppZoneProvider(), netModule.providePerformanceStrategy()));
        imageLoaderProvider = DoubleCheck.provider(() -> netModule.provideImageLoader());
        fusedLocationClientProvider = DoubleCheck.provider(
                () -> LocationServices.getFusedLocationProviderClient(getAppContext()));
        locationUtilProvider = DoubleCheck.provider(() -> new LocationUtil(getAppContext(),
                fusedLocationClientProvider.get(), new Geocoder(getAppContext())));
        networkStateDetectorProvider = DoubleCheck.provider(() -> netModule.provideNetworkStateDetector(
                getAppContext(), locationUtilProvider.get(), schedulerProvider.get()));
        okHttpClientProvider = DoubleCheck.provider(() -> netModule.provideOkHttp(getAppContext(), moshi.get(),
                new AuthInterceptor(featureFlagManagerProvider.get()), crashReporterProvider.get(),
                performanceMonitorProvider.get(), dataAnalyticsConnectorProvider.get()));
        apiProvider = DoubleCheck.provider(() -> netModule.provideZenroTecApi2(
                moshi.get(), okHttpClientProvider.get(), settingsProvider.get()));
        deliveryRegionsRepositoryProvider = DoubleCheck.provider(
                () -> regionRepositoryModule.getDeliveryRegionRepository(getAppContext(), moshi.get()));
        regionRepositoryProvider = DoubleCheck.provider(() -> regionRepositoryModule.getRegionRepository2(
                apiProvider.get(), settingsProvider.get(), languageManagerProvider.get(), dbHelper.get(),
                crashReporterProvider.get(), getAppZoneProvider()));
        serverConfigConnectorProvider = DoubleCheck.provider(() -> new ServerConfigConnector2(
                getAppContext(), apiProvider.get(), languageManagerProvider.get(), getAppZoneProvider()));
        driverRepositoryProvider = DoubleCheck.provider(() -> new DriverRepository2(getAppContext(), dbHelper.get(),
                apiProvider.get(), regionRepositoryProvider.get(), serverConfigConnectorProvider.get(),
                languageManagerProvider.get(), settingsProvider.get(), crashReporterProvider.get(),
                imageLoaderProvider.get(), getAppZoneProvider(), locationUtilProvider.get()));
        pusherConnectorProvider = DoubleCheck.provider(() -> netModule.providePusherConnector(
                driverRepositoryProvider.get(), settingsProvider.get(), moshi.get(),
                dataAnalyticsConnectorProvider.get(), getZoneProvider()));
        intercomConnectorProvider = DoubleCheck.provider(() -> new IntercomConnector(
                getAppContext(), getAppZoneProvider(), dataAnalyticsConnectorProvider.get()));
        chatErrorHandlerProvider = DoubleCheck.provider(() -> new ChatErrorHandler(driverRepositoryProvider.get(),
                (ZenroTecDriverApplication) getAppContext().getApplicationContext(), settingsProvider.get(),
                dataAnalyticsConnectorProvider.get(), crashReporterProvider.get(), featureFlagManagerProvider.get(),
                getZoneProvider(), getAppZoneProvider()));
        chatInterfaceConnectorProvider = DoubleCheck.provider(() -> new OneTimeInitializer(settingsProvider.get(),
                okHttpClientProvider.get(), driverRepositoryProvider.get(), featureFlagManagerProvider.get(),
                chatErrorHandlerProvider.get(), getZoneProvider()));
        driverRuntimeProvider = DoubleCheck.provider(() -> new DriverRuntime(getAppContext()));
        contentfulConnectorProvider = DoubleCheck.provider(() -> netModule.provideContentfulConnector(
                settingsProvider.get(), schedulerProvider.get(), crashReporterProvider.get(), getAppZoneProvider()));
        topUpRepository2Provider = DoubleCheck.provider(() -> new TopUpRepositoryModule().provideTopUpRepository2(
                getAppContext(), dbHelper.get(), apiProvider.get(), serverConfigConnectorProvider.get(),
                settingsProvider.get(), getAppZoneProvider()));
        topUpRepository = topUpRepository2Provider;
        orderRequestRepository2Provider = DoubleCheck.provider(() -> {
            OrderRequestRepositoryModule module = new OrderRequestRepositoryModule();
            return module.provideOrderRequestRepository2(apiProvider.get(),
                    module.provideOrderAmendmentPreviewComposer(languageManagerProvider.get()), dbHelper.get(),
                    pusherConnectorProvider.get(), settingsProvider.get(), crashReporterProvider.get(),
                    getAppZoneProvider());
        });
        filterOptionPersisterProvider = DoubleCheck.provider(() -> new OrderRequestRepositoryModule()
                .provideFilterOptionPersister(settingsProvider.get(), getAppZoneProvider()));
        epodSubmissionRepositoryProvider = DoubleCheck.provider(() -> new EpodSubmissionRepositoryModule()
                .epodSubmissionRepository(getAppContext(), getAppZoneProvider()));
        deliveryOrderRepositoryProvider = DoubleCheck.provider(() -> DeliveryOrderRepository_Factory.newInstance(
                getAppContext(), netModule.provideZenroTecDeliveryPlatformApi(moshi.get(), okHttpClientProvider.get(),
                        settingsProvider.get()), getAppZoneProvider(), Compressor.INSTANCE, new PlaceholderMarker(),
                dbHelper.get()));
        viewModelFactoryProvider = DoubleCheck.provider(() -> {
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
            return new ViewModelProviderFactory(creators);
        });
    }

    public Context getAppContext() {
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
        return FontSizes.Companion.getUserFontSize(getAppContext());
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider.get();
    }

    /** The crash reporter. */
    public CrashReporter getPreferenceStore() {
        return crashReporterProvider.get();
    }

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
        return contentfulConnectorProvider;
    }

    /** The fused location client the location workers read, built once. */
    public Provider<FusedLocationProviderClient> getTokenProviderFactory() {
        return fusedLocationClientProvider;
    }

    public OrderRequestRepository2 getOrderRequestRepository2() {
        return orderRequestRepository2Provider.get();
    }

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

    /** The same connector as the OrderCache that DashboardStatisticsFragment keeps. */
    public OrderCache orderCache() {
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

    /** BaseActivity's activityHelper, in the form the account screens read it. */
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

    /** The driver runtime (BaseActivity's notificationHandler, getLocationTracker()). */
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
        return java.time.Clock::systemDefaultZone;
    }

    /** The session tracker the application keeps (ZenroTecDriverApplication.sessionTracker), for OrderDetailsActivity's injection. */
    public Provider<CrashReporter> getSessionStoreProvider() {
        return crashReporterProvider;
    }

    // The feature switches DeliveryPickOrderFragment's injection reads from the component. The app
    // has no reimbursement, employment-verification or selfie feature, so each reports unsupported.

    public Boolean reimbursementIsSupported() {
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

    @Override
    public void inject(ZenroTecDriverApplication application) {
        application.pusher = getPusherConnector();
        application.settings = getAppSettings();
        application.firebasePerformanceTraceConnector = getPerformanceTrace();
        application.sessionTracker = getPreferenceStore();
        application.deliveryRegionsRepository = getDeliveryRegionsRepository();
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

    public final Provider<CrashReporter> sessionStoreProvider = this::getPreferenceStore;
}
