/*
 * Fills the dependency fields of the login activity, the sign-in fragment and the splash fragment
 * from an application component. It also builds the LanguageManager and AppInitializer those
 * screens receive. Each inject method casts the stored component to the concrete AppComponent,
 * fetches each dependency through a getter, runs it through NullCheckUtils.checkComponentReturn
 * and writes it into the target's public field. createConfig is called directly for the splash
 * screen and again inside createInteractor. Nothing is cached, so every injection builds new
 * LanguageManager and AppInitializer objects.
 */
package login;

import android.content.Context;

import hk.zenrotec.gogodriver.data.DbHelper;
import hk.zenrotec.gogodriver.data.driver.source.DriverRepository2;
import hk.zenrotec.gogodriver.data.net.SchedulerProvider;
import hk.zenrotec.gogodriver.login.LoginActivity;
import hk.zenrotec.gogodriver.login.LoginFragment;
import hk.zenrotec.gogodriver.login.SplashFragment;
import hk.zenrotec.gogodriver.settings.serverconfig.ServerConfigConnector2;
import app.location.LocationUtil;

import app.binding2.NullCheckUtils;

import app.core3.AppComponent;

import app.settings.AppConfig;
import app.settings.AppLocale;
import app.settings.LanguageManager;

import app.landing.AppInitializer;

import analytics.crash.CrashReporter;
import analytics.IntercomConnector;
import analytics.OrderAnalyticsTracker;

import featureflag.FeatureFlagManager;

import driver.pusher.PusherConnector;

import performance.monitor.PerformanceMonitor;

import kotlinx.coroutines.CoroutineScope;

public final class DriverModule {
    /**
     * Stored as the general component type and cast to app.core3.AppComponent at every use. A
     * component of any other type makes every method here throw ClassCastException.
     */
    public final injection.AppComponent component;

    public DriverModule(injection.AppComponent appComponent3) {
        this.component = appComponent3;
    }

    /** Fills the injected fields of the sign-in screen. */
    public void inject(LoginActivity activity) {
        // The cast happens before any field is written, so a component of the wrong type leaves
        // the activity's fields unchanged.
        AppComponent appComponent = (AppComponent) this.component;
        LanguageManager configManager = appComponent.getConfigManager();
        // The same fetch, check and assign pattern repeats for each field. Values built in this
        // class, such as the AppInitializer below, are assigned without the check.
        NullCheckUtils.checkComponentReturn(configManager);
        activity.configManager = configManager;
        ServerConfigConnector2 serverConfigConnector = appComponent.getServerConfigConnector();
        NullCheckUtils.checkComponentReturn(serverConfigConnector);
        activity.serverConfigConnector = serverConfigConnector;
        // Each injection assembles a new AppInitializer through createInteractor, which pulls its
        // own dependencies from the same component.
        activity.appInitializer = createInteractor();
    }

    /** Fills the injected fields of the sign-in form. */
    public void inject(LoginFragment fragment) {
        AppComponent appComponent = (AppComponent) this.component;
        AppConfig settings = appComponent.getAppSettings();
        NullCheckUtils.checkComponentReturn(settings);
        fragment.settings = settings;
        LanguageManager configManager = appComponent.getConfigManager();
        NullCheckUtils.checkComponentReturn(configManager);
        fragment.configManager = configManager;
        // Getters are matched by return type, not by name: getPreferenceStore supplies the
        // CrashReporter and getCrashReporter supplies the OrderAnalyticsTracker.
        CrashReporter crashReporter = appComponent.getPreferenceStore();
        NullCheckUtils.checkComponentReturn(crashReporter);
        fragment.crashReporter = crashReporter;
        OrderAnalyticsTracker dataAnalyticsConnector = appComponent.getCrashReporter();
        NullCheckUtils.checkComponentReturn(dataAnalyticsConnector);
        fragment.dataAnalyticsConnector = dataAnalyticsConnector;
    }

    /** Fills the injected fields of the splash screen. */
    public void inject(SplashFragment fragment) {
        AppComponent appComponent = (AppComponent) this.component;
        // The LocationUtil comes from getTokenStore, and the FeatureFlagManager further down comes
        // from getUserSession.
        LocationUtil locationUtil = appComponent.getTokenStore();
        NullCheckUtils.checkComponentReturn(locationUtil);
        fragment.locationUtil = locationUtil;
        SchedulerProvider schedulerProvider = appComponent.getSchedulerProvider();
        NullCheckUtils.checkComponentReturn(schedulerProvider);
        fragment.schedulerProvider = schedulerProvider;
        CrashReporter crashReporter = appComponent.getPreferenceStore();
        NullCheckUtils.checkComponentReturn(crashReporter);
        fragment.crashReporter = crashReporter;
        // The splash screen gets its own LanguageManager from createConfig. The other two screens
        // receive the component's getConfigManager instance instead.
        fragment.configManager = createConfig();
        FeatureFlagManager featureFlagManager = appComponent.getUserSession();
        NullCheckUtils.checkComponentReturn(featureFlagManager);
        fragment.flagManager = featureFlagManager;
    }

    /**
     * Builds a LanguageManager from the component's remote config, display density, application
     * context and zone scope. The remote config and the float density are passed without the null
     * check.
     */
    public LanguageManager createConfig() {
        AppComponent appComponent = (AppComponent) this.component;
        AppLocale remoteConfig = appComponent.getRemoteConfig();
        float density = appComponent.getDensity();
        Context appContext = appComponent.getAppContext();
        NullCheckUtils.checkComponentReturn(appContext);
        CoroutineScope zoneProvider = appComponent.getZoneProvider();
        NullCheckUtils.checkComponentReturn(zoneProvider);
        return new LanguageManager(remoteConfig, density, appContext, zoneProvider);
    }

    /**
     * Assembles the AppInitializer from eleven constructor arguments. These include a
     * LanguageManager from createConfig and a new IntercomConnector built from the application
     * context, the app-level scope and the order analytics tracker.
     */
    public AppInitializer createInteractor() {
        AppComponent appComponent = (AppComponent) this.component;
        // The DbHelper is read through the component's dbHelper provider field rather than a
        // getter, and its get() result is cast.
        DbHelper dbHelper = (DbHelper) appComponent.dbHelper.get();
        NullCheckUtils.checkComponentReturn(dbHelper);
        DriverRepository2 driverRepository = appComponent.getDriverRepository();
        NullCheckUtils.checkComponentReturn(driverRepository);
        LanguageManager createConfig = createConfig();
        Context appContext = appComponent.getAppContext();
        NullCheckUtils.checkComponentReturn(appContext);
        // Two different scopes are used: getAppZoneProvider feeds the IntercomConnector, while
        // getZoneProvider feeds the initializer itself.
        CoroutineScope appZoneProvider = appComponent.getAppZoneProvider();
        NullCheckUtils.checkComponentReturn(appZoneProvider);
        OrderAnalyticsTracker crashReporter = appComponent.getCrashReporter();
        NullCheckUtils.checkComponentReturn(crashReporter);
        IntercomConnector intercomConnector = new IntercomConnector(appContext, appZoneProvider, crashReporter);
        FeatureFlagManager userSession = appComponent.getUserSession();
        NullCheckUtils.checkComponentReturn(userSession);
        PusherConnector pusherConnector = appComponent.getPusherConnector();
        NullCheckUtils.checkComponentReturn(pusherConnector);
        CrashReporter preferenceStore = appComponent.getPreferenceStore();
        NullCheckUtils.checkComponentReturn(preferenceStore);
        // The tracker, context and zone scope are fetched a second time for the constructor call.
        // The earlier fetches of the tracker and context only feed the IntercomConnector.
        OrderAnalyticsTracker crashReporter2 = appComponent.getCrashReporter();
        NullCheckUtils.checkComponentReturn(crashReporter2);
        PerformanceMonitor performanceTrace = appComponent.getPerformanceTrace();
        NullCheckUtils.checkComponentReturn(performanceTrace);
        Context appContext2 = appComponent.getAppContext();
        NullCheckUtils.checkComponentReturn(appContext2);
        CoroutineScope zoneProvider = appComponent.getZoneProvider();
        NullCheckUtils.checkComponentReturn(zoneProvider);
        return new AppInitializer(dbHelper, driverRepository, createConfig, intercomConnector, userSession, pusherConnector, preferenceStore, crashReporter2, performanceTrace, appContext2, zoneProvider);
    }
}
